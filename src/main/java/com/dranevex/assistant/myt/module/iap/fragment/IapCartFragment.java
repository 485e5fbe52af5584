/*
 * Shows the shopping cart as an expandable list with one group per warehouse and its goods as
 * children. A pinned header (mViewInclude) mirrors the group at the top of the list and carries
 * that group's check box and edit toggle. onResume and pull-to-refresh go through onRefresh to
 * presenter.loadCart. The result lands in queryCartDataSeccess, which creates the adapter once and
 * later swaps its list. Adapter events return through OnCartChangeListener to the presenter or
 * update the totals bar. The scroll listener keeps the_group_expand_position and
 * indicatorGroupHeight current, and getHeight and the header click handlers read them.
 */
package com.dranevex.assistant.myt.module.iap.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.module.iap.callback.CartCallback;
import com.dranevex.assistant.myt.module.iap.adapter.CartExpandableAdapter;
import com.dranevex.assistant.myt.module.iap.presenter.CartPresenter;
import com.dranevex.assistant.myt.module.iap.entity.IapCartAddOrderInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapCartInfo;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

import java.util.ArrayList;
import java.util.List;

public class IapCartFragment extends BaseFragment<CartCallback.Callback, CartPresenter> implements SwipeRefreshLayout.OnRefreshListener, CartCallback.Callback {
    @Bind(R.id.exp_list)
    ExpandableListView mExpList;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.total_money)
    TextView mTotalMoney;
    @Bind(R.id.bt_account)
    CustomButton mBtAccount;
    @Bind(R.id.swi_refresh)
    SwipeRefreshLayout mSwiRefresh;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.supplier_check)
    CheckBox mSupplierCheck;
    @Bind(R.id.supplier_name)
    TextView mSupplierName;
    @Bind(R.id.tv_editor)
    TextView mTvEditor;
    private CartExpandableAdapter mIapCartAdapter;
    /**
     * Pinned group header, found by R.id.include in initFindById; the scroll and load callbacks
     * dereference it, so they must not run before the view is found.
     */
    private View mViewInclude;
    /**
     * Index of the group whose row is at the top of the list, starting at 0; the supplier-check
     * and edit clicks use it as an index into the adapter's cart list.
     */
    private int the_group_expand_position = 0;
    /**
     * Reused one-element list that carries a single error message to the options dialog in
     * requestFail.
     */
    private List<String> mList;
    /**
     * Height of the last group row measured at the top of the list; it stays 0 until one is
     * measured, and onScroll does nothing more while it is 0.
     */
    private int indicatorGroupHeight;
    /**
     * Copy of the pinned group's editor flag, refreshed on scroll and flipped on each tv_editor
     * click.
     */
    private boolean isEditorState;
    /**
     * Returns how much of the pinned header should stay visible. It probes the row just below the
     * header at y = indicatorGroupHeight; if that row belongs to another group, that group is
     * pushing up, so its top is returned, otherwise the full height. Example: header 60px, next
     * group's top at 40 → 40, and onScroll sets topMargin to -(60 - 40) = -20, sliding the header
     * up 20px.
     */
    private int getHeight() {
        // 可见的顶部view所对应的索引 ,对应第一个View
        int firstVisiblePosition = mExpList.pointToPosition(0, indicatorGroupHeight);
        int headerHeight=indicatorGroupHeight;
        if (firstVisiblePosition != ListView.INVALID_POSITION) {
            //得到第一个view所对应的packedPosition值
            long elp = mExpList.getExpandableListPosition(firstVisiblePosition);
            //1，提取出Group的index值
            int firstVGroup = ExpandableListView.getPackedPositionGroup(elp);
            //2，如果当前显示的View对应的是group，而group不等于the_group_expand_position
            // 时,说明此时the_group_expand_position不是最后一个可见的Group,同时修改headerHeight;
            if (firstVGroup != the_group_expand_position) {
                // getChildAt takes an index among the visible children, so the adapter position is
                // offset by the first visible position.
                View view = mExpList.getChildAt(firstVisiblePosition - mExpList.getFirstVisiblePosition());
                headerHeight = view.getTop();
            }
        }
        return headerHeight;
    }

    @Override
    public void acountFail() {
        // Shows the adapter's stock warnings in the presenter's options dialog.
        mPresenter.showOptionsDialog(getActivity(), mIapCartAdapter.getStockWarnings());
    }

    @Override
    public void addOrderCartSeccess(IapCartAddOrderInfo cartInfo) {
        // The created order's payload from getI() is handed to the presenter to open the account
        // step.
        mPresenter.openAccount(getActivity(), cartInfo.getI());
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(getActivity(),this, this);
    }

    @Override
    public void deleteCartSeccess(String msg, int position, int type) {
        // position and type come back unchanged from the presenter's delete request, so the
        // adapter removes the same item the user picked.
        mIapCartAdapter.removeGoods(position, type);
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iap_cart;
    }

    @Override
    protected void initData() {
        mList = new ArrayList();
        mSwiRefresh.setOnRefreshListener(this);
        // Passing null removes the default expand arrow from group rows.
        mExpList.setGroupIndicator(null);
    }

    @Override
    public void initFindById(View view) {
        super.initFindById(view);
        // The header has no @Bind, so it is looked up by hand after the base class binds the view.
        mViewInclude = view.findViewById(R.id.include);
    }

    @Override
    public void initListener() {
        super.initListener();
        mExpList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header is hidden at the very top first; the checks below can show it again
                // within the same callback.
                if (firstVisibleItem == 0) {
                    mViewInclude.setVisibility(View.GONE);
                }
                // pointToPosition(0, 0) gives the flat position under the top-left corner, or
                // INVALID_POSITION when no row is there.
                int firstVisiblePosition = view.pointToPosition(0, 0);
                if (firstVisiblePosition != ExpandableListView.INVALID_POSITION) {
                    long elp = mExpList.getExpandableListPosition(firstVisiblePosition);
                    // 1, 提取出packedPosition中child的index值
                    // 2，  提取出packedPosition中group的index值
                    int child = ExpandableListView.getPackedPositionChild(elp);
                    int group = ExpandableListView.getPackedPositionGroup(elp);
                    // A child index of INVALID_POSITION means the top row is a group row, so its
                    // height is taken as the header height; child rows leave the last measured
                    // value in place.
                    if (child == AdapterView.INVALID_POSITION) {
                        // 下面的代码是获取真正显示在屏幕上的第一个Item
                        View firstVisiableGroupView = mExpList.getChildAt(firstVisiblePosition - mExpList.getFirstVisiblePosition());
                        indicatorGroupHeight = firstVisiableGroupView.getHeight();
                    }
                    // Before any group row has been measured there is no header height, so the
                    // callback also skips the margin update below.
                    if (indicatorGroupHeight == 0) {
                        return;
                    }
                    the_group_expand_position = group;
                    // The header is shown only while the top group is expanded. It is filled from
                    // that group's bean: warehouse name, parent check state, and the label 完成 or
                    // 编辑 chosen by its editor flag.
                    if ((the_group_expand_position == group) && mExpList.isGroupExpanded(group)) {
                        IapCartInfo.IBean iapCartInfo = mIapCartAdapter.getCartList().get(group);
                        mViewInclude.setVisibility(View.VISIBLE);
                        mSupplierName.setText(iapCartInfo.getWarehouse_name());
                        mSupplierCheck.setChecked(iapCartInfo.isParentCheck());
                        isEditorState = iapCartInfo.is_editor();
                        if (iapCartInfo.is_editor()) {
                            mTvEditor.setText("完成");
                        } else {
                            mTvEditor.setText("编辑");
                        }

                    } else {
                        mViewInclude.setVisibility(View.GONE);
                    }
                }
                // A negative top margin slides the header up by the amount the next group
                // intrudes; when getHeight returns the full height the margin is 0.
                if (the_group_expand_position != -1) {
                    //获得当前应该显示的headerHeight
                    int headerHeight = getHeight();
                    //根据headerHeight更新topMargin值
                    MarginLayoutParams mlp = (MarginLayoutParams) mViewInclude.getLayoutParams();
                    mlp.topMargin = -(indicatorGroupHeight - headerHeight);
                    mViewInclude.setLayoutParams(mlp);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with result 55 reloads the cart; every other combination is ignored.
        switch (requestCode) {
            case 6:
                switch (resultCode) {
                    case 55:
                        onRefresh();
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.all_check, R.id.bt_account, R.id.tv_editor, R.id.supplier_check})
    public void onClick(View view) {
        // The adapter is null until the first successful load, so each branch checks it before
        // use.
        switch (view.getId()) {
            case R.id.all_check:
                if (mIapCartAdapter != null) {
                    // The check box has already toggled when the click arrives, so its new state
                    // is applied to every item.
                    mIapCartAdapter.selectAll(mAllCheck.isChecked());
                }
                break;
            case R.id.bt_account:
                // Checkout is sent only when at least one item is checked; otherwise the 未选中商品
                // toast is shown.
                if (mIapCartAdapter != null && mIapCartAdapter.hasAnyChecked()) {
                    mPresenter.submitCartData(mIapCartAdapter.getCheckedSummary());
                } else {
                    ToastUtils.showShort(getActivity(), "未选中商品");
                }
                break;
            case R.id.supplier_check:
                if (mIapCartAdapter != null) {
                    // Applies to the pinned group, passing the negation of the header check box's
                    // state as read after the click.
                    mIapCartAdapter.toggleSupplier(the_group_expand_position, !mSupplierCheck.isChecked());
                }
                break;
            case R.id.tv_editor:
                // The flag is written into the pinned group's bean and the list is set back on the
                // adapter to redraw. the_group_expand_position must index an existing group.
                isEditorState = !isEditorState;
                if (mIapCartAdapter != null) {
                    List<IapCartInfo.IBean> iapCartInfos = mIapCartAdapter.getCartList();
                    IapCartInfo.IBean iapCartInfo=iapCartInfos.get(the_group_expand_position);
                    iapCartInfo.setIs_editor(isEditorState);
                    iapCartInfos.set(the_group_expand_position,iapCartInfo);
                    mIapCartAdapter.setCartList(iapCartInfos);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets select-all, the total and the count before reloading, so old values do not show
        // during the request.
        mAllCheck.setChecked(false);
        mTotalMoney.setText("¥0.0");
        mBtAccount.setText("去结算(0)");
        mPresenter.loadCart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart reloads each time the fragment resumes, for example after returning from
        // checkout or detail screens.
        onRefresh();
    }

    @Override
    public void queryCartDataSeccess(IapCartInfo cartInfo) {
        // An empty result shows the empty text and hides the header.
        if (cartInfo.getI().size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }
        if (cartInfo.getI().size() > 0) {
            mViewInclude.setVisibility(View.VISIBLE);
            mSupplierName.setVisibility(View.VISIBLE);
        } else {
            mViewInclude.setVisibility(View.GONE);
        }
        // The first load builds the adapter and its listener; later loads reuse it through
        // setCartList, so the listener is registered once.
        if (mIapCartAdapter == null) {
            if (cartInfo.getI().size() > 0) {
                // Only the first load fills the header name from group 0; after that the scroll
                // listener keeps it in step.
                mSupplierName.setText(cartInfo.getI().get(0).getWarehouse_name());
            } else {
                mSupplierName.setVisibility(View.GONE);
            }
            mIapCartAdapter = new CartExpandableAdapter(getActivity(), getActivity(), cartInfo.getI());
            mExpList.setAdapter(mIapCartAdapter);
            mIapCartAdapter.setOnCartChangeListener(new CartExpandableAdapter.OnCartChangeListener() {
                @Override
                public void onWarehouseClick(int position) {
                    mPresenter.openWarehouseDetail(getActivity(), position);
                }

                @Override
                public void onQuantityChanged(int parent, int child) {
                    mPresenter.updateQuantity(parent, child);
                }

                @Override
                public void onGoodsDelete(int parent, int child, int type) {
                    mPresenter.confirmDeleteGoods(getActivity(), type, parent, child);
                }

                @Override
                public void onTotalsChanged(List<String> totals) {
                    // Index 0 holds the money total and index 1 the checked count.
                    mTotalMoney.setText("¥" + totals.get(0));
                    mBtAccount.setText("去结算(" + totals.get(1) + ")");
                }

                @Override
                public void onAllCheckChanged(boolean checked) {
                    mAllCheck.setChecked(checked);
                }

                @Override
                public void onGoodsDetail(int position) {
                    mPresenter.openGoodsDetail(getActivity(), position);
                }
            });
        } else {
            mIapCartAdapter.setCartList(cartInfo.getI());
        }
        // Every group is expanded so its goods show, and so the scroll listener's isGroupExpanded
        // check shows the header.
        for (int i = 0; i < cartInfo.getI().size(); i++) {
            mExpList.expandGroup(i);
        }
        mSwiRefresh.setRefreshing(false);
    }

    @Override
    public void requestFail(String msg) {
        // Messages containing 商品: go to the options dialog; others become a long toast. Both paths
        // stop the refresh spinner.
        if (msg.contains("商品:")) {
            mList.clear();
            mList.add(msg);
            mPresenter.showOptionsDialog(getActivity(), mList);
        } else {
            ToastUtils.showLong(getActivity(), msg);
        }
        mSwiRefresh.setRefreshing(false);
    }
}
