/*
 * Screen that finds nearby Bluetooth devices, lets the user pick one as the label printer, and
 * prints one label for each item passed in through the launching intent. initData reads the items,
 * creates the progress dialog and printer helper, then registers a broadcast receiver. The
 * receiver adds a button for each discovered device and reacts to adapter and link changes. The
 * search button turns Bluetooth on if needed and defers the scan to the STATE_ON broadcast, and
 * the print action sends every item's label from an io thread.
 */
package com.dranevex.assistant.myt.module.common;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.tscdll.TSCActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.common.entity.BluePrinterIndo;
import com.dranevex.assistant.myt.utils.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BthPrinterActivity extends BaseRxActivity implements View.OnClickListener {

    private static Handler mHandler = null;
    private static String TAG = "SearchBTActivity";
    /**
     * These bound fields have no access modifier, so the binder in the same package can assign and
     * clear them.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.progressBarSearchStatus)
    ProgressBar mProgressBarSearchStatus;
    @Bind(R.id.buttonSearch)
    Button mButtonSearch;
    /**
     * Refers to the same view as mProgressBarSearchStatus and is looked up again in initData; the
     * device buttons' handler uses this one.
     */
    private ProgressBar progressBarSearchStatus;
    private BroadcastReceiver broadcastReceiver = null;
    private IntentFilter intentFilter = null;
    /**
     * Holds one button for each named discovered device and is cleared at the start of every scan.
     */
    private LinearLayout linearlayoutdevices;
    /**
     * Items to print, read from the launching intent's bundle; each one becomes one label.
     */
    private ArrayList<BluePrinterIndo> mData;
    /**
     * Shared by the device buttons and the receiver: it is shown while connecting and dismissed by
     * several broadcast branches.
     */
    private ProgressDialog dialog;
    private String bluestatus = "";
    TSCActivity printUtils;
    /** Set while a search waits for Bluetooth to turn on; the STATE_ON broadcast then starts it. */
    private boolean searchPending;

    /**
     * Must run after dialog, printUtils and linearlayoutdevices exist, because the receiver uses
     * them as soon as it is registered. uninitBroadcast is its counterpart.
     */
    private void initBroadcast() {

        // 定义广播接收器
        broadcastReceiver = new BroadcastReceiver() {


            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Adapter state broadcasts carry no device, so device is null for them. Only the
                // FOUND branch checks for that.
                final BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // 当发现一个设备时
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    if (device == null) {
                        return;
                    }

                    final String deviceAddress = device.getAddress();
                    // 扫描到的蓝牙设备地址
                    String name = device.getName();

                    // Devices without a name get no button. A device named P1 gets a button
                    // reading "P1: " followed by its address.
                    if (name != null) {
                        Button btDevice = new Button(context);

                        btDevice.setText(name + ": " + deviceAddress);

                        //设置垂直居中、靠左
                        btDevice.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                        btDevice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog cannot be cancelled by the user, so it stays up until
                                // a later broadcast reaches one of the dismiss calls below.
                                dialog.setMessage("连接中 " + deviceAddress);
                                dialog.setIndeterminate(true);
                                dialog.setCancelable(false);
                                dialog.show();
                                String mac = device.getAddress();
                                bluestatus = "ok";
                                // The device's address is passed to printUtils.a. The progress bar
                                // and the toast are updated right after that call returns.
                                printUtils.a(mac);
                                progressBarSearchStatus.setIndeterminate(false);
                                ToastUtils.showShort(BthPrinterActivity.this, "连接成功");

                            }
                        });
                        //  设置button的透明度  0-255
                        btDevice.getBackground().setAlpha(100);

                        // 添加到主界面显示Layout， 列出所有搜索到的蓝牙设备
                        linearlayoutdevices.addView(btDevice);
                    }
                }
                // This chain is separate from the FOUND check above, so a FOUND broadcast also
                // falls through to the final else and dismisses the dialog.
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // A missing state extra reads as 0, which matches neither case, so nothing
                    // happens.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        case BluetoothAdapter.STATE_OFF:
                            Toast.makeText(context, "蓝牙关闭", Toast.LENGTH_SHORT).show();
                            break;
                        case BluetoothAdapter.STATE_ON:
                            Toast.makeText(context, "蓝牙开启", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            // Resumes a search that was waiting for the adapter. The adapter is
                            // now enabled, so onClick goes straight to discovery. The flag is
                            // cleared first so that a later STATE_ON does not start another scan.
                            if (searchPending) {
                                searchPending = false;
                                onClick(mButtonSearch);
                            }
                            break;
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {

                    Toast.makeText(context, "蓝牙设备:" + device.getName() + "断开链接", Toast.LENGTH_SHORT).show();
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    Toast.makeText(context, "蓝牙设备:" + device.getName() + "已链接", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();

                }


            }


        };
        // 设置广播信息过滤
        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);// 每搜索到一个设备就会发送一个该广播
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);//A2DP连接状态变化
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙状态 打开或关闭
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");

        // 注册广播
        this.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Unregisters only if a receiver was created, then finishes the printer helper if one was
     * made.
     */
    private void uninitBroadcast() {
        if (broadcastReceiver != null) {
            this.unregisterReceiver(broadcastReceiver);
        }
        if(printUtils !=null){
            printUtils.finish();
        }
    }

    @Override
    public int bindView() {
        return R.layout.activity_searchbt;
    }

    @Override
    public void initData() {
        super.initData();

        this.findViewById(R.id.buttonSearch).setOnClickListener(this);
        mTvTitle.setText("打印标签");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("打印");
        progressBarSearchStatus = (ProgressBar) this.findViewById(R.id.progressBarSearchStatus);
        linearlayoutdevices=( LinearLayout) this.findViewById(R.id.linearlayoutdevices);
        // The launching intent must carry a bundle under "bundle" holding a "data" list. Without
        // it, getBundleExtra returns null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mData = bundle.getParcelableArrayList("data");
        dialog=new ProgressDialog(this);
        printUtils= new TSCActivity();//打印机工具类
        initBroadcast();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.buttonSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right://打印
                // Builds a new label stream each time the print text is tapped; items are read
                // from mData as they are emitted.
                Observable.create(new ObservableOnSubscribe<BluePrinterIndo>() {
                    @Override
                    public void subscribe(ObservableEmitter<BluePrinterIndo> e) {
                        // Each item waits 700 ms before it is emitted, so n labels take at least n
                        // × 0.7 s; for example, 5 items take about 3.5 s. An empty list prints
                        // nothing. The waits and the printing run on an io thread, off the screen's.
                        for(int i=0;i<mData.size();i++){
                            SystemClock.sleep(700);
                            e.onNext( mData.get(i));
                        }
                    }
                }).subscribeOn(Schedulers.io()).subscribe(new Consumer<BluePrinterIndo>() {
                    @Override
                    public void accept(BluePrinterIndo value) {
                        // Any exception while building one label, such as one caused by a null
                        // field or an unsupported charset, is printed and stops that label. The
                        // stream then carries on with the next item.
                        try {
                            printUtils.b();
                            printUtils.a(60,40,2,12,0,2,0);
                            printUtils.b("SET PEEL OFF\n");
                            String laberText;
                            // Names longer than 10 characters are split after the 11th character.
                            // A 15-character name puts characters 0 to 10 at y 27 and the last
                            // four at y 60; shorter names print on one line.
                            if(value.getName().length()>10){
                                laberText = "TEXT 180,27,\"TSS24.BF2\",0,1,1,\"" +
                                        ""+ value.getName().substring(0,11) +"\"\n";
                                String laberText2 = "TEXT 180,60,\"TSS24.BF2\",0,1,1,\"" +
                                        ""+ value.getName().substring(11,value.getName().length()) +"\"\n";
                                // The name text is encoded as gb2312, while the optional fields
                                // below use GBK.
                                printUtils.a((laberText+laberText2).getBytes("gb2312"));
                            }else{
                                laberText = "TEXT 180,27,\"TSS24.BF2\",0,1,1,\"" +
                                        ""+ value.getName()  +"\"\n";
                                printUtils.a(laberText.getBytes("gb2312"));
                            }
                            // Each optional field prints only when it is non-empty, at y 110, 150
                            // and 190 in that order. An empty field leaves its row blank.
                            if(!value.getDaiwei().isEmpty()){
                                String label = "TEXT 340,110,\"TSS24.BF2\",0,1,1,\"" +
                                        value.getDaiwei()  + "\"\n";
                                printUtils.a(label.getBytes("GBK"));
                            }
                            if(!value.getZhongliang().isEmpty()){
                                String zhongliang = "TEXT 340,150,\"TSS24.BF2\",0,1,1,\"" +
                                        value.getZhongliang()  + "\"\n";
                                printUtils.a(zhongliang.getBytes("GBK"));
                            }
                            if(!value.getChangdi().isEmpty()){
                                String changdi = "TEXT 340,190,\"TSS24.BF2\",0,1,1,\"" +
                                        value.getChangdi()  + "\"\n";
                                printUtils.a(changdi.getBytes("GBK"));
                            }
                            // Unlike the fields above, the price goes to printUtils.b as a String
                            // rather than as encoded bytes, and it uses a different font value.
                            if(!value.getJiage().isEmpty()){
                                String jinjia = "TEXT 70,115,\"5\",0,1,1,\"" +
                                        value.getJiage() + "\"\n";
                                printUtils.b(jinjia);
                            }
                            // The barcode line is sent for every item, whatever its other fields
                            // hold.
                            printUtils.a(30,180,"128",55,1,0,2,1,value.getBarcode());
                            printUtils.a(1,1);
                            printUtils.b();
                            printUtils.b("EOP\n");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.buttonSearch:
                // 获取本机蓝牙适配器
                BluetoothAdapter mBltAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBltAdapter == null) {


                    finish();
                } else {
                    // 如果蓝牙模块没有打开，则直接打开
                    boolean bRet;
                    if (!mBltAdapter.isEnabled()) {

                        // 打开蓝牙
                        bRet = mBltAdapter.enable();
                        // If enable() refuses, the screen closes without searching.
                        if (!bRet) {

                            finish();
                            break;
                        } else {
                            // Bluetooth turns on in the background, so the scan waits for the
                            // STATE_ON broadcast instead of holding the screen.
                            searchPending = true;
                            Log.v(TAG, "Enable BluetoothAdapter");
                            break;
                        }
                    }
                    // Stopping any running scan first lets discovery restart each time the button
                    // is pressed.
                    mBltAdapter.cancelDiscovery();
                    //移除蓝牙列表
                    linearlayoutdevices.removeAllViews();
                    mBltAdapter.startDiscovery();
                }
                break;
        }
    }




    @Override
    protected void onDestroy() {

        // uninitBroadcast runs after super.onDestroy, so the receiver stays registered until the
        // very end of teardown.
        super.onDestroy();
        uninitBroadcast();
    }
}
