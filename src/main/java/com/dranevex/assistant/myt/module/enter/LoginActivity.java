/*
 * Runs the login screen: the user picks the admin or employee identity, enters an account, a
 * password and, for employees, a store id, and login() on a LoginPresenter starts the request. The
 * presenter drives the screen through the LoginView callbacks, reading the fields via
 * requestParam, showing and hiding the progress dialog, and reporting requestSeccess or
 * requestFail. The is_admin flag set by the radio group feeds both the request parameters and the
 * push alias chosen after success. Saved preferences prefill the form at start, and when a name
 * and password are both stored they log in at once. A layout listener slides the form up and
 * shrinks the logo while the soft keyboard is shown.
 */
package com.dranevex.assistant.myt.module.enter;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.enter.contract.LoginContract;
import com.dranevex.assistant.myt.module.enter.presenter.LoginPresenter;
import com.dranevex.assistant.myt.utils.AnimationUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.SoftKeyboardAdjuster;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

public class LoginActivity extends BaseRxActivity implements LoginContract.LoginView{
    @Bind(R.id.rb_admin)
    RadioButton mRbAdmin;
    @Bind(R.id.rb_employee)
    RadioButton mRbEmployee;
    @Bind(R.id.rg_identity)
    RadioGroup mRgIdentity;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.et_zhanghao)
    EditText mEtZhanghao;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_id)
    EditText mEtId;
    @Bind(R.id.logo)
    TextView mLogo;
    @Bind(R.id.id_line)
    View mIdLine;
    @Bind(R.id.ll_view)
    View llView;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.activity_login)
    RelativeLayout mActivityLogin;
    @Bind(R.id.zhanghao_delete)
    LinearLayout mZhanghaoDelete;
    @Bind(R.id.mima_delete)
    LinearLayout mMimaDelete;
    @Bind(R.id.scrollview)
    ScrollView mScrollview;

    /**
     * 1 for admin, 0 for employee; it is sent as the is_admin parameter and decides which field
     * becomes the push alias.
     */
    private int is_admin = 1;

    private LoginPresenter mLoginPresenter;
    /**
     * Logo scale handed to the keyboard animation: 0.6 for admin and 0.4 for employee, set
     * whenever the identity changes.
     */
    private float scale = 0.6f;
    /**
     * Never reassigned, so any shrink or growth of the scroll view's bottom counts as the keyboard
     * showing or hiding.
     */
    private int keyHeight = 0; //软键盘高度
    private Dialog mLoginShow;

    /**
     * Ties a field's text to its clear button and, for the account field only, adds the keyboard
     * layout listener. It is called once for each of the two fields, and any field other than the
     * account field is treated as the password field.
     */
    private void showDeleteKey(EditText et) {

        final int id = et.getId();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing one character gives length 1 and shows the clear button; deleting the
                // last character gives 0 and hides it, with INVISIBLE keeping its space in the
                // layout.
                if (s.length()>0){
                    if (id==R.id.et_zhanghao){
                        mZhanghaoDelete.setVisibility(View.VISIBLE);
                    }else {
                        mMimaDelete.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (id==R.id.et_zhanghao){
                        mZhanghaoDelete.setVisibility(View.INVISIBLE);
                    }else {
                        mMimaDelete.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Returning true consumes every touch, so the user cannot drag the scroll view; the second
        // call of this method replaces the listener with an identical one.
        mScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Registered only for the account field, so the keyboard listener is added once and not
        // twice.
        if (id == R.id.et_zhanghao) mScrollview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Zero bottoms are skipped because they come before the first real layout. For
                // example, bottom drops from 1800 to 1100 with llView's bottom at 1400, so dis is
                // 300 and the form animates up by 300 pixels.
                if(oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyHeight)){
                    //软键盘弹出
                    int dis = llView.getBottom() - bottom;
                    // The form moves only when its bottom would sit below the new visible bottom;
                    // a form already above the keyboard stays put.
                    if(dis > 0){
                        ObjectAnimator animator = ObjectAnimator.ofFloat(llView, "translationY", 0.0f, -dis);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        AnimationUtils.hideAnimation(mLogo,scale,dis);
                    }


                }else if(oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)){
                    //软件盘隐藏
                    int dis = llView.getBottom() - oldBottom;
                    // getBottom ignores translation, so with the same numbers reversed (oldBottom
                    // 1100, llView bottom 1400) dis is again 300, and the form animates from its
                    // current offset back to 0.
                    if(dis > 0){
                        ObjectAnimator animator = ObjectAnimator.ofFloat(llView, "translationY", llView.getTranslationY(), 0.0f);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        AnimationUtils.showAnimation(mLogo,scale);
                    }

                }
            }
        });

    }

    @Override
    public int bindView() {
        return R.layout.activity_login;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void hideDialog() {
        mLoginShow.dismiss();

    }

    @Override
    public void initData() {
        super.initData();

        setTranslucentStatus();
        mLoginPresenter = new LoginPresenter(this);

        showDeleteKey(mEtZhanghao);
        showDeleteKey(mEtPassword);

        SoftKeyboardAdjuster.attach(this);

        // Login mode "0" restores the employee layout and the saved store id; any other value, or
        // none, keeps the admin default with is_admin at 1.
        if(LoginPrefs.getLoginMode()!=null&&LoginPrefs.getLoginMode().equals("0")){
            mRgIdentity.check(R.id.rb_employee);
            mLine1.setVisibility(View.INVISIBLE);
            mLine2.setVisibility(View.VISIBLE);
            mEtId.setVisibility(View.VISIBLE);
            mIdLine.setVisibility(View.VISIBLE);
            is_admin = 0;
            if(LoginPrefs.getLoginStoreId()!=null){
                mEtId.setText(LoginPrefs.getLoginStoreId());
            }
        }
        // When a name and a password are both saved, the form is filled and login starts without a
        // tap.
        if (LoginPrefs.getLoginName() != null) {
            mEtZhanghao.setText(LoginPrefs.getLoginName());
            if(LoginPrefs.getLoginPassword()!=null){
                mEtPassword.setText(LoginPrefs.getLoginPassword());
                mLoginPresenter.login();
            }
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        mRgIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As admin the password is the last input, so its keyboard action is Done, which
                // the editor listener turns into a login. As employee it is Next, which moves on
                // to the store id field.
                if (checkedId == R.id.rb_admin) {
                    scale=0.6f;
                    is_admin = 1;
                    mEtPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mEtPassword.setSingleLine(true);
                    mLine1.setVisibility(View.VISIBLE);
                    mLine2.setVisibility(View.INVISIBLE);
                    mEtId.setVisibility(View.GONE);
                    mIdLine.setVisibility(View.INVISIBLE);
                } else {
                    scale=0.4f;
                    mEtPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    mEtPassword.setSingleLine(true);
                    is_admin = 0;
                    mLine1.setVisibility(View.INVISIBLE);
                    mLine2.setVisibility(View.VISIBLE);
                    mEtId.setVisibility(View.VISIBLE);
                    mIdLine.setVisibility(View.VISIBLE);
                }
                // Switching identity clears the id and password fields, so entries typed under one
                // identity are not carried over to the other.
                mEtId.setText("");
                mEtPassword.setText("");
                mEtPassword.setInputType(129);
            }
        });
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false lets the default action handling run after login has been
                // started.
                if (actionId== EditorInfo.IME_ACTION_DONE){
                    mLoginPresenter.login();
                }
                return false;
            }
        });
        mEtId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // For employees the store id is the last input, so Done here also starts the
                // login.
                if (actionId== EditorInfo.IME_ACTION_DONE){
                    mLoginPresenter.login();
                }
                return false;
            }
        });
    }

    /**
     * Single handler for the three views bound with click listeners. Clearing a field also hides
     * the keyboard, and the text watcher then hides that field's clear button because the text is
     * now empty.
     */
    @OnClick({R.id.zhanghao_delete, R.id.bt_login, R.id.mima_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhanghao_delete:
                mEtZhanghao.setText("");
                KeyboardUtils.hideKeyboard(mEtZhanghao,this);
                break;
            case R.id.mima_delete:
                mEtPassword.setText("");
                KeyboardUtils.hideKeyboard(mEtPassword,this);
                break;
            case R.id.bt_login:
                mLoginPresenter.login();
                break;
            default:
                break;
        }
    }
    //返回键：广播通知关闭整个应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press counts, not repeats from holding the key. The broadcast goes
        // to any receivers of that action, then this screen finishes and returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.setAction("com.itzxx.finish.app");
            sendBroadcast(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void requestFail(String reason) {
        ToastUtils.showShort(this,reason);
    }

    @Override
    public Map<String, String> requestParam() {
        // Four login fields are added to the shared base map. store_id is put in for both
        // identities and holds the id field's text even while that field is hidden.
        Map<String,String> params = CommonParams.getParams();
        params.put("is_admin",String.valueOf(is_admin));
        params.put("username",mEtZhanghao.getText().toString());
        params.put("password",mEtPassword.getText().toString());
        params.put("store_id",mEtId.getText().toString());
        return params;
    }

    @Override
    public void requestSeccess(String data) {

        //极光推送激活准备
        JPushInterface.setDebugMode(true);
        JPushInterface.init(DeviceUtils.getAppContext());
        // The push alias is the account name for admins and the store id for employees, matching
        // the identity that just logged in.
        JPushInterface.setAlias(DeviceUtils.getAppContext(), is_admin == 1 ? mEtZhanghao.getText().toString() : mEtId.getText().toString(), null);

        mLoginShow.dismiss();
        // Any stored user info is cleared first and then replaced by the response string.
        LoginPrefs.clearLoginUserInfo();
        LoginPrefs.setLoginUserInfo(data);
        ToastUtils.showShort(this,"登录成功");
        KeyboardUtils.hideKeyboard(this);
        startAnActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so going back from the main screen does not return
        // here.
        finish();

    }

    @Override
    public void showDialog() {
        // The dialog is kept so that hideDialog and requestSeccess can dismiss it later.
        mLoginShow = d.a("登录中...").a(this).a();
    }



}
