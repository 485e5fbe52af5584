/*
 * Shows one entry of a product ranking. initData reads a parcelled RanksInfo.DataBean and a way
 * flag from the launching intent, then loads the product image and fills in the name, barcode,
 * sales total, profit and quantity. The way flag decides whether the quantity is shown as a plain
 * count or converted to kilograms.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

/**
 * Description:排行详情
 */
public class RanksDetailsActivity extends BaseRxActivity {

    @Bind(R.id.img_goods_detail)
    ImageView mImgGoodsDetail;
    @Bind(R.id.tv_bar)
    TextView mTvBar;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.tv_profits)
    TextView mTvProfits;
    @Bind(R.id.tv_amount)
    TextView mTvAmount;
    @Bind(R.id.amount_name)
    TextView mAmountName;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Must be present under the "data" extra, because initData reads its goods directly.
     */
    private RanksInfo.DataBean mBean;
    private int way;

    @Override
    public int bindView() {
        return R.layout.activity_ranks_details;
    }

    @Override
    public void initData() {
        super.initData();

        mBean = getIntent().getParcelableExtra("data");
        // Defaults to 1 when the extra is absent, which takes the plain-count branch below.
        way = getIntent().getIntExtra("way", 1);

        mTvTitle.setText("商品详情");
        // 网络请求图片
        ImageLoader2.loadProductImage(this, ImageUrls.bannerUrl(mBean.getGoods().getDirectory(), mBean
                .getGoods().getLogoUrl()), mImgGoodsDetail);
        mTitle.setText(mBean.getGoods().getName());
        mTvBar.setText(mBean.getGoods().getBarcode());
        mTvTotal.setText(mBean.getMoney());
        mTvProfits.setText(mBean.getProfit());

        // Way 1 shows num as given; any other way treats num as grams.
        if (way == 1) {
            mTvAmount.setText(mBean.getNum());
        } else {
            mAmountName.setText("销售数量（kg）");
            // For example, num "2500" parses to 2500, divided by 1000 gives 2.5, formatAmount
            // renders it and "kg" is appended; a non-numeric num makes Float.valueOf throw
            // NumberFormatException.
            mTvAmount.setText(DateTimeUtils.formatAmount(Float.valueOf(mBean.getNum()) / 1000) + "kg");
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
