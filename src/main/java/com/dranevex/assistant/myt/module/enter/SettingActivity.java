/*
 * Edits the settings and logo of one store device, starting from the DeviceBean passed in the
 * "device" extra. initData fills the form from that bean and asks the presenter for settings,
 * whose reply shows the balance. The pickers, the store-type spinner and the map screen write
 * their choices straight into mDeviceBean, while the text fields and switch are copied into it
 * only when getSubmitData runs. Saving validates the form and calls submitDevice; on success the
 * cached login JSON is rewritten and the screen finishes with result 55. A new logo passes through
 * the image picker, a JPEG on external storage and uploadFiles, and the upload's success reloads
 * settings with isUpDateInfo set so the returned logo reaches the cache.
 */
package com.dranevex.assistant.myt.module.enter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.enter.contract.DeviceContract;
import com.dranevex.assistant.myt.module.enter.entity.LocationInfo;
import com.dranevex.assistant.myt.module.enter.entity.SettingInfo;
import com.dranevex.assistant.myt.module.enter.entity.UserInfo;
import com.dranevex.assistant.myt.module.enter.presenter.DevicePresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.ColorSpinnerAdapter;
import com.dranevex.assistant.myt.widgets.permission.CustomImageView;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingActivity extends BaseRxActivity implements DeviceContract.DeviceView {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    CustomTextView mTvRight;
    @Bind(R.id.img_setting_management_showphoto)
    CustomImageView mImgSettingManagementShowphoto;
    @Bind(R.id.tv_setting_management_money)
    TextView mTvSettingManagementMoney;
    @Bind(R.id.tv_md_settingmanagement_showAccount)
    TextView mTvMdSettingmanagementShowAccount;
    @Bind(R.id.tv_md_settingmanagement_showArea)
    TextView mTvMdSettingmanagementShowArea;
    @Bind(R.id.tv_setting_management_toReSetPassWord)
    TextView mTvSettingManagementToReSetPassWord;
    @Bind(R.id.tv_setting_management_storename)
    EditText mTvSettingManagementStorename;
    @Bind(R.id.tv_shopType_BL)
    TextView mTvShopTypeBL;
    @Bind(R.id.rel_showPop)
    RelativeLayout mRelShowPop;
    @Bind(R.id.tv_setting_management_sddress)
    TextView mTvSettingManagementSddress;
    @Bind(R.id.tv_setting_management_phonenumber)
    EditText mTvSettingManagementPhonenumber;
    @Bind(R.id.et_setting_management_starttime)
    EditText mEtSettingManagementStarttime;
    @Bind(R.id.et_setting_management_endtime)
    EditText mEtSettingManagementEndtime;
    @Bind(R.id.switch1)
    Switch mSwitch1;
    @Bind(R.id.et_setting_management_moblicrange)
    TextView mEtSettingManagementMoblicrange;
    @Bind(R.id.et_setting_management_startmoney)
    EditText mEtSettingManagementStartmoney;
    @Bind(R.id.et_setting_management_addmoney)
    EditText mEtSettingManagementAddmoney;
    @Bind(R.id.bt_quit)
    Button btQuit;
    @Bind(R.id.rel_toshowthePoP)
    Spinner mSpinner;
    /**
     * Store-type labels from R.array.setting_store_type; the spinner adapter and the selection
     * listener both use the same positions into this array.
     */
    private String[] mMItems;
    /**
     * Working copy of the device being edited: read from the intent, changed in place by the
     * dialogs, the spinner and getSubmitData, and written back to LoginPrefs after a successful
     * submit.
     */
    private UserInfo.IBean.DeviceBean mDeviceBean;
    private DevicePresenter mSettingPresenter;
    /**
     * JPEG written by saveBitmapFile for the pending logo upload; getFiles reads it, so it must be
     * set before uploadFiles is called.
     */
    private File mFile;
    /**
     * Local path of the cropped image returned by the picker under request code 11.
     */
    private String mImageHeaderUrl;
    /**
     * Set once a logo upload succeeds and never cleared afterwards; it makes requestDeviceSeccess
     * copy the returned logo into the cached login data instead of only showing the balance.
     */
    private boolean isUpDateInfo;

    /**
     * mDeviceBean must be present in the intent, because the form setup below dereferences it
     * without a check.
     */
    @Override
    public void initData() {
        super.initData();
        //获取设备信息
        mDeviceBean = getIntent().getParcelableExtra("device");

        mTvRight.setVisibility(View.VISIBLE);
        mTvTitle.setText("管理设置");
        mTvRight.setText("保存");
        mTvRight.setPermission(getResources().getString(R.string.main_setting) );

        mTvMdSettingmanagementShowAccount.setText(mDeviceBean.getZhanghao());
        mTvMdSettingmanagementShowArea.setText(mDeviceBean.getZhanghaoAddress());

        mTvSettingManagementStorename.setText(mDeviceBean.getCompany());
        mTvSettingManagementSddress.setText(mDeviceBean.getAddress());
        mTvSettingManagementPhonenumber.setText(mDeviceBean.getPhone());
        mEtSettingManagementStarttime.setText(mDeviceBean.getOpenTime());
        mEtSettingManagementEndtime.setText(mDeviceBean.getCloseTime());
        mEtSettingManagementStartmoney.setText(mDeviceBean.getDeliverLimit());
        mEtSettingManagementAddmoney.setText(mDeviceBean.getDeliverCost());
        // Delivery is stored as an int: 1 checks the switch and any other value leaves it off;
        // getSubmitData writes back 1 or 0.
        mSwitch1.setChecked(mDeviceBean.getDelivery() == 1);
        // Shows the stored delivery range using the same labels that the range dialog offers.
        setDeliveryRange();
        // The bean's logo value is turned into a URL by ImageUrls and loaded as a round avatar.
        ImageLoader2.loadCircleAvatar(this, ImageUrls.logoUrl(mDeviceBean.getLogo()),mImgSettingManagementShowphoto);
        mMItems = getResources().getStringArray(R.array.setting_store_type);
        ColorSpinnerAdapter adapter = new ColorSpinnerAdapter(this, mMItems);
        adapter
                .setDropDownViewResource((android.R.layout.simple_spinner_dropdown_item));
        mSpinner.setDropDownVerticalOffset(DeviceUtils.dpToPx(45));
        // The adapter must be in place before the selection below, which maps industry id 3 to
        // position 2 and an id of 0 to position 0.
        mSpinner.setAdapter(adapter);
        //行业ID从1开始,下拉列表下标从0开始
        mSpinner.setSelection(mDeviceBean.getIndustry_id() != 0 ? mDeviceBean.getIndustry_id() - 1 : 0);

        mSettingPresenter = new DevicePresenter(this);
        // Fetches the settings; the reply handled in requestDeviceSeccess fills in the balance.
        mSettingPresenter.loadSettings();
    }

    @Override
    public void initListener() {
        super.initListener();
        // A Spinner also reports its initial selection to this listener, so the type label is
        // filled in even if the user never opens the list.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mMItems directly because the adapter was built from the same
                // array; position 2, for example, becomes industry id 3.
                mTvShopTypeBL.setText(mMItems[i]);
                //下拉列表下标从0开始,行业ID从1开始,所以加1
                mDeviceBean.setIndustry_id(i + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public int bindView() {
        return R.layout.activity_setting;
    }


    /* ================================程序生命周期============================= */


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored for both request codes, leaving the form and the bean
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    // Only the first returned path is used, which matches the picker's maxNum(1).
                    mImageHeaderUrl = data.getStringArrayListExtra("result").get(0);
                    setPicToView();
                    break;
                case 4:
                    if (data != null) {
                        LocationInfo locationInfo = (LocationInfo) data.getSerializableExtra("locationInfo");
                        // Coordinates are stored as strings formatted with the "#0.000000"
                        // pattern; showTXmap parses them back with Double.valueOf, so the stored
                        // text has to stay numeric.
                        mDeviceBean.setLat(DateTimeUtils.formatWithPattern("" + locationInfo.getLatitude(), "#0.000000"));
                        mDeviceBean.setLng(DateTimeUtils.formatWithPattern("" + locationInfo.getLongitude(), "#0.000000"));
                        mDeviceBean.setAddress(locationInfo.getAddressName());
                        // The chosen address updates both the bean and the visible field;
                        // showTXmap later reads the field, not the bean, as the map's starting
                        // address.
                        mTvSettingManagementSddress.setText(locationInfo.getAddressName());
                    }
                    break;
            }
        }
    }

    /* ================================XML的监听类============================= */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.img_setting_management_showphoto,
            R.id.tv_setting_management_sddress,
            R.id.et_setting_management_starttime,
            R.id.et_setting_management_endtime,
            R.id.et_setting_management_moblicrange,
            R.id.bt_quit})
    public void onClick(View view) {

        // The ids here must match both the @OnClick list and the listeners attached by the binder;
        // an id handled by neither does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                submitDealData();
                break;
            case R.id.img_setting_management_showphoto:
                // requestEach emits one Permission per requested name, so accept runs twice, once
                // for the camera and once for storage.
                RxPermissions rxPermissions = new RxPermissions(this);//需要两个权限。一个是相机一个是SD卡的读写
                rxPermissions.requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    // The picker opens only on the storage permission's grant
                                    // event; a granted camera alone opens nothing, while each
                                    // denied permission shows its own toast, so denying both shows
                                    // it twice.
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                        ImgSelConfig config = new ImgSelConfig.Builder(SettingActivity.this,loader)
                                                // 是否多选
                                                .multiSelect(false)
                                                // “确定”按钮文字
                                                .btnText("")
                                                // 状态栏颜色
                                                .statusBarColor(Color.parseColor("#ff6e3e"))
                                                .title("图片")
                                                .titleColor(Color.WHITE)
                                                .titleBgColor(Color.parseColor("#ff6e3e"))
                                                .cropSize(1, 1, 150, 150)
                                                .needCrop(true)
                                                .needCamera(true)
                                                // 最大选择图片数量
                                                .maxNum(1)
                                                .build();

                                        // Request code 11 ties the picker's result to the matching
                                        // case in onActivityResult.
                                        ImgSelActivity.startActivity(SettingActivity.this, config, 11);
                                    }
                                } else {
                                    ToastUtils.showShort(SettingActivity.this, "您未开启相关权限，无法正常使用");
                                }
                            }
                        });
                break;
            case R.id.tv_setting_management_sddress:
                showTXmap();
                break;
            case R.id.et_setting_management_starttime:
                showTimePickerDialog(mEtSettingManagementStarttime);
                break;
            case R.id.et_setting_management_endtime:
                showTimePickerDialog(mEtSettingManagementEndtime);
                break;
            case R.id.et_setting_management_moblicrange:
                showMobDistance();
                break;
            case R.id.bt_quit:
                //退出账号
                LoginPrefs.clearLoginPasswordAndStore();
                // The saved login data is cleared first, then the login screen starts and this one
                // finishes so Back does not return to it.
                startAnActivity(new Intent(this, LoginActivity.class));
                finish();

                break;
        }
    }

    /* ================================程序回调============================= */
    @Override
    public void requestDeviceSeccess(SettingInfo bean) {
        // Runs for every loadSettings reply, so the balance, prefixed with the yuan sign, is
        // refreshed each time.
        mTvSettingManagementMoney.setText("￥" + bean.getI().getBalance());
        // Before any successful upload the reply only refreshes the balance; after one, the
        // returned logo is also written to the cached user and device JSON.
        if (isUpDateInfo) {
            String loginUserInfo = LoginPrefs.getLoginUserInfo();
            String loginDeviceInfo = LoginPrefs.getLoginDeviceInfo();
            UserInfo userInfo = GsonUtils.fromJson(loginUserInfo, UserInfo.class);
            UserInfo.IBean.DeviceBean currentDeviceBean = GsonUtils.
                    fromJson(loginDeviceInfo, UserInfo.IBean.DeviceBean.class);
            // Cached devices are matched by company name, unlike submitDeviceSeccess, which
            // matches by device id; the first match gets the logo and the loop stops, and without
            // a match nothing is written.
            for (int i = 0; i < userInfo.getI().getDevice().size(); i++) {
                if (userInfo.getI().getDevice().get(i).getCompany().equals(bean.getI().getCompany())) {
                    userInfo.getI().getDevice().get(i).setLogo(bean.getI().getLogo());
                    currentDeviceBean.setLogo(bean.getI().getLogo());
                    mDeviceBean.setLogo(bean.getI().getLogo());
                    // Both JSON strings are rebuilt and saved together inside the match branch, so
                    // the cached user list and the current device are updated as a pair.
                    loginDeviceInfo = GsonUtils.toJson(currentDeviceBean);
                    loginUserInfo = GsonUtils.toJson(userInfo);
                    LoginPrefs.setLoginUserInfo(loginUserInfo);
                    LoginPrefs.setLoginDeviceInfo(loginDeviceInfo);
                    break;
                }
            }
        }
    }

    /**
     * 以当前时间生成图片文件名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quotes make IMG literal text instead of pattern letters, giving IMG_ then eight date
        // digits, an underscore and six time digits, to which .jpg is added.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Shows the picked image and starts the upload; any exception is printed and swallowed, which
     * leaves no upload started.
     */
    private void setPicToView() {
        try {
            Bitmap bm = BitmapFactory.decodeFile(mImageHeaderUrl);
            Drawable drawable = new BitmapDrawable(bm);
            if (drawable == null) {
                mImgSettingManagementShowphoto.setImageResource(R.drawable.touxiang_pics);
            } else {
                // The new bitmap is shown as a round avatar right away, before the upload result
                // is known.
                ImageLoader2.loadCircleAvatarBitmap(this,bm,mImgSettingManagementShowphoto);
            }
            // The JPEG copy is what getFiles sends; a null result from a failed write skips the
            // upload.
            mFile = saveBitmapFile(bm);
            //上传图片
            if (mFile != null) {
                mSettingPresenter.uploadFiles();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存到SD卡的相片为了方便Okhttp传递,需要压缩
    public File saveBitmapFile(Bitmap bitmap) {
        // The file goes in the root of external storage, which relies on the write permission
        // requested before the picker was opened.
        File file = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
        try {
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the partial file is deleted and null returned, which setPicToView
            // treats as nothing to upload.
            file.delete();
            return null;
        }
        return file;
    }


    @Override
    public void requestFail(String info) {
        // Shows the failure text as a short toast; no field or flag is reset.
        ToastUtils.showShort(this, info);
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public UserInfo.IBean.DeviceBean getSubmitData() {
        // Copies the text fields and switch into mDeviceBean at save time; range, industry,
        // address and coordinates were already written by their dialogs and listeners, so the
        // returned bean holds the whole form.
        mDeviceBean.setCompany(mTvSettingManagementStorename.getText().toString());
        mDeviceBean.setPhone(mTvSettingManagementPhonenumber.getText().toString());
        mDeviceBean.setDeliverLimit(mEtSettingManagementStartmoney.getText().toString());
        mDeviceBean.setDeliverCost(mEtSettingManagementAddmoney.getText().toString());
        mDeviceBean.setDelivery(mSwitch1.isChecked() ? 1 : 0);
        mDeviceBean.setOpenTime(mEtSettingManagementStarttime.getText().toString());
        mDeviceBean.setCloseTime(mEtSettingManagementEndtime.getText().toString());
        return mDeviceBean;
    }

    @Override
    public String getUrl() {
        // Relative path supplied as the logo upload endpoint.
        return "account/updateLogo";
    }

    @Override
    public Map<String, RequestBody> getFiles() {
        // Builds the upload parts from the store id in LoginPrefs and from mFile, which must not
        // be null here.
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        //传递store_id
        RequestBody storeId = RequestBody.create(MediaType.parse("text/plain"),
                LoginPrefs.getLoginStoreId());
        map.put("store_id", storeId);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), mFile);
        map.put("logo" + "\"; filename=\"" + mFile.getName(), fileBody);
        return map;
    }

    @Override
    public void updateFileSeccess(String msg) {
        ToastUtils.showShort(this, msg);
        // The flag is set before the reload so the next requestDeviceSeccess copies the new logo
        // into LoginPrefs.
        isUpDateInfo = true;
        //上传success，说明确实发生改变,进行刷新操作,加载新的图片(这里仅仅更新图片)
        mSettingPresenter.loadSettings();
    }

    @Override
    public void submitDeviceSeccess(String msg) {
        //按设备ID更新本地保存的用户信息
        String loginUserInfo = LoginPrefs.getLoginUserInfo();
        UserInfo userInfo = GsonUtils.fromJson(loginUserInfo, UserInfo.class);
        // The device JSON is built from mDeviceBean before the loop, so it is saved even when no
        // cached device has the same id.
        String newDeviceString = GsonUtils.toJson(mDeviceBean);
        for (int i = 0; i < userInfo.getI().getDevice().size(); i++) {
            // The matching entry is replaced by the edited bean itself; if no id matches, the
            // cached list is saved back unchanged.
            if (userInfo.getI().getDevice().get(i).getDeviceId().equals(mDeviceBean.getDeviceId())) {
                userInfo.getI().getDevice().set(i, mDeviceBean);
                break;
            }
        }
        loginUserInfo = GsonUtils.toJson(userInfo);
        //同步到本地
        LoginPrefs.setLoginUserInfo(loginUserInfo);
        LoginPrefs.setLoginDeviceInfo(newDeviceString);
        //完成本地同步操作，提示部分
        ToastUtils.showShort(this, msg);
        // Result code 55 with an empty intent is returned to whoever started this screen for a
        // result.
        setResult(55, new Intent());
        finish();
    }
    /* ================================私有方法,工具方法============================= */

    private void setDeliveryRange() {
        // Uses the range dialog's labels: 0 shows the no-delivery label, 5000 shows the label for
        // 5000 m or more, and any other value such as 1500 shows 1500 followed by the within-range
        // suffix.
        if (mDeviceBean.getDeliverRange() == 0) {
            mEtSettingManagementMoblicrange.setText("不配送");
        } else if (mDeviceBean.getDeliverRange() == 5000) {
            mEtSettingManagementMoblicrange.setText("5000米以上");
        } else {
            mEtSettingManagementMoblicrange.setText(mDeviceBean.getDeliverRange()+"米范围内起送");
        }
    }

    /**
     * Image loader for the picker, created as a field initializer so it already exists when
     * onClick passes it to ImgSelConfig.Builder; Glide loads the given path into the given view.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };


    private void showMobDistance() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  //先得到构造器

        builder.setTitle("设置配送范围"); //设置标题

        // Every label except the first starts with its metre count, which the click handler parses
        // back out.
        final String[] items = {"不配送", 500 + "米范围内起送", 1000 + "米范围内起送",
                1500 + "米范围内起送", 2000 + "米范围内起送", 2500 + "米范围内起送",
                3000 + "米范围内起送", 3500 + "米范围内起送", 4000 + "米范围内起送",
                5000 + "米以上"};

        //设置列表显示
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Position 0 stores range 0; other positions split the label on 米, so "1500米范围内起送"
                // gives 1500 and "5000米以上" gives 5000, which setDeliveryRange turns back into the
                // same labels.
                if (which == 0) {
                    mEtSettingManagementMoblicrange.setText("不配送");
                    mDeviceBean.setDeliverRange(0);
                } else {
                    mEtSettingManagementMoblicrange.setText(items[which]);
                    String[] delivery = items[which].split("米");
                    mDeviceBean.setDeliverRange(Integer.parseInt(delivery[0]));
                }
            }
        });
        builder.show();
    }

    private void showTXmap() {
        RxPermissions rxPermissions = new RxPermissions(this);//需要定位权限
        // Only coarse location is requested; the map screen opens only when it is granted,
        // otherwise a toast asks the user to turn location on.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isGranted) {
                if (isGranted) {
                    LocationInfo locationInfo = new LocationInfo();
                    Intent mapIntent = new Intent(SettingActivity.this, MapAddressManageActivity.class);
                    // An empty or missing lat or lng leaves the coordinates unset. A malformed
                    // value makes Double.valueOf throw.
                    if (!TextUtils.isEmpty(mDeviceBean.getLat()) && !TextUtils.isEmpty(mDeviceBean.getLng())) {
                        locationInfo.setLatitude(Double.valueOf(mDeviceBean.getLat()));
                        locationInfo.setLongitude(Double.valueOf(mDeviceBean.getLng()));
                    }
                    // The visible address text, trimmed, goes to the map screen as its starting
                    // address.
                    locationInfo.setAddressName(mTvSettingManagementSddress.getText().toString().trim());
                    mapIntent.putExtra("data", locationInfo);
                    // Request code 4 routes the result to the matching case in onActivityResult,
                    // which reads a LocationInfo from the "locationInfo" extra.
                    startActivityForResult(mapIntent, 4);
                } else {
                    ToastUtils.showShort(SettingActivity.this, "请打开定位功能");
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: store name, phone, minimum
     * order amount, then phone format; only a form passing all four reaches submitDevice. Text of
     * only spaces is not empty here, so it passes the first three checks.
     */
    private void submitDealData() {
        //判断商店名称
        if (mTvSettingManagementStorename.getText().toString().isEmpty()) {
            ToastUtils.showShort(this, "商店名称不能为空");
            return;
        }
        if (mTvSettingManagementPhonenumber.getText().toString().isEmpty()) {
            ToastUtils.showShort(this, "商家电话不能为空");
            return;
        }
        if (mEtSettingManagementStartmoney.getText().toString().isEmpty()) {
            ToastUtils.showShort(this, "起送价不能为空");
            return;
        }
        //判断电话格式是否正确
        if (!DeviceUtils.isMobileNumber(mTvSettingManagementPhonenumber.getText().toString())) {
            ToastUtils.showShort(this, "商家电话格式不正确");

        } else {
            // The success reply is handled by submitDeviceSeccess, which updates the cache and
            // closes the screen.
            mSettingPresenter.submitDevice();
        }
    }
}
