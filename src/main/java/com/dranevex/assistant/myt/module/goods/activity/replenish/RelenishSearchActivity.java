/*
 * Screen for finding goods by keyword and adding the checked results to replenishment. After the
 * first layout it slides the search box from the screen height given by the "y" intent extra up to
 * near the top while the other controls fade in; the back button reverses this and then finishes.
 * The search button fills mEmptyParams with the keyword and calls ReplenishSearchPresenter, and
 * results arrive through queryDataSeccess into a single ReplenishSearchAdapter. Item checkboxes,
 * the select-all box and the isCheck flag are kept in step by callbacks. The bottom button puts
 * the checked barcodes into mAddParams for AltPresenter, and commonSeccess reloads the list.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.adapter.ReplenishSearchAdapter;
import com.dranevex.assistant.myt.module.goods.contract.RelenishSearchContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishSearchInfo;
import com.dranevex.assistant.myt.module.goods.presenter.ReplenishSearchPresenter;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 添加补货商品界面
 */
public class RelenishSearchActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, AltContract.AltView, RelenishSearchContract.RelenishSearchView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.btn_search)
    TextView mBtnSearch;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.delete)
    Button mDelete;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    private ReplenishSearchPresenter mSearchPresenter;
    /**
     * Search parameters returned by getParam. The search button replaces its contents with a
     * single keyword entry, and onRefresh reuses whatever it already holds.
     */
    private Map<String, String> mEmptyParams;
    private ReplenishSearchAdapter mSearchAdapter;
    /**
     * Select-all flag. It is flipped by the select-all click and set or cleared by the item
     * callbacks and onRefresh, separately from mAllCheck's own checked state.
     */
    private boolean isCheck;
    /**
     * Add-request parameters returned by getCommonParam; they are filled with the checked barcodes
     * just before mStringActivityPresenter.loadData runs.
     */
    private Map<String, String> mAddParams;
    private AltPresenter mStringActivityPresenter;

    @Override
    public void initData() {
        super.initData();
        mSearchPresenter = new ReplenishSearchPresenter(this);
        mRefresh.setOnRefreshListener(this);
        mEmptyParams = CommonParams.createParams();
        mAddParams = CommonParams.createParams();
        mStringActivityPresenter = new AltPresenter(this);
        // The entrance animation needs measured heights and on-screen positions, which exist only
        // after layout, so it waits for the first global layout.
        mEtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first because global layout fires again on later
                // passes, and the animation must run only once.
                mEtSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                performEnterAnimation();
            }
        });
    }

    private void performEnterAnimation() {
        float enterY = getIntent().getIntExtra("y", 0);
        int[] location = new int[2];
        mEtSearch.getLocationOnScreen(location);
        // This offset puts the search box's top at the caller's screen y. With y = 300 and the box
        // at 120 on screen, the box moves down 180 pixels; a missing extra gives 0, which aims at
        // the top of the screen.
        float endTransY = enterY - location[1];
        mEtSearch.setY(mEtSearch.getY() + endTransY);
        // Centers the button vertically on the box. The height difference is halved in integer
        // arithmetic, so heights 48 and 33 give an offset of 7, not 7.5.
        mBtnSearch.setY(mEtSearch.getY() + (mEtSearch.getHeight() - mBtnSearch.getHeight()) / 2);
        // The final position is 10dp in pixels, for example 20 pixels at density 2.
        float startTransY = getResources().getDisplayMetrics().density * 10;
        ValueAnimator searcTracnslY = ValueAnimator.ofFloat(mEtSearch.getY(), startTransY);
        searcTracnslY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mEtSearch.setY((float) animation.getAnimatedValue());
                mIvBack.setY(mEtSearch.getY() + (mEtSearch.getHeight() - mIvBack.getHeight()) / 2);
                mBtnSearch.setY(mEtSearch.getY() + (mEtSearch.getHeight() - mBtnSearch.getHeight()) / 2);
            }
        });
        ValueAnimator scale = ValueAnimator.ofFloat(1, 0.75f);
        scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mEtSearch.setScaleX((float) animation.getAnimatedValue());
            }
        });
        // Only the list, the search button, the back button and the bottom bar fade in; the search
        // box stays fully visible throughout.
        ValueAnimator alpha = ValueAnimator.ofFloat(0, 1);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRvContent.setAlpha((float) animation.getAnimatedValue());
                mBtnSearch.setAlpha((float) animation.getAnimatedValue());
                mIvBack.setAlpha((float) animation.getAnimatedValue());
                mLlBottom.setAlpha((float) animation.getAnimatedValue());
            }
        });
        alpha.setDuration(500);
        searcTracnslY.setDuration(500);
        scale.setDuration(500);
        // All three animators share the 500 ms duration and start together, so the slide, the
        // narrowing to 75% width and the fade end at the same time.
        alpha.start();
        searcTracnslY.start();
        scale.start();
    }

    @Override
    public void initListener() {
        super.initListener();
        // isCheck is toggled even when no adapter exists yet. When an adapter is present, every
        // current item is then checked and the bottom button color turned on, or every item is
        // unchecked and the color turned off.
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                if (mSearchAdapter != null) {
                    List data = mSearchAdapter.getData();
                    if (isCheck) {
                        setBottomChangeColor(mDelete,true);
                        mSearchAdapter.setALLCheckData(data);
                    } else {
                        setBottomChangeColor(mDelete,false);
                        mSearchAdapter.deleteALLCheckData(data, true);
                    }
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                performExitAnimation();
                break;
            case R.id.btn_search:
                // An empty keyword stops here with a toast and leaves the previous parameters and
                // results unchanged.
                if (mEtSearch.getText().toString().isEmpty()) {

                    ToastUtils.showShort(this, "请输入要查找的关键字");
                    return;
                }
                // Clearing first makes keyword the only search parameter.
                mEmptyParams.clear();
                mEmptyParams.put("keyword", mEtSearch.getText().toString());
                mSearchPresenter.loadSearchResult();
                break;
            case R.id.delete:
                // A missing adapter and an empty checked map end with the same toast, so nothing
                // further happens until at least one item is checked.
                if (mSearchAdapter!=null) {
                    if (mSearchAdapter.getALLCheckData().isEmpty()){
                        ToastUtils.showShort(this, "请先选择您要添加的商品");
                        return;
                    }
                } else {
                    ToastUtils.showShort(this, "请先选择您要添加的商品");
                    return;
                }
                d.a("温馨提示", "确定要加入补货选中的商品吗", new com.hss01248.dialog.c.b() {
                    @Override
                    public void c() {

                    }

                    @Override
                    public void a() {

                    }

                    // Of the three callback methods, only this one has a body: it replaces
                    // mAddParams with the barcodes from getCheckData and then starts the add
                    // request on mStringActivityPresenter.
                    @Override
                    public void b() {
                        mAddParams.clear();
                        mAddParams.put("barcode", mSearchAdapter.getCheckData());
                        mStringActivityPresenter.loadData();
                    }
                }).a(this).a("取消", "确定").a(false).a();
                break;
        }
    }

    @Override
    public void requestFail(String msg) {
        // Stops the refresh spinner so that a failed request does not leave it running.
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, msg);
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public int bindView() {
        return R.layout.activity_relenish_search;
    }

    @Override
    public void onRefresh() {
        // Resets the checks, the select-all box, isCheck and the bottom button color before
        // reloading, so nothing stays checked against rows that may change. Before the first
        // result there is no adapter and nothing to reset.
        if (mSearchAdapter != null) {
            mSearchAdapter.deleteALLCheckData(null , false);
            mAllCheck.setChecked(false);
            isCheck = false;
            setBottomChangeColor(mDelete,false);
        }
        // Reloads with whatever mEmptyParams holds, so a pull to refresh repeats the last keyword
        // search.
        mSearchPresenter.loadSearchResult();
    }

    @Override
    public void queryDataSeccess(final RelenishSearchInfo info) {
        // The adapter, its empty view, the checkbox callbacks and the layout manager are set up
        // once, on the first result; later results only replace the data.
        if (mSearchAdapter == null) {
            mSearchAdapter = new ReplenishSearchAdapter(info.getI());
            View inflate = View.inflate(this, R.layout.view_empty_data, null);
            mSearchAdapter.setEmptyView(inflate);
            mSearchAdapter.setOnClickCheckBox(new ReplenishSearchAdapter.ReplenishSearchCheckCallback() {
                @Override
                public void onUnchecked() {
                    // Any single uncheck turns select-all off, but the bottom button color is
                    // cleared only when the checked map becomes empty.
                    Map<Integer, Integer> allData = mSearchAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    if (allData.isEmpty()) {
                        setBottomChangeColor(mDelete,false);
                    }

                }

                @Override
                public void onChecked() {
                    // Keys of getALLCheckData are compared with positions 0 to size−1. With three
                    // items and keys {0, 2}, position 1 is missing and select-all stays off. The
                    // bottom button color is turned on after every check.
                    Map<Integer, Integer> allData;
                    boolean dataFlag;
                    if (mSearchAdapter != null) {
                      allData = mSearchAdapter.getALLCheckData();
                       dataFlag = true;
                        // select-all is on only when every current item is checked
                        for (int i = 0; i < mSearchAdapter.getData().size(); i++) {
                            if (!allData.containsKey(i)) {
                                dataFlag = false;
                            }
                        }
                    } else {
                        dataFlag = true;
                    }
                    if (dataFlag) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    setBottomChangeColor(mDelete,true);
                }
            });
            mRvContent.setLayoutManager(new LinearLayoutManager(this));
            mRvContent.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.setNewData(info.getI());
        }
        // Stops refreshing after both the first and later results.
        mRefresh.setRefreshing(false);
    }


    @Override
    public Map<String, String> getParam() {
        return mEmptyParams;
    }

    @Override
    public void commonSeccess(String msg) {
        // After a successful add, onRefresh clears the checks and reruns the current search; the
        // message is shown afterwards.
        onRefresh();
        ToastUtils.showShort(this, msg);
    }

    @Override
    public String getCommonUrl() {
        // Request path that getCommonParam's map is paired with for the add call.
        return "storeReplenish/addGoods";
    }

    @Override
    public Map<String, String> getCommonParam() {
        return mAddParams;
    }

    /**
     * Reverses the entrance in 300 ms. The box slides back toward the "y" extra and returns to
     * full width, while the back button, search box, list and bottom bar fade out.
     */
    private void performExitAnimation() {
        float enterY = getIntent().getIntExtra("y", 0);
        int[] location = new int[2];
        mEtSearch.getLocationOnScreen(location);
        // Same offset formula as on entry, applied to the box's current position, so the box lands
        // where the caller's y points.
        float transY = enterY - location[1];
        ValueAnimator searcTracnslY = ValueAnimator.ofFloat(mEtSearch.getY(), mEtSearch.getY() + transY);
        searcTracnslY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mEtSearch.setY((float) animation.getAnimatedValue());
                mIvBack.setY(mEtSearch.getY() + (mEtSearch.getHeight() - mIvBack.getHeight()) / 2);
                mBtnSearch.setY(mEtSearch.getY() + (mEtSearch.getHeight() - mBtnSearch.getHeight()) / 2);

            }
        });
        searcTracnslY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the slide ends the screen. Result code 55 is set with an empty
                // intent, the activity finishes, and overridePendingTransition(0, 0) turns off the
                // system window animation so that only this custom animation is seen.
                Intent intent = new Intent();
                setResult(55, intent);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ValueAnimator scale = ValueAnimator.ofFloat(0.75f, 1);
        scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mEtSearch.setScaleX((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator alpha = ValueAnimator.ofFloat(1, 0);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mIvBack.setAlpha((float) animation.getAnimatedValue());
                mEtSearch.setAlpha((float) animation.getAnimatedValue());
                mRvContent.setAlpha((float) animation.getAnimatedValue());
                mLlBottom.setAlpha((float) animation.getAnimatedValue());

            }
        });
        alpha.setDuration(300);
        searcTracnslY.setDuration(300);
        scale.setDuration(300);
        alpha.start();
        searcTracnslY.start();
        scale.start();
    }

}
