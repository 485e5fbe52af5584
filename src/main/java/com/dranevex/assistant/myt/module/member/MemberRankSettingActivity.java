/*
 * Edits two sets of member-level values on one form: upgrade amounts on the first tab and discount
 * rates on the second, switched by a radio group. One map, mapData, holds the base request
 * parameters plus both sets of values. On a tab switch, keepData copies the visible fields into
 * the map and setEtData rebuilds the fields for the new tab from it. The presenter's loadRank runs
 * at start and on save, reading this view through requestType and queryParam, and its result comes
 * back in queryDataSeccess, which refills the map and the form. Every touch also passes through
 * dispatchTouchEvent, which normalises the four input fields.
 */
package com.dranevex.assistant.myt.module.member;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.member.contract.RankContract;
import com.dranevex.assistant.myt.module.member.entity.MemberRankBean;
import com.dranevex.assistant.myt.module.member.presenter.RankPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;
import java.util.Set;

/**
 * 会员等级设置
 */

public class MemberRankSettingActivity extends BaseRxActivity implements RankContract.RankView {

    @Bind(R.id.ll_start)
    RadioButton mLlStart;
    @Bind(R.id.ll_end)
    RadioButton mLlEnd;
    @Bind(R.id.rg1)
    RadioGroup mRg1;
    @Bind(R.id.et_copper_medal)
    EditText mEtCopperMedal;
    @Bind(R.id.et_silver_medal)
    EditText mEtSilverMedal;
    @Bind(R.id.et_platinum)
    EditText mEtPlatinum;
    @Bind(R.id.et_diamond)
    EditText mEtDiamond;
    @Bind(R.id.tv_copper_medal)
    TextView mTvCopperMedal;
    @Bind(R.id.tv_silver_medal)
    TextView mTvSilverMedal;
    @Bind(R.id.tv_platinum)
    TextView mTvPlatinum;
    @Bind(R.id.v_line1)
    View mVLine1;
    @Bind(R.id.v_line2)
    View mVLine2;
    @Bind(R.id.tv_explain)
    TextView mTvExplain;

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    /**
     * Created in initData; its loadRank is called at startup and again on each save.
     */
    private RankPresenter mMemberRankSettingPresenter;
    /**
     * 0 while the upgrade tab (ll_start) is shown and 1 while the discount tab (ll_end) is shown;
     * setEtData, setEtPercent and the save path all branch on it.
     */
    private int uiType;
    /**
     * Serves both as the request parameters and as the store for both tabs. It starts from the
     * base parameters and gains four *_rate keys and three *_upgrade keys, so values typed on one
     * tab survive a switch to the other.
     */
    private Map<String, String> mapData;
    private MemberRankBean mMMemberDetailBean;
    /**
     * Starts at 0, is set to 1 when save is tapped and is put back to 0 by requestFail;
     * requestType reports it.
     */
    private int reQuestType;
    @Bind(R.id.tv_diamond)
    TextView mTvDiamond;

    @Override
    public int bindView() {
        return R.layout.activity_member_rank_setting;
    }

    @Override
    public void initData() {
        super.initData();
        mRg1.check(R.id.ll_start);
        mTvTitle.setText("会员等级设置");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mapData = CommonParams.getBaseParams();
        mMemberRankSettingPresenter = new RankPresenter(this);
        // This first load runs with reQuestType still 0; the reply arrives through
        // queryDataSeccess or requestFail.
        mMemberRankSettingPresenter.loadRank();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab being left is saved before the fields are rebuilt. Switching to the
                // upgrade tab saves the discount fields with keepData(1), and switching to
                // discount saves the upgrade fields with keepData(0). Running setEtData first
                // would clear the typed values before they were stored.
                if (checkedId == mLlStart.getId()) {
                    uiType = 0;
                    mVLine1.setVisibility(View.VISIBLE);
                    mVLine2.setVisibility(View.INVISIBLE);
                    mTvExplain.setVisibility(View.VISIBLE);
                    keepData(1);
                } else if (checkedId == mLlEnd.getId()) {
                    uiType = 1;
                    mVLine1.setVisibility(View.INVISIBLE);
                    mVLine2.setVisibility(View.VISIBLE);
                    mTvExplain.setVisibility(View.INVISIBLE);
                    keepData(0);
                }
                initText(checkedId);
                setEtData();
            }
        });
    }

    private void initText(int checkedId) {
        String[] levelName;
        if (checkedId == mLlStart.getId()) {
            levelName = DeviceUtils.getAppContext().getResources().getStringArray(R.array.member_level1);
        } else {
            levelName = DeviceUtils.getAppContext().getResources().getStringArray(R.array.member_level_discount);
        }
        // Each string array must have at least four entries, one label per level, or this indexing
        // fails.
        mTvCopperMedal.setText(levelName[0]);
        mTvSilverMedal.setText(levelName[1]);
        mTvPlatinum.setText(levelName[2]);
        mTvDiamond.setText(levelName[3]);

    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    /**
     * 保存上一次填写的数据
     *
     * @param type 1 等级享受折扣 0 等级升级
     */
    private void keepData(int type) {
        if (type == 1){
            // Rates are stored without the percent sign, e.g. a field showing "85%" is stored as
            // "85"; setEtData adds the sign back when showing them.
            mapData.put("copper_rate", mEtCopperMedal.getText().toString().replace("%", ""));
            mapData.put("silver_rate", mEtSilverMedal.getText().toString().replace("%", ""));
            mapData.put("platinum_rate", mEtPlatinum.getText().toString().replace("%", ""));
            mapData.put("diamond_rate", mEtDiamond.getText().toString().replace("%", ""));

        }else {
            // Upgrade amounts are stored exactly as typed. The copper field is fixed at 0 on this
            // tab, so no copper key is written.
            mapData.put("platinum_upgrade", mEtPlatinum.getText().toString());
            mapData.put("silver_upgrade", mEtSilverMedal.getText().toString());
            mapData.put("diamond_upgrade", mEtDiamond.getText().toString());
        }

        Set set = mapData.keySet();
        for (Object aSet : set) {
            String mapKey = (String) aSet;
            String mapValue = mapData.get(mapKey);
            String mapValue1 = mapData.get(mapValue);
        }
    }
    /**
     * Rebuilds the four fields for the current uiType from mapData. The three upper-level fields
     * are cleared first so nothing from the other tab remains. Each field is then refilled only
     * where the map holds a non-empty value and otherwise stays empty with its hint showing.
     */
    private void setEtData() {
        mEtSilverMedal.setText("");
        mEtPlatinum.setText("");
        mEtDiamond.setText("");
        if (uiType == 0) {
            //等级升级
            mEtCopperMedal.setFocusable(false);
            // On the upgrade tab the copper level always shows 0 and cannot take focus.
            mEtCopperMedal.setText(String.valueOf(0));
            mEtSilverMedal.setHint("未设置金额");
            mEtPlatinum.setHint("未设置金额");
            mEtDiamond.setHint("未设置金额");

            // Expects all three upgrade keys to be in mapData, as put there by queryDataSeccess or
            // keepData(0).
            if (!mapData.get("silver_upgrade").equals("")) {
                mEtSilverMedal.setText(mapData.get("silver_upgrade"));
            }
            if (!mapData.get("platinum_upgrade").equals("")) {
                mEtPlatinum.setText(mapData.get("platinum_upgrade"));
            }
            if (!mapData.get("diamond_upgrade").equals("")) {
                mEtDiamond.setText(mapData.get("diamond_upgrade"));
            }
        } else {
            //等级折扣
            mEtCopperMedal.setText("");
            // Copper becomes editable again on the discount tab and takes focus, so typing starts
            // there.
            mEtCopperMedal.setFocusableInTouchMode(true);
            mEtCopperMedal.setFocusable(true);
            mEtCopperMedal.requestFocus();

            mEtCopperMedal.setHint("单位：%");
            mEtSilverMedal.setHint("单位：%");
            mEtPlatinum.setHint("单位：%");
            mEtDiamond.setHint("单位：%");

            if (!TextUtils.isEmpty(mapData.get("copper_rate"))) {
                // A stored "90" is shown as "90%".
                mEtCopperMedal.setText(mapData.get("copper_rate") + "%");
            }
            if (!TextUtils.isEmpty(mapData.get("silver_rate"))) {
                mEtSilverMedal.setText(mapData.get("silver_rate") + "%");
            }
            if (!TextUtils.isEmpty(mapData.get("platinum_rate"))) {
                mEtPlatinum.setText(mapData.get("platinum_rate") + "%");
            }
            if (!TextUtils.isEmpty(mapData.get("diamond_rate"))) {
                mEtDiamond.setText(mapData.get("diamond_rate") + "%");
            }
        }

    }

    /**
     * Runs on each touch-down while some view has focus. On the discount tab it clamps the
     * whole-number value to 1..100 and makes sure it ends in %: "150" becomes "100%", "0" becomes
     * "1%" with a toast, and "85" becomes "85%". On the upgrade tab an empty or zero amount only
     * has its hint set. The keyboard is hidden afterwards.
     */
    private void setEtPercent(MotionEvent ev, EditText etCopperMedal) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                try {
                if (uiType == 1) {
                    if (etCopperMedal.getText().toString().isEmpty() || etCopperMedal.getText().toString().equals("")) {
                        etCopperMedal.setHint("单位：%");
                    } else {
                        if (Integer.parseInt(etCopperMedal.getText().toString().replace("%", "")) > 100) {
                            etCopperMedal.setText("100%");
                        }else if (Integer.parseInt(etCopperMedal.getText().toString().replace("%", "")) <1){
                            etCopperMedal.setText("1%");
                            ToastUtils.showShort(this,"最低折扣不能小于1%");
                        } else {
                            etCopperMedal.setText(etCopperMedal.getText().toString().contains("%") ? etCopperMedal.getText().toString() : (etCopperMedal.getText().toString() +"%"));
                        }
                    }
                } else {
                    if (etCopperMedal.getText().toString().equals("")) {
                        etCopperMedal.setHint("未设置金额");
                    } else {
                        if (Integer.parseInt(etCopperMedal.getText().toString().replace("%", "")) == 0) {
                            etCopperMedal.setHint("未设置金额");
                        }
                    }
                }
                } catch (NumberFormatException e) {
                    // Text that is not a whole number is left as typed.
                }
                // Hiding the keyboard sits outside the try, so it happens even when parsing fails.
                KeyboardUtils.hideSoftInput(this);
            }
        }
    }

    /**
     * Checks all four fields in turn on every event; setEtPercent acts only on ACTION_DOWN.
     */
    public void dealEvent(MotionEvent ev) {
        setEtPercent(ev, mEtCopperMedal);
        setEtPercent(ev, mEtDiamond);
        setEtPercent(ev, mEtSilverMedal);
        setEtPercent(ev, mEtPlatinum);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Normalising happens before the event reaches the touched view, and the event is then
        // always passed on to the normal dispatch.
        dealEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_right:
                //保存数据
                reQuestType = 1;
                keepData(uiType);
                mMemberRankSettingPresenter.loadRank();
                break;
            default:
                break;
        }
    }

    @Override
    public int requestType() {
        return reQuestType;
    }

    @Override
    public Map<String, String> queryParam() {
        // Returns the live map rather than a copy, so later keepData calls change what was
        // returned.
        return mapData;
    }

    @Override
    public void queryDataSeccess(MemberRankBean mMemberDetailBean) {
        this.mMMemberDetailBean = mMemberDetailBean;
        // A null result leaves the map and the fields untouched. Otherwise the rate keys come from
        // the bean's getI() part and the upgrade keys from getO(), replacing anything typed, and
        // the current tab is redrawn.
        if (mMMemberDetailBean != null) {
            //等级折扣
            mapData.put("copper_rate", String.valueOf(mMMemberDetailBean.getI().getCopper_rate()));
            mapData.put("silver_rate", String.valueOf(mMMemberDetailBean.getI().getSilver_rate()));
            mapData.put("platinum_rate", String.valueOf(mMMemberDetailBean.getI().getPlatinum_rate()));
            mapData.put("diamond_rate", String.valueOf(mMMemberDetailBean.getI().getDiamond_rate()));
            //等级升级
            mapData.put("platinum_upgrade", String.valueOf(mMMemberDetailBean.getO().getPlatinum_upgrade()));
            mapData.put("silver_upgrade", String.valueOf(mMMemberDetailBean.getO().getSilver_upgrade()));
            mapData.put("diamond_upgrade", String.valueOf(mMMemberDetailBean.getO().getDiamond_upgrade()));
            setEtData();
        }
    }

    @Override
    public void requestFail(String msg) {
        // A failure clears the save flag, and the presenter's message is shown as a short toast.
        reQuestType = 0;
        ToastUtils.showShort(this, msg);
    }
}
