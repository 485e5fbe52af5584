/*
 * Shows a paged, checkable list of goods for the category passed in the "data" extra and lets the
 * user act on the checked rows. When the category has a nonzero cid, sub-category tabs are loaded
 * first and each tab selection reloads the list filtered by that sub-category; otherwise the list
 * loads at once. GoodsQueryPresenter does the requests, pulling its inputs back through the getter
 * callbacks (getThreeListParam, getBarcode, getBillUrl, addBillParam, getVerifyParam) and
 * reporting through the *Seccess methods and requestFail. Shared state ties the steps together:
 * page and isMore drive paging, mThreeListparams holds the current query, and billTag must be set
 * before submitBill so the URL and parameters match the button pressed. Child screens launched
 * with request code 666 return filters, barcodes, plan ids or refresh requests through
 * onActivityResult.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.BthPrinterActivity;
import com.dranevex.assistant.myt.module.common.ScanActivity;
import com.dranevex.assistant.myt.module.goods.contract.HomeSecondListContract;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryPlanningActivity;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsHomeDetailThreeListAdapter;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;
import com.dranevex.assistant.myt.module.goods.entity.HomeSecondListInfo;
import com.dranevex.assistant.myt.module.goods.entity.SerializableMap;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsQueryPresenter;
import com.dranevex.assistant.myt.module.statistics.TotalInventoryDetailActivity;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.Md5Utils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeGoodsListDetaiiActivity extends BaseRxActivity
    implements BaseQuickAdapter.RequestLoadMoreListener, HomeSecondListContract.HomeSecondListView,
    SwipeRefreshLayout.OnRefreshListener {
  @Bind(R.id.iv_back) ImageView mIvBack;
  @Bind(R.id.tv_title) TextView mTvTitle;
  @Bind(R.id.tv_right) TextView mTvRight;
  @Bind(R.id.tab_type) TabLayout mTabType;
  @Bind(R.id.et_search) EditText mEtSearch;
  @Bind(R.id.btn_search) Button mBtnSearch;
  @Bind(R.id.et_scan) TextView mEtScan;
  @Bind(R.id.rv_list) RecyclerView mRvList;
  @Bind(R.id.refresh) SwipeRefreshLayout mRefresh;
  /**
   * Category passed in by the caller. Its cid picks tabs or a direct load and becomes category_id,
   * isdisplayOther gates the bottom buttons, and its plan_id lets btn_pandian skip plan selection.
   */
  private HomeFirstListInfo.IBean mBean;
  /**
   * Sent as "type" by getFirstListParam and as "stock_type" by getThreeListParam.
   */
  private int mType;
  private Intent mScreeningIntent;
  private Intent mScanIntent;
  private Intent mTotalInventoryDetailIntent;
  private Intent mIntentChoose;
  private GoodsHomeDetailThreeListAdapter mAdapter;
  /**
   * Read only by addBillParam for tag 3; filled either from mBean's plan_id or from the plan_id
   * returned with result 333.
   */
  private int planId;
  /**
   * getBillUrl and addBillParam read this when the presenter calls back, so it has to be assigned
   * before each submitBill.
   */
  private int billTag;// 补货 1、入库 2、盘点 3、报损 4、退货 5、删除库存 6
  private String mScan;
  /**
   * One-based page for the list query. Resets to 1 on refresh, search, filter and scan, rises on
   * load more, and falls back by one when a load-more request fails.
   */
  private int page = 1;
  /**
   * True only while a load-more request is in flight, so queryThreeListSeccess appends instead of
   * replacing the list.
   */
  private boolean isMore;
  private HomeSecondListInfo mSecondListInfo;
  /**
   * Tab 0 means all sub-categories; a position n above 0 maps to mSecondListInfo.getI().get(n -
   * 1).
   */
  private int mTabPosition;
  private GoodsQueryPresenter mGoodslistDetailPresenter;
  /**
   * Query for the goods list. Each reset clears it and refills it, and getThreeListParam then adds
   * category, stock type and page to it.
   */
  private Map<String, String> mThreeListparams;
  private Map<String, String> mBillParams;
  private Map<String, String> mVerifyAdminparams;
  @Bind(R.id.ll_bottom) RelativeLayout mLlBottom;
  @Bind(R.id.all_check) CheckBox mAllCheck;
  @Bind(R.id.btn_buhuo) Button mBtnBuhuo;
  @Bind(R.id.btn_ruku) Button mBtnRuku;
  @Bind(R.id.btn_pandian) Button mBtnPandian;
  @Bind(R.id.btn_baosun) Button mBtnBaosun;
  @Bind(R.id.btn_tuihuo) Button mBtnTuihuo;
  @Bind(R.id.btn_dayin) Button mBtnDayin;
  @Bind(R.id.btn_delete) CustomButton mBtnDelete;
  /**
   * Select-all state kept apart from the checkbox. The select-all click flips it, and the adapter
   * callbacks in setAdapterCheck keep it in step with individual row checks.
   */
  private boolean isCheck;
  @Bind(R.id.activity_home_goods_list_detaii)
  LinearLayout mActivityHomeGoodsListDetaii;

  @Override public int bindView() {
    return R.layout.activity_home_goods_list_detaii;
  }

  /**
   * The maps and the presenter are created before the first query because onRefresh writes to
   * mThreeListparams and calls the presenter straight away.
   */
  @Override public void initData() {
    super.initData();
    mBean = getIntent().getParcelableExtra("data");
    mType = getIntent().getIntExtra("type", 0);
    mTvTitle.setText(mBean != null ? mBean.getCategoryName() : "商品列表");
    mTvRight.setText("筛选条件");
    mTvRight.setVisibility(View.VISIBLE);
    mThreeListparams = CommonParams.createParams();
    mBillParams = CommonParams.createParams();
    mVerifyAdminparams = CommonParams.createParams();
    mIntentChoose = new Intent(this, InventoryPlanningActivity.class);
    mGoodslistDetailPresenter = new GoodsQueryPresenter(this);
    // With a category id, only the tabs are requested here; the list is requested by onRefresh
    // when a tab is selected.
    if (mBean.getCid() != 0) {
      mGoodslistDetailPresenter.queryTwoList();
    } else {
      // Without a category id the tabs stay hidden and mTabPosition stays 0, so onRefresh sends an
      // empty subclass_id.
      mTabType.setVisibility(View.GONE);
      onRefresh();
    }
    mRefresh.setOnRefreshListener(this);
    mScreeningIntent = new Intent(this, HomeScreeningActivity.class);
    mScanIntent = new Intent(this, ScanActivity.class);
    mTotalInventoryDetailIntent = new Intent(this, TotalInventoryDetailActivity.class);
    dealBottonDisplay();
  }

  //处理底部按钮的展示
  private void dealBottonDisplay() {
    // When the category does not allow other actions, six buttons are hidden; btn_pandian and the
    // select-all box stay visible.
    if (!mBean.isdisplayOther()){
      mBtnBuhuo.setVisibility(View.GONE);
      mBtnRuku.setVisibility(View.GONE);
      mBtnBaosun.setVisibility(View.GONE);
      mBtnTuihuo.setVisibility(View.GONE);
      mBtnDayin.setVisibility(View.GONE);
      mBtnDelete.setVisibility(View.GONE);
    }
  }

  @Override public void initListener() {
    super.initListener();
    mTabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      // Switching tabs restarts the list from page 1 with that tab's sub-category.
      @Override public void onTabSelected(TabLayout.Tab tab) {
        mTabPosition = tab.getPosition();
        onRefresh();
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    // 条目item点击监听
    mRvList.addOnItemTouchListener(new OnItemChildClickListener() {
      // Opens the detail screen for the tapped row under request code 666; if it comes back with
      // result 55, onActivityResult reloads the list.
      @Override public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsManagementInfo.IBean.DataBean bean =
            (GoodsManagementInfo.IBean.DataBean) adapter.getData().get(position);
        mTotalInventoryDetailIntent.putExtra("data", bean);
        mTotalInventoryDetailIntent.putExtra("input", true);
        mTotalInventoryDetailIntent.putExtra("batch", 444);
        startActivityForResult(mTotalInventoryDetailIntent, 666);
      }
    });

    // 全选
    mAllCheck.setOnClickListener(new View.OnClickListener() {
      // Toggles the flag rather than reading the checkbox, then marks every loaded row or clears
      // them all. Nothing happens to rows before the first list response creates the adapter.
      @Override public void onClick(View view) {
        isCheck = !isCheck;
        if (mAdapter != null) {
          List<GoodsManagementInfo.IBean.DataBean> data = mAdapter.getData();
          if (isCheck) {
            mAdapter.setALLCheckData(data);
          } else {
            mAdapter.deleteALLCheckData(data, true);
          }
        }
      }
    });
  }

  /**
   * Builds the custom view for one tab. Position 0 is the all tab and shows the sum of every
   * sub-category count; for example, counts 3 and 5 give 8. Position p above 0 shows entry p - 1,
   * which is why the caller creates size + 1 tabs.
   */
  public View getTabView(int position, List<HomeSecondListInfo.IBean> list) {
    View view = LayoutInflater.from(this).inflate(R.layout.view_goods_two_list_tab, null);
    TextView tvOne = (TextView) view.findViewById(R.id.tv_one);
    TextView tvTwo = (TextView) view.findViewById(R.id.tv_two);
    if (position == 0) {
      tvOne.setText("全部");
      int mTotalCount = 0;
      for (int i = 0; i < list.size(); i++) {
        mTotalCount += list.get(i).getCount();
        tvTwo.setText("共" + mTotalCount + "种");
      }
    } else {
      tvOne.setText(list.get(position - 1).getCategoryName());
      tvTwo.setText("共" + list.get(position - 1).getCount() + "种");
    }
    return view;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every child screen is started with 666, and the result code alone tells which screen
    // answered and what it sent back.
    if (requestCode == 666) {
      switch (resultCode) {
        case 44://扫码结果
          // Kept for getBarcode, which the presenter reads during queryScanResult.
          mScan = data.getStringExtra("scan");
          page = 1;
          isMore = false;
          if (mAdapter != null) {
            mAdapter.deleteALLCheckData(null, false);
          }
          mGoodslistDetailPresenter.queryScanResult();
          break;
        case 55:
          onRefresh();
          break;
        case 66://筛选结果
          page = 1;
          isMore = false;
          if (mAdapter != null) {
            mAdapter.deleteALLCheckData(null, false);
          }
          SerializableMap mMap = (SerializableMap) data.getSerializableExtra("data");
          mThreeListparams.clear();
          // For example, with tab 2 selected this sends the subclass_id of list entry 1; with tab
          // 0 it sends an empty string.
          mThreeListparams.put("subclass_id", String.valueOf(mTabPosition == 0 ? "" : mSecondListInfo.getI()
              .get(mTabPosition - 1)
              .getSubclass_id()));
          // The filter map is added after subclass_id, so a filter entry with the same key
          // replaces it.
          mThreeListparams.putAll(mMap.getMap());
          mGoodslistDetailPresenter.queryThreeList();
          break;
        case 333:// 增加到盘点计划
          // Returned by the plan picker that btn_pandian opens when the category has no plan of
          // its own.
          planId = data.getIntExtra("plan_id", 0);
          billTag = 3;
          mGoodslistDetailPresenter.submitBill();
          break;
      }
    }
  }

  @OnClick({
      R.id.iv_back, R.id.btn_dayin, R.id.tv_right, R.id.btn_delete, R.id.btn_search, R.id.et_scan,
      R.id.btn_buhuo, R.id.btn_ruku, R.id.btn_pandian, R.id.btn_baosun, R.id.btn_tuihuo
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        // Gives the launching screen result code 55 before closing.
        setResult(55);
        finish();
        break;
      case R.id.tv_right:
        // Title is the category name, plus "->" and the sub-category name when a tab other than 0
        // is selected, for example "A->B".
        mScreeningIntent.putExtra("title", mBean.getCategoryName()
            + (mTabPosition == 0
            ? ""
            : "->" + mSecondListInfo.getI().get(mTabPosition - 1).getCategoryName()));
        startActivityForResult(mScreeningIntent, 666);
        break;
      case R.id.btn_delete://删除库存
        if (judgmentChoose()) {
          // The tag is set now, but submitBill runs only after the admin check succeeds in
          // VerifyAdminSeccess.
          billTag = 6;
          verifyAdmin();
        }
        break;
      case R.id.btn_buhuo://不足货
        if (judgmentChoose()) {
          billTag = 1;
          mGoodslistDetailPresenter.submitBill();
        }
        break;
      case R.id.btn_ruku://入库
        if (judgmentChoose()) {
          billTag = 2;
          mGoodslistDetailPresenter.submitBill();
        }
        break;
      case R.id.btn_pandian://盘点
        if (judgmentChoose()) {
          // With a plan id on the category the goods are added straight to that plan; otherwise
          // the plan picker opens and answers with result 333.
          if (mBean.getPlan_id() != 0) {//有计划
            planId = mBean.getPlan_id();
            billTag = 3;
            mGoodslistDetailPresenter.submitBill();
          } else {
            mIntentChoose.putExtra("is_detail", false);
            startActivityForResult(mIntentChoose, 666);
          }
        }
        break;
      case R.id.btn_baosun://报损
        if (judgmentChoose()) {
          billTag = 4;
          mGoodslistDetailPresenter.submitBill();
        }
        break;
      case R.id.btn_tuihuo://退货
        if (judgmentChoose()) {
          billTag = 5;
          mGoodslistDetailPresenter.submitBill();
        }
        break;
      case R.id.btn_dayin://打印
        if (judgmentChoose()) {
          // Location permission is requested before the printer screen opens. A denial does
          // nothing and shows no message.
          new RxPermissions(this).requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
              .subscribe(new Consumer<Permission>() {
                @Override public void accept(Permission permission) {
                  if (permission.granted) {
                    Intent printIntent = new Intent(HomeGoodsListDetaiiActivity.this,
                        BthPrinterActivity.class);
                    Bundle printBundle = new Bundle();
                    // Labels for the checked rows come from the adapter and reach the printer
                    // screen inside a Bundle under "bundle".
                    printBundle.putParcelableArrayList("data", mAdapter.toPrintLables());
                    printIntent.putExtra("bundle", printBundle);
                    startActivity(printIntent);
                  }
                }
              });
        }
        break;

      case R.id.btn_search:
        // An empty keyword falls back to onRefresh, which also drops any earlier keyword and
        // filter. A non-empty keyword is added on top of the current subclass and filter entries.
        if (mEtSearch.getText().toString().isEmpty()) {
          onRefresh();
        } else {
          page = 1;
          isMore = false;
          if (mAdapter != null) {
            mAdapter.deleteALLCheckData(null, false);
          }
          mThreeListparams.put("keyword", mEtSearch.getText().toString());
          mGoodslistDetailPresenter.queryThreeList();
        }
        break;
      case R.id.et_scan:
        new RxPermissions(this).requestEach(Manifest.permission.CAMERA)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Permission>() {
              @Override public void accept(Permission permission) {
                if (permission.granted) {
                  startActivityForResult(mScanIntent, 666);
                } else {
                  Toast.makeText(HomeGoodsListDetaiiActivity.this, "没有获取拍照权限，请前往开启",
                      Toast.LENGTH_SHORT).show();
                }
              }
            });
        break;
    }
  }

  //判断是否选择了商品
  private boolean judgmentChoose() {
    // Fails both before any list has loaded, when there is no adapter, and when no row is checked.
    if (mAdapter == null || !mAdapter.judgeCheck()) {
      ToastUtils.showShort(this, "请先选择商品");
      return false;
    } else {
      return true;
    }
  }

  //设置条目勾选事件
  private void setAdapterCheck() {
    // onUnchecked clears select-all at once. onChecked sets it only when every row index from 0 to
    // size - 1 is in the check map; for example, 3 rows with keys {0, 2} leave it off.
    mAdapter.setOnClickCheckBox(new GoodsHomeDetailThreeListAdapter.ThreeListCheckCallback() {
      @Override public void onUnchecked() {
        mAllCheck.setChecked(false);
        isCheck = false;
      }

      @Override public void onChecked() {
        boolean isAll= true;
        if (mAdapter != null) {
          Map<Integer, Integer> mData = mAdapter.getALLCheckData();
          for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (!mData.containsKey(i)){
              isAll = false;
            }
          }
        }
        if (isAll)
        {
          isCheck = true;
          mAllCheck.setChecked(true);
        }
      }
    });
  }

  //获取上传数据的拼接字符串（纯数字）
  private String getUploadString(List<GoodsManagementInfo.IBean.DataBean> mData,
      Map<Integer, Integer> mMap) {
    // Joins the ids of checked row positions with commas and then drops the final comma; for
    // example, ids 7, 9 and 12 with rows 0 and 2 checked give "7,12".
    String ids = "";
    for (int i = 0; i < mData.size(); i++) {
      if (mMap.containsKey(i)) {
        ids += mData.get(i).getId() + ",";
      }
    }
    return ids.substring(0, ids.length() - 1);
  }

  @Override public void queryTwoListSeccess(HomeSecondListInfo mInfo) {
    mSecondListInfo = mInfo;
    // The loop bound is inclusive, giving one tab per sub-category plus the leading all tab.
    for (int i = 0; i <= mInfo.getI().size(); i++) {
      TabLayout.Tab tab = mTabType.newTab();
      tab.setCustomView(getTabView(i, mInfo.getI()));
      mTabType.addTab(tab);
    }
  }

  @Override public void queryThreeListSeccess(GoodsManagementInfo mInfo) {
    // The first response creates and wires the adapter, a reset response replaces the rows, and a
    // load-more response appends them.
    if (mAdapter == null) {
      mAdapter = new GoodsHomeDetailThreeListAdapter(mInfo.getI().getData());
      mAdapter.setOnLoadMoreListener(this);
      setAdapterCheck();
      mAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
      mRvList.setLayoutManager(new LinearLayoutManager(this));
      mRvList.setAdapter(mAdapter);
    } else if (!isMore) {
      mAdapter.setNewData(mInfo.getI().getData());
    } else {
      mAdapter.addData(mInfo.getI().getData());
      isMore = false;
      // Paging stops once the page just loaded reaches the server's last page; for example,
      // last_page 3 and page 3 end it.
      if (mInfo.getI().getLast_page() <= page) {
        mAdapter.loadMoreEnd();
      } else {
        mAdapter.loadMoreComplete();
      }
    }
    mRefresh.setRefreshing(false);
  }

  /**
   * Shows only the scanned item, replacing any earlier rows; the parameter shadows the mBean field
   * inside this method.
   */
  @Override public void queryScanListSeccess(GoodsManagementInfo.IBean.DataBean mBean) {
    List<GoodsManagementInfo.IBean.DataBean> mDataList = new ArrayList<>();
    mDataList.clear();
    mDataList.add(mBean);
    if (mAdapter == null) {
      mAdapter = new GoodsHomeDetailThreeListAdapter(mDataList);
      mAdapter.setOnLoadMoreListener(this);
      setAdapterCheck();
      mAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
      mRvList.setLayoutManager(new LinearLayoutManager(this));
      mRvList.setAdapter(mAdapter);
    } else {
      mAdapter.setNewData(mDataList);
    }
    // A scan result is a single item, so paging is closed whichever branch ran.
    mAdapter.loadMoreEnd();
  }

  @Override public void requestFail(String s) {
    mRefresh.setRefreshing(false);
    // Only a failed load-more undoes its page increment, so the next attempt asks for the same
    // page again.
    if (isMore && mAdapter != null) {
      page--;
      isMore = false;
      mAdapter.loadMoreFail();
    }
    ToastUtils.showShort(this, s);
  }

  /**
   * Full reset: page 1, no checked rows, and a query holding only the current tab's subclass_id,
   * which drops keyword and filter entries.
   */
  @Override public void onRefresh() {
    page = 1;
    isMore = false;
    if (mAdapter != null) {
      mAdapter.deleteALLCheckData(null, false);
    }
    mThreeListparams.clear();
    mThreeListparams.put("subclass_id", String.valueOf(mTabPosition == 0
        ? ""
        : mSecondListInfo.getI().get(mTabPosition - 1).getSubclass_id()));
    mGoodslistDetailPresenter.queryThreeList();
  }

  @Override public void onLoadMoreRequested() {
    page++;
    isMore = true;
    mGoodslistDetailPresenter.queryThreeList();
  }

  @Override public RxAppCompatActivity getRxContext() {
    return this;
  }

  @Override public Map<String, String> getFirstListParam() {
    // Builds a new map on each call rather than reusing a field; cid is added only when it is
    // nonzero.
    Map<String, String> mMap = CommonParams.createParams();
    mMap.put("type", String.valueOf(mType));
    if (mBean.getCid() != 0) {
      mMap.put("cid", String.valueOf(mBean.getCid()));
    }
    return mMap;
  }

  @Override public Map<String, String> getThreeListParam() {
    // Writes into the shared map and returns that same map, so entries from refresh, search or
    // filter go out together with the category, stock type and current page.
    if (mBean.getCid() != 0) {
      mThreeListparams.put("category_id", String.valueOf(mBean.getCid()));
    }
    mThreeListparams.put("stock_type", String.valueOf(mType));
    mThreeListparams.put("page", String.valueOf(page));
    return mThreeListparams;
  }

  @Override public String getBarcode() {
    return mScan;
  }

  //验证管理员身份
  private void verifyAdmin() {
    //初始化Dialog
    final Dialog dialog = new Dialog(this);
    View inflate = View.inflate(this, R.layout.dialog_stack_warehouse, null);
    TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
    final EditText etOne = (EditText) inflate.findViewById(R.id.et_1);
    EditText etTwo = (EditText) inflate.findViewById(R.id.et_2);
    final EditText et_3 = (EditText) inflate.findViewById(R.id.et_3);
    TextView tvNumber = (TextView) inflate.findViewById(R.id.number_name);
    TextView tvPrice = (TextView) inflate.findViewById(R.id.price_name);
    TextView tvNanme = (TextView) inflate.findViewById(R.id.in_name);
    String verifyAdmin = LoginPrefs.getVerifyAdmin();
    // The last verified account is prefilled and focus moves to the password field.
    if (verifyAdmin != null) {
      etOne.setText(verifyAdmin);
      et_3.setFocusable(true);
      et_3.setFocusableInTouchMode(true);
      et_3.requestFocus();
    }
    tvNumber.setVisibility(View.GONE);
    tvPrice.setVisibility(View.GONE);
    tvNanme.setVisibility(View.GONE);
    tvTitle.setText("请先验证管理员身份");
    etOne.setHint("请输入管理员帐号");
    et_3.setHint("请输入密码");
    et_3.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
    etTwo.setVisibility(View.GONE);
    Button btnCancle = (Button) inflate.findViewById(R.id.btn_1);
    Button btnSure = (Button) inflate.findViewById(R.id.btn_2);
    btnSure.setText("验证");
    // 取消的点击事件
    btnCancle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        KeyboardUtils.hideKeyboard(et_3, HomeGoodsListDetaiiActivity.this);
        dialog.dismiss();
      }
    });

    // 确定的点击事件
    btnSure.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        //验证确定回调
        if (!etOne.getText().toString().isEmpty() && !et_3.getText().toString().isEmpty()) {
          KeyboardUtils.hideKeyboard(et_3, HomeGoodsListDetaiiActivity.this);
          mVerifyAdminparams.put("username", etOne.getText().toString());
          mVerifyAdminparams.put("password", Md5Utils.md5(et_3.getText().toString()));
          mGoodslistDetailPresenter.verifyAdmin();
          dialog.dismiss();
        } else {
          ToastUtils.showShort(HomeGoodsListDetaiiActivity.this, "请先填写帐号密码");
        }
      }
    });
    dialog.setContentView(inflate);
    dialog.show();
  }

  @Override public void VerifyAdminSeccess(String msg) {
    // Saves the account for the next prefill, then submits the delete bill; billTag is still 6
    // from the button press.
    LoginPrefs.setVerifyAdmin(mVerifyAdminparams.get("username"));
    mGoodslistDetailPresenter.submitBill();
  }

  @Override public Map<String, String> getVerifyParam() {
    return mVerifyAdminparams;
  }

  @Override public void billSeccess(String msg) {
    // Only deleting (6) and adding to a plan (3) reload the list; the other actions just show the
    // message and keep the current checks.
    if (billTag == 6 || billTag ==3) {
      onRefresh();
    }
    ToastUtils.showShort(this, msg);
  }

  @Override public String getBillUrl() {
    String url = "";
    // Tags 2 and 4 share one endpoint, and addBillParam tells them apart by "type" "1" or "6". Any
    // other tag yields an empty string.
    switch (billTag) {
      case 1:
        url = "storeReplenish/addGoods";
        break;
      case 2:
        url = "bill/batchAdd";
        break;
      case 3:
        url = "bill/addGoodsToInventoryPlan";
        break;
      case 4:
        url = "bill/batchAdd";
        break;
      case 5:
        url = "storeGoodsRefund/addGoods";
        break;
      case 6:
        url = "storeGoods/batchDel";
        break;
    }
    return url;
  }

  @Override public Map<String, String> addBillParam() {
    // Rebuilt from the adapter's current checks on each call, so it reflects the selection at the
    // moment of submission.
    mBillParams.clear();
    List<GoodsManagementInfo.IBean.DataBean> mData = mAdapter.getData();
    Map<Integer, Integer> mMap = mAdapter.getALLCheckData();
    switch (billTag) {
      case 1://不足货
        String ids1 = "";
        for (int i = 0; i < mData.size(); i++) {
          if (mMap.containsKey(i)) {
            // Tag 1 sends barcodes instead of ids, joined the same way as in getUploadString.
            ids1 += mData.get(i).getBarcode() + ",";
          }
        }
        String mString1 = ids1.substring(0, ids1.length() - 1);
        mBillParams.put("barcode", mString1);
        break;
      case 2: //入库
        String ids2 = "";
        for (int i = 0; i < mData.size(); i++) {
          if (mMap.containsKey(i)) {
            ids2 += mData.get(i).getId() + ",";
          }
        }
        String mString = ids2.substring(0, ids2.length() - 1);
        mBillParams.put("type", "1");
        mBillParams.put("goods_id", mString);
        break;
      case 3:
        String idsString = getUploadString(mData, mMap);
        mBillParams.put("plan_id", String.valueOf(planId));
        mBillParams.put("goods_id", idsString);
        break;
      case 4://报损
        String idsBaosun = getUploadString(mData, mMap);
        mBillParams.put("type", "6");
        mBillParams.put("goods_id", idsBaosun);
        //获取上传数据的拼接字符串（模拟数字）
        String nums = getSimulationNumString(mData, mMap);
        mBillParams.put("goods_num", nums);
        break;
      case 5://退货
        String idsString1 = getUploadString(mData, mMap);
        mBillParams.put("goods_id", idsString1);
        break;
      case 6://删除库存
        String idsString2 = getUploadString(mData, mMap);
        mBillParams.put("id", idsString2);
        break;
    }

    return mBillParams;
  }

  //获取上传数据的拼接字符串（模拟数字）
  private String getSimulationNumString(List<GoodsManagementInfo.IBean.DataBean> mData,
      Map<Integer, Integer> mMap) {
    // Each checked row adds 1, or 1000 when goods_type or type equals 1, in the same order as the
    // ids. For example, rows with goods_type 1 and then both values 0 give "1000,1".
    String nums = "";
    for (int i = 0; i < mData.size(); i++) {
      if (mMap.containsKey(i)) {
        if (mData.get(i).getGoods_type() != 1 && mData.get(i).getType() != 1) {
          nums += 1 + ",";
        } else {
          nums += 1000 + ",";
        }
      }
    }
    return nums.substring(0, nums.length() - 1);
  }
}
