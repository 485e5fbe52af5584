/*
 * Shows one warehouse's header and its paged goods list, with keyword search, category filtering,
 * pull-to-refresh, load-more and a list/grid toggle. Every load goes through
 * mPresenter.loadWarehouseDetail, and the filters live in the single initPage map, which
 * initPageparam returns with warehouse_id and page written in. Results arrive in
 * initWarehouseSeccess, which builds a new adapter or reuses the current one depending on the
 * isChange and isMore flags. Failures arrive in requestFail. Search, category selection and
 * refresh each reset page to 1 and isMore to false before loading, so their result replaces the
 * list.
 */
package com.dranevex.assistant.myt.module.iap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.iap.callback.WarehouseDetailCallback;
import com.dranevex.assistant.myt.module.iap.adapter.IapWarehoseDetailAdapter;
import com.dranevex.assistant.myt.module.iap.presenter.IapWarehouseDetailPresenter;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 类描述：仓库详情
 */

public class IapWarehouseDetailActivity extends BaseActivity<WarehouseDetailCallback.Callback, IapWarehouseDetailPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, WarehouseDetailCallback.Callback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.warehouse_img)
    ImageView mWarehouseImg;
    @Bind(R.id.warehouse_name)
    TextView mWarehouseName;
    @Bind(R.id.warehouse_freight_up)
    TextView mWarehouseFreightUp;
    @Bind(R.id.warehouse_pinkage)
    TextView mWarehousePinkage;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.btn_switch)
    ImageView mBtnSwitch;
    @Bind(R.id.rv_warehouse)
    RecyclerView mRvWarehouse;
    @Bind(R.id.swi_data)
    SwipeRefreshLayout mSwiData;
    @Bind(R.id.img_scrollToTop)
    ImageView mImgScrollToTop;
    @Bind(R.id.img_addToCard)
    BGABadgeImageView mImgAddToCard;
    @Bind(R.id.rel_category)
    RelativeLayout mRelCategory;
    @Bind(R.id.rel_call_phone)
    RelativeLayout mRelCallPhone;
    @Bind(R.id.fl_layout)
    FrameLayout mFlLayout;

    private boolean isList; //采用列表布局还是网格布局
    private boolean isChange;   //是否是切换布局List 和GridList
    private Map<String, String> initPage;  //数据请求参数
    private IapWarehoseDetailAdapter mDetailAdapter;   //详情adapter
    /**
     * The page index sent with each request, starting at 1. onLoadMoreRequested increments it, and
     * requestFail takes it back when that load fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding; it decides whether a result is appended
     * or replaces the list.
     */
    private boolean isMore;
    /**
     * Read from the launching Intent's warehouse_id extra in initData and written into the request
     * map by initPageparam.
     */
    private String mWarehouse_id;
    /**
     * Holds the latest full response, passed as-is to callSupplier on the call-phone click. It
     * stays null until the first successful load.
     */
    private IapWareHouseDetailInfo bean;  //客服电话


    @Override
    public int bindView() {
        setTranslucentStatus();
        return R.layout.activity_iap_warehouse;
    }

    @Override
    protected IapWarehouseDetailPresenter createPresenter() {
        return new IapWarehouseDetailPresenter(this, this);
    }

    @Override
    public void getCartGoodsNumSeccess(String numSeccess) {
        // Shows the string it receives as the badge text on the cart icon.
        mImgAddToCard.showTextBadge(numSeccess);
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra gives null when the extra is absent. initPage must be assigned before the
        // first load, because initPageparam and the listeners write into it.
        mWarehouse_id = getIntent().getStringExtra("warehouse_id");
        initPage = CommonParams.getBaseParams();
        mPresenter.loadWarehouseDetail();
    }

    @Override
    public void initListener() {
        super.initListener();
        mSwiData.setOnRefreshListener(this);
        mRvWarehouse.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item is read from the adapter passed to the callback, so position i matches
                // whichever adapter is attached after a layout switch.
                IapWareHouseDetailInfo.IBean.DataBean dataBean = (IapWareHouseDetailInfo.IBean.DataBean) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.rr:
                        mPresenter.openGoodsDetail(IapWarehouseDetailActivity.this,dataBean.getGoods_id());
                        break;
                    case R.id.img_add_cart:
                        // Adding to the cart only proceeds when the user's permission list
                        // contains the cart-edit permission string; otherwise the tap does nothing
                        // and shows no message.
                        if (LoginPrefs.getUserPermission().contains(getResources().getString(R.string.main_goods_iap_editor_cart))) {
                            // The img_more_icon inside the tapped row is found through the layout
                            // manager. It is handed to setAnim together with mFlLayout and the
                            // cart badge, while addToCart gets the data bean.
                            ImageView addCart = (ImageView) mRvWarehouse.getLayoutManager().findViewByPosition(i).findViewById(R.id.img_more_icon);
                            mPresenter.addToCart(dataBean);
                            setAnim(addCart,mFlLayout,mImgAddToCard);
                        }
                        break;
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Only keyword is replaced, so any category filter already in initPage stays
                    // applied. An empty box sends an empty keyword rather than removing the key.
                    initPage.put("keyword", textView.getText().toString());
                    isMore = false;
                    page = 1;
                    mPresenter.loadWarehouseDetail();
                    KeyboardUtils.hideKeyboard(IapWarehouseDetailActivity.this);
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the search.
                return false;
            }
        });
    }

    /**
     * 参数 初始化 和刷新完成后参数设置
     */
    @Override
    public Map<String, String> initPageparam() {
        // The same map object is returned on every call, so keyword and category keys set
        // elsewhere are sent along. The page is written as a decimal string; for example, page 3
        // becomes "3".
        initPage.put("warehouse_id", mWarehouse_id);
        initPage.put("page", page + "");
        return initPage;
    }

    /**
     * 获取仓库数据成功  首次加载或切换布局时重建adapter，否则只刷新adapter
     *
     * @param iWareHouseInfo
     */
    @Override
    public void initWarehouseSeccess(IapWareHouseDetailInfo iWareHouseInfo) {
        this.bean = iWareHouseInfo;
        // The adapter is reused unless this is the first load or a layout switch is pending. A
        // page loaded onto a switched adapter is appended to it.
        if (mDetailAdapter != null && (!isChange || isMore)) {
            // For a load-more result with last_page 5, pages 2 to 4 call loadMoreComplete so more
            // can be requested, and page 5 calls loadMoreEnd to stop further requests. The items
            // are appended in both cases.
            if (isMore) {
                if (page >= iWareHouseInfo.getI().getLast_page()) {
                    mDetailAdapter.loadMoreEnd();
                } else {
                    mDetailAdapter.loadMoreComplete();
                }
                mDetailAdapter.addData(iWareHouseInfo.getI().getData());
                // Clearing isMore here lets the next plain load replace the list instead of
                // appending to it.
                isMore = false;
            } else {
                // A search, filter or refresh result replaces the whole list; the header views are
                // not updated on this path.
                mDetailAdapter.setNewData(iWareHouseInfo.getI().getData());
            }
        } else {
            // The header is filled only when a new adapter is built, that is, on the first load or
            // on the first result after a layout switch.
            ImageLoader2.loadProductImage(this, ImageUrls.warehouseLogoUrl + iWareHouseInfo.getI().getWarehouse_logo(), mWarehouseImg);
            mWarehouseName.setText(iWareHouseInfo.getI().getWarehouse_name());
            mWarehouseFreightUp.setText("运费：" + iWareHouseInfo.getI().getFreight() + "   起送价：" + iWareHouseInfo.getI().getDelivery_price());
            mWarehousePinkage.setText("满" + iWareHouseInfo.getI().getFreight_limit() + "免邮费");
            // isList false selects the single-column list layout and true the two-column grid. The
            // adapter's third argument matches isList.
            if (!isList) {
                mDetailAdapter = new IapWarehoseDetailAdapter(R.layout.item_warehouse_detail_list, iWareHouseInfo.getI().getData(), false);
                mRvWarehouse.setLayoutManager(new LinearLayoutManager(this));
            } else {
                mDetailAdapter = new IapWarehoseDetailAdapter(R.layout.item_warehouse_detail_grid, iWareHouseInfo.getI().getData(), true);
                mRvWarehouse.setLayoutManager(new GridLayoutManager(this, 2));
            }
            // Each new adapter must have this listener registered again, or load-more would stop
            // after a rebuild.
            mDetailAdapter.setOnLoadMoreListener(this);
            mRvWarehouse.setAdapter(mDetailAdapter);
            // Resetting isChange makes later results reuse this adapter.
            isChange = false;
        }
        // Stops the pull-to-refresh spinner on both success paths.
        mSwiData.setRefreshing(false);

    }

    /**
     * 返回 选择的分类筛选条件ID
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 6:
                switch (resultCode) {
                    case 666:
                        // Only request code 6 with result code 666 is handled. data must then
                        // carry a bundle under "bundle" that holds a ReturnClassifyInfo under
                        // "back".
                        Bundle bundle = data.getBundleExtra("bundle");
                        ReturnClassifyInfo returnClassifyInfo = bundle.getParcelable("back");
                        // The first-level category is always written, overwriting any earlier one,
                        // and a keyword already in initPage stays applied.
                        initPage.put("category_id1", String.valueOf(returnClassifyInfo.one));
                        // A second-level id of 0 means none was chosen. category_sub is then
                        // removed, so an earlier value does not stay in initPage.
                        if (returnClassifyInfo.two != 0) {
                            initPage.put("category_sub", String.valueOf(returnClassifyInfo.two));
                        } else {
                            initPage.remove("category_sub");
                        }
                        isMore = false;
                        page = 1;
                        mPresenter.loadWarehouseDetail();
                        break;
                }
                break;
        }
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.img_addToCard, R.id.img_scrollToTop, R.id.btn_switch, R.id.rel_category, R.id.rel_call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.img_addToCard:
                mPresenter.openCart();
                break;

            case R.id.img_scrollToTop:
                // Jumps straight to the first item without a smooth scroll.
                mRvWarehouse.scrollToPosition(0);
                break;

            case R.id.btn_switch:
                // isChange makes the next non-load-more result rebuild the adapter and header
                // instead of only replacing data. isList now holds the new layout.
                isChange = true;
                isList = !isList;
                mBtnSwitch.setBackgroundResource(isList ? R.drawable.button_show_b : R.drawable.button_show);
                // Before the first load there is no adapter. Only the flags and icon change, and
                // the first load builds the layout for the new isList.
                if (mDetailAdapter != null) {
                    // The new adapter is built over the current adapter's data list, so loaded
                    // pages are kept across the switch without a request.
                    List<IapWareHouseDetailInfo.IBean.DataBean> datas = mDetailAdapter.getData();
                    if (isList) {
                        mDetailAdapter = new IapWarehoseDetailAdapter(R.layout.item_warehouse_detail_grid, datas, true);
                        mRvWarehouse.setLayoutManager(new GridLayoutManager(this, 2));
                    } else {
                        mDetailAdapter = new IapWarehoseDetailAdapter(R.layout.item_warehouse_detail_list, datas, false);
                        mRvWarehouse.setLayoutManager(new LinearLayoutManager(this));
                    }
                    mDetailAdapter.setOnLoadMoreListener(this);
                    mRvWarehouse.setAdapter(mDetailAdapter);
                }
                break;
            case R.id.rel_category:
                mPresenter.openClassify();
                break;
            case R.id.rel_call_phone:
                // bean is null if no load has succeeded yet, and it is passed through unchanged.
                mPresenter.callSupplier(this, bean);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with page 2 shown, this sets page to 3 and requests it.
        // initWarehouseSeccess then appends that page, or requestFail moves page back to 2.
        isMore = true;
        page++;
        mPresenter.loadWarehouseDetail();
    }

    @Override
    public void onRefresh() {
        // Refresh clears keyword and both category keys along with the search text, so it reloads
        // the whole warehouse from page 1.
        initPage.remove("keyword");
        initPage.remove("category_id1");
        initPage.remove("category_sub");
        mEtSearch.setText("");
        isMore = false;
        page = 1;
        mPresenter.loadWarehouseDetail();
    }

    @Override
    public void requestFail(String msg) {
        // A toast is shown, the spinner stops, and a failed load-more page is reverted.
        ToastUtils.showToast(this, msg);
        mSwiData.setRefreshing(false);
        // mDetailAdapter is checked because a failure before the first success has no adapter.
        // loadMoreFail puts the adapter's load-more footer into its failed state.
        if (isMore && mDetailAdapter != null) {
            isMore = false;
            page--;
            mDetailAdapter.loadMoreFail();
        }
    }
}
