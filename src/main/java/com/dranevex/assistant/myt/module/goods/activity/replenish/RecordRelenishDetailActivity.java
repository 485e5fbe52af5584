/*
 * Shows the goods of one replenishment order in a pull-to-refresh list. The user can select rows,
 * edit arrived quantities, accept the order, create a new order from the selection, add the
 * selection to pending replenishment, or show the order's QR code. initData reads the order id and
 * state from the intent and starts the first load. initPageSeccess builds the adapter on the first
 * result and only swaps its data after that. Request data goes out through the contract's *Param
 * methods, and results come back through the Seccess and Fail callbacks. A successful submit
 * closes the screen with result code 55.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hss01248.dialog.d;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.adapter.ReplenishRecordDetailAdapter;
import com.dranevex.assistant.myt.module.goods.contract.RelenishDetailContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordDetailInfo;
import com.dranevex.assistant.myt.module.goods.presenter.ReplenishRecordDetailPresenter;
import com.dranevex.assistant.myt.module.member.QrCodeDialogFragment;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.List;
import java.util.Map;

/**
 * 补货记录详情页面
 */

public class RecordRelenishDetailActivity extends BaseActivity<RelenishDetailContract.ReplenishDetailView, ReplenishRecordDetailPresenter> implements SwipeRefreshLayout.OnRefreshListener, RelenishDetailContract.ReplenishDetailView {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right_two)
    TextView mTvRightTwo;
    @Bind(R.id.tv_right)
    CustomTextView mTvRight;
    @Bind(R.id.common_rv)
    RecyclerView mCommonRv;
    @Bind(R.id.sl_refre)
    SwipeRefreshLayout mSlRefre;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.btn_one)
    Button mBtnOne;
    @Bind(R.id.btn_delete)
    Button mBtnDelete;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    /**
     * Select-all flag, flipped by mAllCheck clicks and set or cleared by the adapter's row check
     * callbacks.
     */
    private boolean isCheck;
    private ReplenishRecordDetailAdapter mDetailAdapter;
    /**
     * Order id from the intent extra "oid", default 0. It is sent as "oid" in the load, create and
     * modify requests and returned by submitParam.
     */
    private int mOid;
    private Map<String, String> mEmptyParams;
    private Map<String, String> mInitPageParams;
    private Map<String, String> mCreateParams;
    private Map<String, String> mAddParams;
    /**
     * Shared by every quantity edit: each focus loss overwrites id, oid and arrived_num before
     * saveModifyData, so the map holds only the last edited row.
     */
    private Map<String, String> mModifyParams;
    /**
     * Order state from the intent. Only 100 keeps the accept button sized and lets its click act.
     * The adapter also receives it.
     */
    private int mState;
    /**
     * URL taken from the latest successful load. It is null until the first load succeeds, and it
     * is what the QR dialog is built with.
     */
    private String wxURl;

    private int questType;


    @Override
    public int bindView() {
        return R.layout.activity_replenish_record;
    }


    /**
     * The state must be read before the size check at the end, since a missing extra defaults to 0
     * and collapses the accept button.
     */
    @Override
    public void initData() {
        super.initData();
        mState = getIntent().getIntExtra("state", 0);
        mTvTitle.setText("补货列表");
        mTvRight.setText("验收入库");
        mTvRightTwo.setText("二维码");
        mBtnOne.setText("生成新补货单");
        mBtnDelete.setText("加入待补货");
        mBtnOne.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRightTwo.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        //权限设置
        mTvRight.setPermission(getResources().getString(R.string.main_goods_replenish_checke));
        mOid = getIntent().getIntExtra("oid", 0);
        mEmptyParams = CommonParams.newParams();
        mInitPageParams = CommonParams.newParams();
        mCreateParams = CommonParams.newParams();
        mAddParams = CommonParams.newParams();
        mModifyParams = CommonParams.newParams();
        mInitPageParams = CommonParams.newParams();

        mSlRefre.setOnRefreshListener(this);
        // First load; the result arrives in initPageSeccess or requestFail.
        mPresenter.loadOrderGoods();


        // 非状态 100 时隐藏验收入库按钮
        if(mState!=100){
            ViewGroup.LayoutParams params= mTvRight.getLayoutParams();
            params.width=0;params.height=0;
            mTvRight.setLayoutParams(params);
        }

    }

    @Override
    public void initListener() {
        super.initListener();

        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled rather than read from mAllCheck, so it stays in step only
                // because the row callbacks update it too.
                isCheck = !isCheck;

                // Before the first load there is no adapter, so a click only flips the flag.
                if (mDetailAdapter != null) {
                    List<RelenishRecordDetailInfo.IBean.GoodsBean> data = mDetailAdapter.getData();
                    if (isCheck) {
                        setBottomChangeColor(mBtnOne, true);
                        setBottomChangeColor(mBtnDelete, true);
                        mDetailAdapter.setALLCheckData(data);
                    } else {
                        setBottomChangeColor(mBtnOne, false);
                        setBottomChangeColor(mBtnDelete, false);
                        mDetailAdapter.deleteALLCheckData(data, true);
                    }

                }
            }
        });

        // On a child click in a row, attaches a focus listener to that row's quantity field. A
        // later click on the same row replaces the earlier listener.
        mCommonRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's goods item is captured now, so the save uses this row's id even if
                // focus leaves much later.
                final RelenishRecordDetailInfo.IBean.GoodsBean goods = (RelenishRecordDetailInfo.IBean.GoodsBean) adapter.getData().get(position);
                final EditText goodsNumber = (EditText) view.findViewById(R.id.tv_goods_number);
                goodsNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Quantities are saved only when the field loses focus. dispatchTouchEvent
                        // forces that loss on any tap while something is focused.
                        if (!hasFocus) {
                            String s = goodsNumber.getText().toString();
                            mModifyParams.put("id", String.valueOf(goods.getId()));
                            mModifyParams.put("oid", String.valueOf(mOid));

                            if (goods.getGoods_type() == 1) {
                                // For goods_type 1 the typed value is scaled by 1000 and
                                // rounded, e.g. "2.5" becomes "2500".
                                // Empty text sends "0". Text that is not a number makes
                                // Double.valueOf throw.
                                try {
                                    mModifyParams.put("arrived_num", s.isEmpty() ? "0" : String.valueOf(Math.round(Double.valueOf(s) * 1000)));
                                } catch (NumberFormatException e) {
                                    // Non-numeric text is dropped without a request, though id and
                                    // oid for this row are already in the map.
                                    return;
                                }

                            } else {
                                // Other goods types send the typed text unchanged.
                                mModifyParams.put("arrived_num", s.isEmpty() ? "0" : s);
                            }

                            mPresenter.saveModifyData();
                        }
                    }
                });
            }
        });
    }

    /**
     * 隐藏软键盘  获取焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down while a view has focus, focus moves to the bottom bar. This triggers
        // the quantity field's focus-loss save before the keyboard is hidden. The event is still
        // passed on to super, so the tap itself works as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                mLlBottom.setFocusable(true);
                mLlBottom.setFocusableInTouchMode(true);
                mLlBottom.requestFocus();
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected ReplenishRecordDetailPresenter createPresenter() {
        return new ReplenishRecordDetailPresenter(this, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_two, R.id.tv_right, R.id.btn_delete, R.id.btn_one})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_two:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // wxURl is null if no load has succeeded yet.
                QrCodeDialogFragment dialog = new QrCodeDialogFragment(wxURl);
                dialog.show(fragmentManager, "");
                break;
            case R.id.tv_right:
                // Checked again here because the button is only shrunk to zero size, not removed.
                if (mState == 100) {
                    // Only the b() callback acts, and it calls submitOrder. a() and c() are empty.
                    d.a("温馨提示", "确定要验收该补货单？", new com.hss01248.dialog.c.b() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void b() {
                            mPresenter.submitOrder();
                        }

                        @Override
                        public void c() {

                        }
                    }).a(this).a("取消", "确定").a(false).a();
                }
                break;
            case R.id.btn_delete:
                // No dialog and no request when nothing is selected or the list has not loaded.
                if (mDetailAdapter == null || mDetailAdapter.getALLCheckData().isEmpty()) {
                    return;
                }
                d.a("温馨提示", "确定将所选商品加入待补货", new com.hss01248.dialog.c.b() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        mPresenter.addReplenishData();
                    }

                    @Override
                    public void c() {

                    }
                }).a(this).a("取消", "确定").a(false).a();

                break;
            case R.id.btn_one:
                if (mDetailAdapter == null || mDetailAdapter.getALLCheckData().isEmpty()) {
                    return;
                }

                // b() calls createReplenishData. a() and c() do nothing.
                d.a("确定立即生成新的补货单", "(生成新补货单，商品数量为原订单需补货数量和到货数量的差额)", new com.hss01248.dialog.c.b() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        mPresenter.createReplenishData();
                    }

                    @Override
                    public void c() {

                    }
                }).a(this).a("取消", "确定").a(false).a();

                break;
        }
    }

    /**
     * The first result creates the adapter with its empty view, check callbacks and layout
     * manager. Later results only replace its data, so the callbacks are registered once.
     */
    @Override
    public void initPageSeccess(final RelenishRecordDetailInfo bResponse) {

        wxURl = bResponse.getI().getUrl();


        if (mDetailAdapter == null) {
            mDetailAdapter = new ReplenishRecordDetailAdapter(bResponse.getI().getGoods(), mState);
            mDetailAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mDetailAdapter.setOnClickCheckBox(new ReplenishRecordDetailAdapter.CheckedChangeCallback() {
                @Override
                public void onItemUnchecked() {
                    // Unchecking any row clears select-all. The bottom buttons are dimmed only
                    // when no selected row remains.
                    Map<Integer, Integer> aLLCheckData = mDetailAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;

                    if (aLLCheckData.isEmpty()) {
                        setBottomChangeColor(mBtnDelete, false);
                        setBottomChangeColor(mBtnOne, false);
                    }
                }

                @Override
                public void onItemChecked() {

                    // Selection keys are row positions. status stays true only if every index from
                    // 0 to size-1 is a key; with 3 rows and keys {0, 2}, index 1 is missing, so
                    // select-all stays off. With zero rows the loop never runs and status stays
                    // true.
                    boolean status = true;
                    if (mDetailAdapter != null) {
                        Map<Integer, Integer> aLLCheckData = mDetailAdapter.getALLCheckData();
                        for (int index = 0; index < mDetailAdapter.getData().size(); index++) {
                            if (!aLLCheckData.containsKey(index)) {
                                status = false;
                            }
                        }
                    }


                    if (status) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }

                    // Any checked row enables both bottom buttons.
                    setBottomChangeColor(mBtnDelete, true);

                    setBottomChangeColor(mBtnOne, true);

                }
            });

            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mDetailAdapter);

        } else {
            mDetailAdapter.setNewData(bResponse.getI().getGoods());
        }

        // Marks the list as fully loaded and stops the refresh spinner; the whole order arrives in
        // one response.
        mDetailAdapter.loadMoreEnd();
        mSlRefre.setRefreshing(false);
    }

    @Override
    public Map<String, String> getInitPageParam() {
        // oid is written on every call, so the map always carries the current order id.
        mInitPageParams.put("oid", String.valueOf(mOid));
        return mInitPageParams;
    }

    @Override
    public void requestFail(String errorMes) {
        ToastUtils.showShort(this, errorMes);
        // Stops the spinner so a failed pull-to-refresh does not keep spinning.
        mSlRefre.setRefreshing(false);

    }

    @Override
    public void commonReturnSeccess(String order) {
        // Reloads first, then shows the message. A message containing that signature text is
        // replaced by a fixed retry prompt.
        onRefresh();
        if (order.contains("签名错误")) {
            ToastUtils.showShort(this, "网络异常，请重试！");

        } else {
            ToastUtils.showShort(this, order);
        }
    }

    @Override
    public void onRefresh() {
        // Selection is keyed by position, so it is cleared before reloading to keep old keys off
        // new rows.
        if (mDetailAdapter != null) {
            mDetailAdapter.deleteALLCheckData(null, false);
        }
        mPresenter.loadOrderGoods();
    }

    @Override
    public Map<String, String> createReplenishDataParam() {
        // id is the adapter's selection as one string, sent with this order's id.
        mCreateParams.put("id", mDetailAdapter.getCheckData());
        mCreateParams.put("oid", String.valueOf(mOid));
        return mCreateParams;
    }

    @Override
    public Map<String, String> addReplenishDataParam() {
        // Unlike the create request, only the selection is sent, with no oid.
        mAddParams.put("id", mDetailAdapter.getCheckData());
        return mAddParams;
    }

    @Override
    public Map<String, String> modifyDataParam() {
        // Returns whatever the last focus-loss save wrote.
        return mModifyParams;
    }

    @Override
    public int submitParam() {

        return mOid;
    }

    @Override
    public void submitSeccess(String msg) {
        ToastUtils.showShort(this, msg);
        finishAct();
    }

    private void finishAct() {
        // Result code 55 goes back to the starting activity before the screen closes.
        setResult(55);
        finish();
    }

}
