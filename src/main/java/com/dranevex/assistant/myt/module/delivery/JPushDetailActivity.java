/*
 * Shows one delivery order whose numeric id comes from the launching intent's "id" extra. initData
 * adds that id to the common parameter map, signs it and requests the order endpoint on an io
 * thread. The result is delivered on the main thread and tied to the activity lifecycle. A reply
 * with code 1000 is parsed into TuisongDetailBean, and requestAfterData fills the text views, the
 * goods list and a footer with carriage and total price. Every other outcome shows the same
 * network-error toast.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.adapter.JPushDetailAdapter;
import com.dranevex.assistant.myt.module.delivery.entity.TuisongDetailBean;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;
import com.dranevex.assistant.myt.widgets.MyLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushDetailActivity extends BaseRxActivity {

    @Bind(R.id.tv_detail_orderNum)//订单号
            TextView mTvDetailOrderNum;
    @Bind(R.id.tv_detail_orderState)
            TextView mTvDetailOrderState;
    @Bind(R.id.iv_back)
            ImageView mImgBack;
    @Bind(R.id.tv_detail_orderName)//收货人
            TextView mTvDetailOrderName;
    @Bind(R.id.tv_detail_orderPhone)
            TextView mTvDetailOrderPhone;
    @Bind(R.id.tv_detail_orderAddress)
            TextView mTvDetailOrderAddress;
    @Bind(R.id.tv_payway)//支付方式
            TextView mTvPayway;
    @Bind(R.id.re_order)
            RecyclerView mReOrder;
    @Bind(R.id.tv_detail_orderNums)//订单号
            TextView mTvDetailOrderNums;
    @Bind(R.id.tv_detail_orderTime)//下单时间
            TextView mTvDetailOrderTime;
    @Bind(R.id.linear_time)
            LinearLayout mLinearTime;
    @Bind(R.id.tv_shop_name)//店铺名
            TextView mTvShopName;
    @Bind(R.id.tv_remark)//备注信息
            TextView mTvRemark;
    @Bind(R.id.rel_1)
            RelativeLayout mRel1;
    @Bind(R.id.rel_2)
            RelativeLayout mRel2;

    /**
     * Order id read from the intent; it is 0 when the extra is missing, and that 0 is still sent
     * in the request.
     */
    private int id;

    @Override
    public int bindView() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        Map<String, String> map = CommonParams.getParams();
        // The id is put into the map before CommonParams.sign(map) runs, so the signature is
        // computed over a map that already contains it.
        map.put("id", String.valueOf(id));
        // compose(bindToLifecycle()) disposes the subscription with the activity's lifecycle, so
        // the callbacks below do not write into views of a destroyed screen.
        CommonParams.getRequest().request(CommonParams.url("https://api.shop.example/getMobiOrderById"), CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // optInt yields 0 when "r" is absent or not numeric, so such a reply
                            // goes to the error toast rather than throwing.
                            int r = json.optInt("r");
                            // Only r == 1000 counts as success. Any other code, and a body that is
                            // not valid JSON, shows the same toast as a failed request.
                            if (r == 1000) {
                                requestAfterData(data);
                            } else {
                                ToastUtils.showShort(JPushDetailActivity.this, "网络异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(JPushDetailActivity.this, "网络异常");
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        ToastUtils.showShort(JPushDetailActivity.this, "网络异常");
                    }
                });
    }

    /**
     * The same JSON text is parsed a second time, now with Gson into the bean; all order fields
     * are read through getI().
     */
    private void requestAfterData(String data) {
        TuisongDetailBean bean = GsonUtils.fromJson(data, TuisongDetailBean.class);
        // Appending "" makes the value a String, so TextView.setText(CharSequence) is called
        // rather than setText(int), which would treat an int as a resource id.
        mTvDetailOrderNum.setText(bean.getI().getId() + "");
        // The state label is fixed text and is not taken from the response.
        mTvDetailOrderState.setText("新订单");
        mTvDetailOrderName.setText(bean.getI().getReceiverName());
        mTvDetailOrderPhone.setText(bean.getI().getReceiverPhone());
        mTvDetailOrderAddress.setText(bean.getI().getReceiverAddress());
        mTvPayway.setText("支付方式：" + bean.getI().getPayWay());
        mTvRemark.setText("备注信息：" + bean.getI().getRemark());
        mTvDetailOrderNums.setText("订单号：" + bean.getI().getId());
        mTvDetailOrderTime.setText("下单时间：" + bean.getI().getCreated_at());
        mTvShopName.setText(bean.getI().getStore_name());
        JPushDetailAdapter adapter = new JPushDetailAdapter(bean.getI().getGoods());
        // The layout manager is set before the adapter so the RecyclerView can lay out the goods
        // rows as soon as it has data.
        mReOrder.setLayoutManager(new MyLayoutManager(JPushDetailActivity.this, false));
        mReOrder.setAdapter(adapter);
        // The footer is inflated without a parent and handed to the adapter, so it is drawn after
        // the goods rows; the carriage and total amounts are prefixed with the yuan sign.
        View inflate = View.inflate(this, R.layout.view_delivery_order_detail_footer, null);
        TextView tv_peisong = (TextView) inflate.findViewById(R.id.tv_peisong);
        tv_peisong.setText("￥" + bean.getI().getCarriage());
        TextView tv_detail_orderPayMoney = (TextView) inflate.findViewById(R.id.tv_detail_orderPayMoney);
        tv_detail_orderPayMoney.setText("￥" + bean.getI().getTotalPrice());
        adapter.addFooterView(inflate);
    }

    /**
     * Bound to the back image through the generated binder's debounced listener; it only closes
     * the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
