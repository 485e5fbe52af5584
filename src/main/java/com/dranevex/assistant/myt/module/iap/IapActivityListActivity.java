/*
 * Shows the goods of one promotion, chosen by the activity_id and activity_name intent extras, in
 * a RecyclerView that toggles between a one-column list and a two-column grid. initData requests
 * the promotion through the presenter. getBannerSeccess then fills the header text and creates the
 * adapter on the first load, or replaces the adapter's data on a pull-to-refresh. Item child
 * clicks either open a goods detail or add the item to the cart. A successful add triggers a cart
 * count reload, and its result becomes the cart icon's badge. requestFail stops the refresh
 * spinner and shows the error.
 */
package com.dranevex.assistant.myt.module.iap;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.iap.callback.GoodsListCallback;
import com.dranevex.assistant.myt.module.iap.adapter.IapBannerGoodsMoreAdapter;
import com.dranevex.assistant.myt.module.iap.presenter.CartPresenter;
import com.dranevex.assistant.myt.module.iap.presenter.IapShopPresenter;
import com.dranevex.assistant.myt.module.iap.entity.IapBannerActivityInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.List;

/**
 * 活动商品列表界面
 */
public class IapActivityListActivity extends BaseActivity<GoodsListCallback.Callback, IapShopPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        GoodsListCallback.Callback {

    @Bind(R.id.img_back)
    ImageView mImgBack;

    @Bind(R.id.ed_search)
    EditText mEdSearch;

    @Bind(R.id.btn_switch)
    ImageView mBtnSwitch;

    @Bind(R.id.ev_warehouse)
    RecyclerView mEvWarehouse;

    @Bind(R.id.swi_refresh)
    SwipeRefreshLayout mSwiRefresh;

    @Bind(R.id.img_scrollToTop)
    ImageView mImgScrollToTop;

    @Bind(R.id.img_addToCard)
    BGABadgeImageView mImgAddToCard;

    @Bind(R.id.fl_parent)
    FrameLayout mFlParent;

    @Bind(R.id.rr_head)
    RelativeLayout rrHead;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.act_content)
    TextView mActContent;


    /**
     * false selects the linear list layout and true selects the two-column grid. Only switchUI
     * flips it, just before the adapter is rebuilt.
     */
    private boolean isList;

    private int page = 1;

    private IapBannerGoodsMoreAdapter mDetailAdapter;

    private IapBannerActivityInfo bean;

    /**
     * Kept so that onRefresh can request the same promotion again.
     */
    private String mActivity_id;

    @Override
    public int bindView() {
        return R.layout.activity_iap_goods_list;
    }

    @Override
    public void initData() {
        super.initData();
        mSwiRefresh.setOnRefreshListener(this);
        mActivity_id = getIntent().getStringExtra("activity_id");
        String activity_name = getIntent().getStringExtra("activity_name");
        tvTitle.setText(activity_name);
        // Resource id 0 clears the header's background. The title and promotion text of the shared
        // layout are shown, and the search box is hidden.
        rrHead.setBackgroundResource(0);
        tvTitle.setVisibility(View.VISIBLE);
        mActContent.setVisibility(View.VISIBLE);
        mEdSearch.setVisibility(View.GONE);
        mPresenter.getBannerActivity(mActivity_id);
    }

    @Override
    protected IapShopPresenter createPresenter() {
        return new IapShopPresenter(this, this);
    }

    @Override
    public void initGoodsListSeccess(IapWareHouseDetailInfo bean) {
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter(List<IapBannerActivityInfo.IBean.GoodsBean> data) {
        // A new adapter is built in each mode because the item layout and the adapter's boolean
        // flag differ between list and grid, not only the layout manager.
        if (!isList) {
            mBtnSwitch.setBackgroundResource(R.drawable.button_whiteshow);
            mDetailAdapter = new IapBannerGoodsMoreAdapter(R.layout.item_warehouse_detail_list, data, false);
            mEvWarehouse.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mBtnSwitch.setBackgroundResource(R.drawable.button_whiteshow_b);
            mDetailAdapter = new IapBannerGoodsMoreAdapter(R.layout.item_warehouse_detail_grid, data, true);
            // A span count of 2 puts two goods on each row.
            mEvWarehouse.setLayoutManager(new GridLayoutManager(this, 2));
        }
        mEvWarehouse.setAdapter(mDetailAdapter);
    }

    /**
     * 切换RecycleView样式
     */
    private void switchUI() {
        // Before the first successful load there is no adapter, so the switch button does nothing.
        if (mDetailAdapter == null)
            return;
        isList = !isList;
        // The current items are handed to the new adapter, so toggling keeps what was already
        // loaded without sending another request.
        initAdapter(mDetailAdapter.getData());
    }

    @Override
    public void initListener() {
        super.initListener();
        mEvWarehouse.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds the GoodsBean list passed to
                // initAdapter or setNewData.
                IapBannerActivityInfo.IBean.GoodsBean goodsBean = ((IapBannerActivityInfo.IBean.GoodsBean) adapter.getData().get(position));
                switch (view.getId()) {
                    case R.id.rr:
                        mPresenter.openGoodsDetail(goodsBean.getGoods_id());
                        break;
                    case R.id.img_add_cart:
                        // Adding to the cart is allowed only when the user's permission string
                        // contains the cart-editor permission text from resources. Otherwise the
                        // tap does nothing.
                        if (LoginPrefs.getUserPermission().contains(getResources().getString(R.string.main_goods_iap_editor_cart))) {
                            // The row view at this position supplies the image that is passed,
                            // with mFlParent and mImgAddToCard, to setAnim.
                            ImageView mImgAnim = (ImageView) mEvWarehouse.getLayoutManager().findViewByPosition(position)
                                    .findViewById(R.id.img_more_icon);
                            // The quantity sent is whatever CartPresenter.getMinQuantity returns
                            // for this item. The animation starts without waiting for the
                            // request's result.
                            mPresenter.addCart(goodsBean.getGoods_id(), CartPresenter.getMinQuantity(goodsBean));
                            setAnim(mImgAnim, mFlParent, mImgAddToCard);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void addCartDSeccess() {
        // The count is reloaded after each add so the badge keeps up; the new count arrives in
        // getCartGoodsNumSeccess.
        mPresenter.loadCartCount();
    }

    @Override
    public void requestFail(String error) {
        // Stops the pull-to-refresh spinner so that a failed reload does not leave it running.
        mSwiRefresh.setRefreshing(false);
        ToastUtils.showShort(this, error);
    }

    @Override
    public void onRefresh() {
        // Reloads the whole promotion, and the response replaces the adapter's data in
        // getBannerSeccess.
        mPresenter.getBannerActivity(mActivity_id);
    }

    @OnClick({R.id.img_back, R.id.btn_switch, R.id.img_scrollToTop, R.id.img_addToCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_switch:
                switchUI();
                break;
            case R.id.img_scrollToTop:
                mEvWarehouse.scrollToPosition(0);
                break;
            case R.id.img_addToCard:
                mPresenter.openCart();
                break;
        }
    }


    @Override
    public void getCartGoodsNumSeccess(String data) {
        // The badge shows the returned string exactly as given.
        mImgAddToCard.showTextBadge(data);
    }

    @Override
    public void getBannerSeccess(IapBannerActivityInfo bean) {
        this.bean = bean;
        // The header text is set only on the first response. Later refreshes replace the goods but
        // leave mActContent as it was.
        if (mDetailAdapter == null) {
            mActContent.setText(bean.getI().getActContent());
            initAdapter(bean.getI().getGoods());
        } else
            mDetailAdapter.setNewData(bean.getI().getGoods());
        // Runs on both paths, so the spinner stops after the first load and after every refresh.
        mSwiRefresh.setRefreshing(false);
    }
}
