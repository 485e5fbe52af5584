/*
 * Lets the user choose an address by dragging the map under a fixed center marker, by locating the
 * device, by tapping a nearby place in the list, or by picking a result in SearAddressActivity.
 * Each of these paths writes into mLocationInfo, which a tap on bt_tencent_MapActivity passes to
 * the presenter's returnResult. initData reads an optional LocationInfo extra and sets up the map
 * and location manager, then calls setText2Center. That method either centers the map on the extra
 * or starts a single location request. Each finished camera move asks the presenter to geocode the
 * map center, and requestSeccess writes the answer back into mLocationInfo, the address text and
 * the list.
 */
package com.dranevex.assistant.myt.module.enter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.enter.adapter.AdaressListAdapter;
import com.dranevex.assistant.myt.module.enter.contract.LatLngContract;
import com.dranevex.assistant.myt.module.enter.entity.AddressLatLngInfo;
import com.dranevex.assistant.myt.module.enter.entity.LocationInfo;
import com.dranevex.assistant.myt.module.enter.presenter.LatLngPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

public class MapAddressManageActivity extends BaseActivity<LatLngContract.LatLngCallback, LatLngPresenter>
        implements TencentLocationListener, TencentMap.OnCameraChangeListener, LatLngContract.LatLngCallback {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_tencent_MapActivity)
    TextView mEtTencentMapActivity;
    @Bind(R.id.bt_tencent_MapActivity)
    Button mBtTencentMapActivity;
    @Bind(R.id.RelativeLayout1)
    LinearLayout mRelativeLayout1;
    @Bind(R.id.bt_dingwei)
    ImageView mBtDingwei;
    @Bind(R.id.rv_address)
    RecyclerView rvAddress;
    private TencentMap tencentMap;
    //定位服务
    private TencentLocationManager mLocationManager;
    /**
     * setText2Center creates an empty one when no extra was passed, so the later handlers write
     * into it without a null check.
     */
    private LocationInfo mLocationInfo;
    /**
     * True until the first geocode result arrives; that result only restores the address text
     * instead of overwriting the coordinates.
     */
    private boolean isFirstInto = true;
    private ImageView mIMark;
    private AdaressListAdapter mListAdapter;

    @Override
    public int bindView() {
        return R.layout.activity_map_address;
    }

    @Override
    protected LatLngPresenter createPresenter() {
        return new LatLngPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // May be null when the caller passes no extra; setText2Center branches on this, so the
        // read must come before that call.
        mLocationInfo = (LocationInfo) getIntent().getSerializableExtra("data");
        mTvTitle.setText(DeviceUtils.getString2(R.string.store_address));
        //获取地图实例
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frag_map);
        tencentMap = mapFragment.getMap();
        tencentMap.setOnCameraChangeListener(this);
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);

        // Runs only after tencentMap and mLocationManager are set, because setText2Center either
        // moves this map's camera or calls dingwei, which uses the manager.
        setText2Center(tencentMap.getMapView());
        //取消缩放按钮
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        rvAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped place into mLocationInfo and the text field without moving the
                // camera, so the map center and the chosen place can differ.
                AddressLatLngInfo.ResultBean.PoisBean poisBean = mListAdapter.getData().get(position);
                mLocationInfo.setLatitude(poisBean.getLocation().getLat());
                mLocationInfo.setLongitude(poisBean.getLocation().getLng());
                mLocationInfo.setAddressName(poisBean.getAddress());
                mEtTencentMapActivity.setText(poisBean.getAddress());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从地址搜索页返回选中的地址
        switch (requestCode) {
            // Result code 55 is what SearAddressActivity sets together with its "return" extra;
            // any other request or result code is ignored.
            case 6:
                switch (resultCode) {
                    case 55:
                        mLocationInfo = (LocationInfo) data.getSerializableExtra("return");
                        mEtTencentMapActivity.setText(mLocationInfo.getAddressName());

                        // The float casts keep about seven significant digits, so a latitude such
                        // as 31.2304567 reaches the camera as roughly 31.23046.
                        CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(new LatLng((float) mLocationInfo.getLatitude(),
                                        (float) mLocationInfo.getLongitude()), 16, 0, 0));
                        tencentMap.moveCamera(update);
                        break;
                }
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 每次拖拽结束都会触发此方法，我们可以根据此方法获取拖拽的经纬度。
     */
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // Reads the map's current center, which sits under mIMark, rather than the passed
        // position; the presenter's answer arrives in requestSeccess.
        mPresenter.geocode((float) tencentMap.getCameraPosition().target.latitude, (float) tencentMap.getCameraPosition().target.longitude);
    }

    @OnClick({R.id.iv_back, R.id.bt_tencent_MapActivity, R.id.bt_dingwei, R.id.et_tencent_MapActivity})
    public void onClick(View view) {
        // Each case matches one id from the @OnClick list and from the view binder's listeners, so
        // an id added there also needs a case here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_tencent_MapActivity:
                mPresenter.openSearch();
                break;
            case R.id.bt_tencent_MapActivity:
                mPresenter.returnResult(mLocationInfo);
                break;
            case R.id.bt_dingwei:
                dingwei();
                break;
        }
    }

    /**
     * 执行定位操作
     */
    private void dingwei() {
        ToastUtils.showShort(this, "开始定位，根据网络情况可能需要一些时间！");
        TencentLocationRequest tencentLocationRequest = TencentLocationRequest.create();
        // onLocationChanged removes this listener after its first callback, on success or failure,
        // so each tap on the locate icon yields one fix despite the 5000 ms interval.
        tencentLocationRequest.setInterval(5000);
        //开始定位
        mLocationManager.requestLocationUpdates(tencentLocationRequest, this);
    }

    // 位置变化的回调函数，移动地图中心并更新显示的地址
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        if (error != TencentLocation.ERROR_OK) {
            mLocationManager.removeUpdates(this);
            ToastUtils.showShort(this, "定位失败");
            return;
        }
        // 设置新的中心点
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng((float) tencentLocation.getLatitude(),
                        (float) tencentLocation.getLongitude()), 16, 0, 0));
        tencentMap.moveCamera(update);
        mLocationManager.removeUpdates(this);
        mLocationInfo.setLatitude(tencentLocation.getLatitude());
        mLocationInfo.setLongitude(tencentLocation.getLongitude());
        mLocationInfo.setAddressName(tencentLocation.getAddress());
        mEtTencentMapActivity.setText(tencentLocation.getAddress());
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    @Override
    protected void onDestroy() {
        // Null when onDestroy runs before initData created the manager; removing updates stops a
        // pending fix from reaching a destroyed activity.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void requestSeccess(AddressLatLngInfo latLngInfo) {
        // Because setText2Center fills mLocationInfo when no extra was passed, the first result
        // takes this branch either way and shows the stored address instead of the geocoded one.
        if (isFirstInto && mLocationInfo != null) {
            isFirstInto = false;
            mEtTencentMapActivity.setText(mLocationInfo.getAddressName());
        } else {
            // With no nearby places, the lookup's own location and address are used; otherwise the
            // first place wins. For example, an empty list writes result.location and
            // result.address, while a list of three writes the entry at index 0.
            if (latLngInfo.getResult().getPois().size() < 1) {
                mLocationInfo.setLatitude(latLngInfo.getResult().getLocation().getLat());
                mLocationInfo.setLongitude(latLngInfo.getResult().getLocation().getLng());
                mLocationInfo.setAddressName(latLngInfo.getResult().getAddress());
                mEtTencentMapActivity.setText(latLngInfo.getResult().getAddress());
            } else {
                mLocationInfo.setLatitude(latLngInfo.getResult().getPois().get(0).getLocation().getLat());
                mLocationInfo.setLongitude(latLngInfo.getResult().getPois().get(0).getLocation().getLng());
                mLocationInfo.setAddressName(latLngInfo.getResult().getPois().get(0).getAddress());
                mEtTencentMapActivity.setText(latLngInfo.getResult().getPois().get(0).getAddress());
            }
        }
        // The list is filled on every result, including the first one, whose address text was
        // skipped above.
        if (mListAdapter == null) {
            mListAdapter = new AdaressListAdapter(latLngInfo.getResult().getPois());
            rvAddress.setLayoutManager(new LinearLayoutManager(this));
            rvAddress.setAdapter(mListAdapter);
        } else {
            mListAdapter.setNewData(latLngInfo.getResult().getPois());
        }
    }

    protected void setText2Center(MapView mapView) {
        mIMark = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtils.dpToPx(20), DeviceUtils.dpToPx(20));
        mIMark.setLayoutParams(layoutParams);
        mIMark.setBackgroundResource(R.mipmap.red_location);
        mapView.addView(mIMark);
        // The center comes from the screen width and a fixed 280dp height, so it lines up only
        // with a full-width map that is 280dp tall. At 3 px per dp on a 1080px-wide screen the
        // marker is 60px, giving x = 540 - 30 = 510 and y = 420 - 30 = 390, so the marker's middle
        // sits at (540, 420).
        int parentWidth = DeviceUtils.getScreenWidth(this);
        int parentHeight = DeviceUtils.dpToPx(280);
        mIMark.measure(0, 0);
        mIMark.setX(parentWidth / 2 - (DeviceUtils.dpToPx(20) / 2));
        mIMark.setY(parentHeight / 2 - (DeviceUtils.dpToPx(20) / 2));

        //如果有地址实体就根据实体定位地址
        if (mLocationInfo != null) {
            CameraUpdate update = CameraUpdateFactory.newCameraPosition
                    (new CameraPosition(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(
                            mLocationInfo.getLatitude(), mLocationInfo.getLongitude()), 16, 0, 0));
            tencentMap.animateCamera(update);
            mEtTencentMapActivity.setText(mLocationInfo.getAddressName());
        } else {
            // No extra was passed, so an empty object is created and dingwei fills it from the
            // next fix.
            mLocationInfo = new LocationInfo();
            //执行定位
            dingwei();
        }
    }
}
