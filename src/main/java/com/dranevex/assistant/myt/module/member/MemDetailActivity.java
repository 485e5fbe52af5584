/*
 * Shows one member record, passed in as the parcelable "data" extra, and lets the user edit its
 * contact fields, switch its state, raise its level and save. initData fills the widgets from the
 * record and creates the presenter and the reused note intent, so it has to run before any click
 * or save. The form lives in the widgets plus the fields states and intLevel, which keepParam
 * turns into the save parameters. The birthday is picked in a calendar screen started with request
 * code 1 and comes back through onActivityResult.
 */
package com.dranevex.assistant.myt.module.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.member.contract.KeepContract;
import com.dranevex.assistant.myt.module.member.entity.MemberBean;
import com.dranevex.assistant.myt.module.member.presenter.KeepPresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomImageView;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.Map;
import java.util.TreeMap;

public class MemDetailActivity extends BaseRxActivity implements KeepContract.KeepView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    CustomTextView mTvRight;
    @Bind(R.id.tv_serial)
    TextView mTvSerial;
    @Bind(R.id.iv_switch)
    CustomImageView mIvSwitch;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.bt_recharge)
    Button mBtRecharge;
    @Bind(R.id.tv_expend)
    TextView mTvExpend;
    @Bind(R.id.bt_expend)
    Button mBtExpend;
    @Bind(R.id.tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.tv_join_date)
    TextView mTvJoinDate;
    @Bind(R.id.et_tel)
    TextView mEtTel;
    @Bind(R.id.et_birthday)
    EditText mEtBirthday;
    @Bind(R.id.et_emails)
    EditText mEtEmails;
    @Bind(R.id.et_qq)
    EditText mEtQq;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.et_remark)
    EditText mEtRemark;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.sn_member)
    Spinner mSnMember;
    /**
     * TreeMap that is cleared and refilled on each keepParam call, so every call returns the same
     * map object, with its keys in sorted order.
     */
    private Map<String,String> map;
    private KeepPresenter mMemberDetailPresenter;
    /**
     * Member state as sent under "isNormal": 1 shows the qiyong icon and any other value shows
     * jinyong.
     */
    private int states;
    /**
     * One-based level sent as "level"; it starts at 0, so the first spinner callback is always
     * accepted and sets it to position + 1.
     */
    private int intLevel;
    private MemberBean.IBean.DataBean mDataBean;
    private Intent mIntent;

    @Override
    public int bindView() {
        return R.layout.activity_mem_detail;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // One intent is reused for both note buttons: "serial" is set once below and "type" is
        // overwritten on each click.
        mIntent = new Intent(this,MemCommonNoteActivity.class);
        // Every later line reads this record, so the screen cannot start without the "data" extra.
        mDataBean=getIntent().getParcelableExtra("data");
        map=new TreeMap<>();
        mTvTitle.setText("会员详情");
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setPermission(getResources().getString(R.string.main_goods_member_editor));
        mTvJoinDate.setText(DateTimeUtils.formatSeconds(mDataBean.getCreateTime()));
        mTvSerial.setText(String.valueOf(mDataBean.getId()));
        mTvBalance.setText(mDataBean.getRemain());
        mTvExpend.setText(mDataBean.getSpent());
        mTvIntegral.setText(String.valueOf(mDataBean.getScore()));
        mEtTel.setText(String.valueOf(mDataBean.getPhone()));
        mEtBirthday.setText(mDataBean.getBirthday());
        mEtEmails.setText(mDataBean.getEmail());
        mEtQq.setText(String.valueOf(mDataBean.getQq()));
        mEtAddress.setText(mDataBean.getAddress());
        mEtName.setText(mDataBean.getName());
        mEtRemark.setText(mDataBean.getRemark());
        states=mDataBean.getState();
        mIvSwitch.setImageResource(states == 1?  R.drawable.qiyong :R.drawable.jinyong);
        // The serial comes from the text just written from the member id, so both note buttons
        // pass on the same number.
        mIntent.putExtra("serial",mTvSerial.getText().toString());
        mSnMember.setDropDownVerticalOffset(90);
        // Stored levels start at 1 and spinner positions at 0, so level 3 selects position 2.
        mSnMember.setSelection(mDataBean.getLevel()-1);
        // The presenter is created last, after all widgets hold the record's values that keepParam
        // will read.
        mMemberDetailPresenter=new KeepPresenter(this);
    }
    private int toastCiShu;
    @Override
    public void initListener() {
        super.initListener();
        mSnMember.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position is zero-based and intLevel one-based, so with intLevel 3 picking
                // position 1 is refused and the selection is reset to 2. That reset fires this
                // listener again with 2 < 3, so the refusal branch runs twice per attempt, and the
                // parity counter shows the toast only on the first of the pair.
                if(position<intLevel){
                    mSnMember.setSelection(mDataBean.getLevel()-1);
                    intLevel=mDataBean.getLevel();
                    if (toastCiShu%2 ==0){
                        ToastUtils.showShort(MemDetailActivity.this,"不能降低会员等级");
                    }
                    toastCiShu++;
                }else{
                    // Equal or higher choices are accepted; position 3 gives level 4.
                    intLevel=position+1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
    }

    @Override
    public void keepDataSeccess(String s) {
        ToastUtils.showShort(this,s);
    }

    @Override
    public Map<String, String> keepParam() {
        map.clear();
        map.put("MemberNumber",mTvSerial.getText().toString());
        map.put("isNormal",String.valueOf(states));
        map.put("phone",mEtTel.getText().toString());
        map.put("birthday",mEtBirthday.getText().toString());
        map.put("email",mEtEmails.getText().toString());
        map.put("qqNumber",mEtQq.getText().toString());
        map.put("address",mEtAddress.getText().toString());
        map.put("remark",mEtRemark.getText().toString());
        map.put("name",mEtName.getText().toString());
        map.put("level",String.valueOf(intLevel));
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request code 1 matches the calendar started from the birthday field; any result that
            // has data updates the birthday, whatever the result code, and a missing "time" extra
            // arrives as 0.
            if (requestCode == 1) {
                long l = data.getLongExtra("time", 0);
                String time = DateTimeUtils.formatDotDate(l);
                mEtBirthday.setText(time);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_switch,R.id.bt_recharge, R.id.bt_expend, R.id.et_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Saving is blocked until the phone text passes the mobile number check, and
                // nothing is sent to the presenter before that.
                if (!DeviceUtils.isMobileNumber(mEtTel.getText().toString())){
                    ToastUtils.showShort(this,"请输入正确电话号码");
                    return;
                }
                mMemberDetailPresenter.loadKeep();
                break;
            case R.id.iv_switch:
                // Flips between 1 and 0; any stored state other than 1, such as 2, becomes 1 on
                // the first tap.
                states=(states==1?0:1);
                mIvSwitch.setImageResource(states == 1?  R.drawable.qiyong :R.drawable.jinyong);
                break;
            case R.id.bt_recharge:
                // Type 0 opens the notes for recharge and type 1 for spending, both with the
                // serial set in initData.
                mIntent.putExtra("type",0);
                startActivity(mIntent);
                break;
            case R.id.bt_expend:
                mIntent.putExtra("type",1);
                startActivity(mIntent);
                break;
            case R.id.et_birthday:
                Intent intent = new Intent(this, MD_Calendar_Activity.class);
                // Mode 1 is passed to the calendar, and request code 1 ties its reply to the
                // birthday branch of onActivityResult.
                intent.putExtra("mode", 1);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void requestFail(String error) {
        ToastUtils.showShort(this, error);
    }
}
