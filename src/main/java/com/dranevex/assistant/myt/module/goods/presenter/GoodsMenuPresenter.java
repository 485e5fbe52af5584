/*
 * Drives the goods management home screen of an activity. It turns a menu position into a guarded
 * screen change or a server action, and it picks the starting tab from the stored user
 * permissions. The clear-all entry first opens a dialog that asks for an admin account and
 * password. That input goes through submitAdminVerify, which reports back to the view's
 * verifyAdminSeccess. Every server request follows one pattern: signed params, the call on an IO
 * thread, the reply on the main thread, and a lifecycle bound to the activity, with r equal to
 * 1000 meaning success.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsCategorySettingsActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsDestroyActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsLogActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeRecycleActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HzHomeTakeAwayAuditActivity;
import com.dranevex.assistant.myt.module.goods.contract.GoodsManagementContract;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.Md5Utils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsMenuPresenter extends BasePresenter<GoodsManagementContract.GoodsManagementCallback> {

    private GoodsManagementContract.GoodsManagementCallback view;
    private RxAppCompatActivity activity;
    /**
     * Created once in the constructor and reused by every admin verification from the dialog. Each
     * submit overwrites username and password in this same map, so an earlier attempt's values are
     * replaced, not added to.
     */
    private Map<String, String> params;

    public GoodsMenuPresenter(GoodsManagementContract.GoodsManagementCallback view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
        params = CommonParams.newParams();
    }

    // 处理菜单项点击
    public void handleMenuItem(int position) {
        // Positions 0 to 6 map to menu entries, and any other value falls to default and does
        // nothing. Entries 0 to 5 go no further when checkPermission returns false.
        switch (position) {
            case 0:  // 商品日志
                if (BaseActivity.checkPermission(activity, activity.getResources().getString(R.string.main_goods_log))) {
                    activity.startActivity(new Intent(activity, HomeGoodsLogActivity.class));
                }
                break;
            case 1:  // 分类设置
                if (BaseActivity.checkPermission(activity, activity.getResources().getString(R.string.main_goods_category))) {
                    activity.startActivity(new Intent(activity, HomeGoodsCategorySettingsActivity.class));
                }
                break;
            case 2:  // 商品销毁
                if (BaseActivity.checkPermission(activity, activity.getResources().getString(R.string.main_goods_net))) {
                    // The destroy screen also needs a stored invoicing version time. Null or the
                    // string "0" counts as missing; for example, "0" shows the update toast
                    // instead of opening the screen.
                    String versionTime = LoginPrefs.getInvoicingVersionTime();
                    if (versionTime != null && !versionTime.equals("0")) {
                        activity.startActivity(new Intent(activity, HomeGoodsDestroyActivity.class));
                    } else {
                        ToastUtils.showLong(activity, "请先更新收银版本!!!");
                    }
                }

                break;
            case 3: //  清空所有商品
                if (BaseActivity.checkPermission(activity, activity.getResources().getString(R.string.main_goods_clear))) {
                    // Clearing goods does not start here. The user first passes the admin dialog,
                    // whose verify button sends the credentials through submitAdminVerify.
                    showAdminVerifyDialog();
                }

                break;
            case 4:   // 回收商品
                if (BaseActivity.checkPermission(activity, activity.getResources().getString(R.string.main_goods_recycling))) {
                    activity.startActivity(new Intent(activity, HomeRecycleActivity.class));
                }

                break;
            case 5: // 全部商品设置为外卖
                if (BaseActivity.checkPermission(activity, activity.getResources().getString(R.string.main_goods_all_take_out))) {
                    // setAllTakeAway runs only from the b() override of this callback; the a() and
                    // c() overrides are empty.
                    d.a("温馨提示", "确定要将全部商品设置为外卖吗？", new b() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void b() {
                            setAllTakeAway();

                        }

                        @Override
                        public void c() {

                        }
                    }).a(activity).a(false).a("取消", "确定").a();
                }
                break;
            case 6:
                // Position 6 starts HzHomeTakeAwayAuditActivity directly; no checkPermission call
                // comes before it.
                activity.startActivity(new Intent(activity, HzHomeTakeAwayAuditActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Picks the first tab the stored permission string allows, checking in the order goods, stock,
     * replenish. The radio button and the ViewPager page are set together so they stay in step.
     * Matching is by substring, so a string holding both the goods and stock names selects tab 0.
     */
    public void syncTabSelection(RadioGroup group, ViewPager viewPager) {
        String result = LoginPrefs.getUserPermission();
        if (result.contains(activity.getResources().getString(R.string.main_goods_manager_my))) {
            group.check(R.id.rb_goods);
            viewPager.setCurrentItem(0);
        } else if (result.contains(activity.getResources().getString(R.string.main_goods_manager_stock))) {
            group.check(R.id.rb_stock);
            viewPager.setCurrentItem(1);
        } else if (result.contains(activity.getResources().getString(R.string.main_goods_manager_replenish))) {
            group.check(R.id.rb_replenish);
            viewPager.setCurrentItem(2);
        } else {
            // Reached when none of the three permission names occurs in the string, which makes
            // the supplier tab, page 3, the fallback.
            group.check(R.id.rb_supplier);
            viewPager.setCurrentItem(3);
        }
    }


    // 提交验证管理员
    public void submitAdminVerify(final Map<String, String> adminParams) {
        // adminParams is final because the observer reads its username back after the reply. The
        // success callback receives the server's i text together with that name.
        CommonParams.getService().verifyAdmin(CommonParams.sign(adminParams), adminParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Only r equal to 1000 counts as a passed check; any other code reports
                        // the server's i message as a failure.
                        if (info.getR() == 1000) {
                            view.verifyAdminSeccess(info.getI(), adminParams.get("username"));
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }


    /**
     * 清空全部商品
     */
    public void clearAllGoods() {
        d.a("温馨提示", "确定要清空所有商品吗？", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                // The request is built only inside the b() override, with a fresh map that holds
                // only what CommonParams.newParams() puts in.
                Map<String, String> params = CommonParams.newParams();
                CommonParams.getService().clearAllGoods(CommonParams.sign(params), params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(activity.<BaseInfo>bindToLifecycle())
                        .subscribe(new BaseObserver<BaseInfo>() {
                            @Override
                            public void onSuccess(BaseInfo info) {
                                if (info.getR() == 1000) {
                                    view.deleteAllGoodSeccess(info.getI());
                                } else {
                                    view.requestFail(info.getI());
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                view.requestFail(msg);
                            }
                        });

            }

            @Override
            public void c() {

            }
        }).a(activity).a(false).a("取消", "确定").a();

    }

    //全部商品设置成外卖
    public void setAllTakeAway() {
        // A local map, not the params field, so this request never carries the username or
        // password that admin verification leaves there.
        Map<String, String> params = CommonParams.newParams();
        // The payload is id set to "-1" plus a JSON string under i, here {"takeaway":"1"}.
        params.put("id", "-1");
        try {
            JSONObject param = new JSONObject();
            param.put("takeaway", "1");
            params.put("i", param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonParams.getService().batchUpdateStoreGoods(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            view.deleteAllGoodSeccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }


    /**
     * 显示管理员验证Dialog
     */
    public void showAdminVerifyDialog() {
        // Reuses the dialog_stack_warehouse layout for the admin check. The extra labels and the
        // second field are hidden, which leaves the account field and et3 for the password.
        final Dialog dialog = new Dialog(activity);
        View view = View.inflate(activity, R.layout.dialog_stack_warehouse, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        final EditText account = (EditText) view.findViewById(R.id.et_1);
        EditText et2 = (EditText) view.findViewById(R.id.et_2);
        final EditText et3 = (EditText) view.findViewById(R.id.et_3);

        TextView numberName = (TextView) view.findViewById(R.id.number_name);
        TextView priceName = (TextView) view.findViewById(R.id.price_name);
        TextView inName = (TextView) view.findViewById(R.id.in_name);
        String verifyAdmin = LoginPrefs.getVerifyAdmin();
        // A stored admin name is filled in; when none is stored, the field stays empty for typing.
        if (verifyAdmin != null) {
            account.setText(verifyAdmin);
        }

        numberName.setVisibility(View.GONE);
        priceName.setVisibility(View.GONE);
        inName.setVisibility(View.GONE);
        title.setText("请先验证管理员身份");
        account.setHint("请输入管理员帐号");
        et3.setHint("请输入密码");
        // The password input type masks the text typed into et3.
        et3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et2.setVisibility(View.GONE);
        Button cancel = (Button) view.findViewById(R.id.btn_1);
        Button determine = (Button) view.findViewById(R.id.btn_2);
        determine.setText("验证");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftKeyboard(account, activity);
                dialog.dismiss();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; otherwise a toast asks for them and the dialog
                // stays open for another try.
                if (account.getText().toString().isEmpty() || et3.getText().toString().isEmpty()) {
                    ToastUtils.showShort(activity, "请先填写帐号密码");
                } else {
                    params.put("username", account.getText().toString());
                    // Only the Md5Utils.md5 result of the password goes into the map, not the
                    // typed text.
                    String passMD5 = Md5Utils.md5(et3.getText().toString());
                    params.put("password", passMD5);
                    submitAdminVerify(params);
                    // The dialog closes as soon as the request starts, so the user learns the
                    // outcome only through the view callbacks.
                    dialog.dismiss();
                    KeyboardUtils.hideSoftKeyboard(account, activity);
                }
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }
}
