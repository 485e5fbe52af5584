/*
 * Shows a searchable, paged list of warehouse goods that can be switched between a one-column list
 * and a two-column grid. The intent extras "type" and "data" fix the query filters, and every load
 * passes them to the presenter's loadGoodsList with the current page and search text. Results come
 * back through the GoodsListCallback methods here. The page and isMore fields are shared between
 * the load triggers (resume, refresh, search key, load-more) and the success and failure
 * callbacks. The callbacks use them to decide whether to replace or append rows, or to undo a
 * failed page step. A successful add-to-cart reloads the count badge on the cart icon.
 */
package com.dranevex.assistant.myt.module.iap;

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
import com.dranevex.assistant.myt.module.goods.entity.SerializableMap;
import com.dranevex.assistant.myt.module.iap.callback.GoodsListCallback;
import com.dranevex.assistant.myt.module.iap.adapter.IapWarehoseDetailAdapter;
import com.dranevex.assistant.myt.module.iap.entity.IapBannerActivityInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;
import com.dranevex.assistant.myt.module.iap.presenter.CartPresenter;
import com.dranevex.assistant.myt.module.iap.presenter.IapShopPresenter;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.List;

/**
 * 仓库商品列表
 */
public class IapGoodsListActivity extends BaseActivity<GoodsListCallback.Callback, IapShopPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GoodsListCallback.Callback {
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
    private IapWarehoseDetailAdapter mDetailAdapter;
    /**
     * Value of the "type" extra, 0 if absent, passed unchanged to every goods-list request.
     */
    private int mType;
    /**
     * True makes initAdapter use the two-column grid, false the single-column list; it starts
     * false.
     */
    private boolean isList; // 记录UI样式
    /**
     * Page last requested, starting at 1; search, refresh and resume reset it to 1, and load-more
     * raises it.
     */
    private int page=1;
    /**
     * Filters from the "data" extra; when present, the search box is made unfocusable and a tap on
     * it closes the screen instead.
     */
    private SerializableMap mMapParam;
    /**
     * True only while a load-more request is pending; it makes the success callback append rows
     * and the failure callback roll the page back.
     */
    private boolean isMore;
    private IapWareHouseDetailInfo bean;

    @Override
    protected IapShopPresenter createPresenter() {
        return new IapShopPresenter(this, this);
    }

    @Override
    public int bindView() {
        return R.layout.activity_iap_goods_list;
    }

    @Override
    public void initData() {
        super.initData();
        mSwiRefresh.setOnRefreshListener(this);
        mType = getIntent().getIntExtra("type", 0);
        mMapParam = (SerializableMap) getIntent().getSerializableExtra("data");
        if (mMapParam!=null){
            mEdSearch.setFocusableInTouchMode(false);
            mEdSearch.setFocusable(false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isMore=false;
                    page=1;
                    // Restarts at page 1 with the editor's text, so the new results replace the
                    // list rather than being appended.
                    mPresenter.loadGoodsList(mMapParam,page,v.getText().toString(),mType);
                    KeyboardUtils.hideSoftKeyboard(IapGoodsListActivity.this);
                }
                return false;
            }
        });
        mEvWarehouse.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               IapWareHouseDetailInfo.IBean.DataBean bean = (IapWareHouseDetailInfo.IBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_add_cart:
                        // Adding is allowed only if the user's permission list contains the
                        // editor-cart string; otherwise the tap does nothing.
                        if (LoginPrefs.getUserPermission().contains(getResources().getString(R.string.main_goods_iap_editor_cart))) {
                            // The row's icon view is found through the layout manager, then passed
                            // with mFlParent and the cart icon to setAnim.
                            ImageView startImg = (ImageView) mEvWarehouse.getLayoutManager().findViewByPosition(position).findViewById(R.id.img_more_icon);
                            // The quantity added comes from CartPresenter.getMinQuantity; on
                            // success addCartDSeccess refreshes the badge.
                            mPresenter.addCart(bean.getGoods_id(), CartPresenter.getMinQuantity(bean));
                            setAnim(startImg, mFlParent, mImgAddToCard);
                        }
                        break;
                    case R.id.rr:
                        mPresenter.openGoodsDetail(bean.getGoods_id());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_addToCard, R.id.img_scrollToTop, R.id.btn_switch,R.id.img_back,R.id.ed_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_addToCard:
                mPresenter.openCart();
                break;
            case R.id.img_scrollToTop:
                mEvWarehouse.scrollToPosition(0);
                break;
            case R.id.btn_switch:
                switchUI();
                break;
            // With intent filters the box cannot take focus, so a tap closes this screen.
            case R.id.ed_search:
                if (mMapParam!=null){
                    finish();
                }
                break;
        }
    }

    private void switchUI() {
        // No adapter exists before the first successful load, so until then the toggle does
        // nothing.
        if (mDetailAdapter == null) {
            return;
        }
        isList = !isList;
        // Builds a new adapter around the current rows with the flipped layout, changing both the
        // item layout and the layout manager.
        initAdapter(mDetailAdapter.getData());
    }

    private void initAdapter(List<IapWareHouseDetailInfo.IBean.DataBean> list) {
        if (!isList) {
            mBtnSwitch.setBackgroundResource(R.drawable.button_whiteshow);
            mDetailAdapter = new IapWarehoseDetailAdapter(R.layout.item_warehouse_detail_list, list, false);
            mEvWarehouse.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mBtnSwitch.setBackgroundResource(R.drawable.button_whiteshow_b);
            mDetailAdapter = new IapWarehoseDetailAdapter(R.layout.item_warehouse_detail_grid, list, true);
            mEvWarehouse.setLayoutManager(new GridLayoutManager(this, 2));
        }
        mDetailAdapter.setEmptyView(View.inflate(this,R.layout.view_empty_data,null));
        // Each switch creates a new adapter, so the empty view and the load-more listener are
        // attached again every time.
        mDetailAdapter.setOnLoadMoreListener(this);
        mEvWarehouse.setAdapter(mDetailAdapter);
    }

    @Override
    public void onRefresh() {
        // Refresh clears the search text, so the reload runs with an empty search string but the
        // same intent filters.
        mEdSearch.setText("");
        isMore=false;
        page=1;
        mPresenter.loadGoodsList(mMapParam,page,mEdSearch.getText().toString(),mType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, reloading page 1 under the typed search term.
        isMore=false;
        page=1;
        mPresenter.loadGoodsList(mMapParam,page,mEdSearch.getText().toString(),mType);
    }

    @Override
    public void onLoadMoreRequested() {
        isMore=true;
        // Example: with page 1 shown, this requests page 2; if that fails, requestFail sets page
        // back to 1.
        page++;
        mPresenter.loadGoodsList(mMapParam,page,mEdSearch.getText().toString(),mType);
    }

    @Override
    public void initGoodsListSeccess(IapWareHouseDetailInfo bean) {
        this.bean = bean;
        if (mDetailAdapter==null){
            initAdapter(bean.getI().getData());
        }else {
            if (isMore){
                // Example: with last_page 3, the response for page 3 tells the adapter no more
                // pages remain, while page 2 only ends the loading footer.
                if (page>=bean.getI().getLast_page()){
                    mDetailAdapter.loadMoreEnd();
                }else {
                    mDetailAdapter.loadMoreComplete();
                }
                mDetailAdapter.addData(bean.getI().getData());
                isMore=false;
            }else {
                // Responses from resume, refresh or search replace all rows.
                mDetailAdapter.setNewData(bean.getI().getData());
            }
        }
        // Stops the refresh spinner whichever trigger started the load.
        mSwiRefresh.setRefreshing(false);
    }

    @Override
    public void getBannerSeccess(IapBannerActivityInfo bean) {

    }

    @Override
    public void addCartDSeccess() {
        mPresenter.loadCartCount();
    }

    @Override
    public void getCartGoodsNumSeccess(String num) {
        mImgAddToCard.showTextBadge(num);
    }

    @Override
    public void requestFail(String message) {
        ToastUtils.showShort(this,message);
        // Only a failed load-more is rolled back and marked failed in the adapter; a failed page-1
        // load keeps the current rows.
        if (isMore && mDetailAdapter != null) {
            isMore=false;
            page--;
            mDetailAdapter.loadMoreFail();
        }
        mSwiRefresh.setRefreshing(false);
    }
}
