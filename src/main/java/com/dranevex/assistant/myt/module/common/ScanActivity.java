/*
 * Shows a scanner screen backed by a ZBarView that reports back to this activity as its delegate.
 * initData registers the delegate, onStart sets the title and calls into the view, and onStop and
 * onDestroy call into it again before the base class runs. A decoded string goes back to the
 * caller under the extra "scan" with result code 44, and then the screen closes. A camera error
 * only shows a toast.
 */
package com.dranevex.assistant.myt.module.common;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.utils.ToastUtils;

/**
 * @describe 二维码扫描界面
 *
 */
public class ScanActivity extends BaseRxActivity implements QRCodeView.Delegate {




    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.zbarview)
    ZBarView mZbarview;
    @Bind(R.id.bt_shan)
    Button mBtShan;
    /**
     * Counts presses of bt_shan, and its parity picks which of the view's two calls runs.
     */
    private int isFlashlight;
    @Override
    public int bindView() {
        return R.layout.activity_scan;
    }

    @Override
    public void initData() {
        super.initData();
        mZbarview.setDelegate(this);
        mZbarview.e();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTvTitle.setText("扫描");
        mZbarview.c();
        mZbarview.l();
        mZbarview.a();
    }







    @OnClick({R.id.iv_back,R.id.bt_shan})
 public void onClick(View v){
     switch (v.getId()){
         case R.id.iv_back:
              finish();
             break;
         case R.id.bt_shan:
             //开启或关闭手电筒
             isFlashlight ++;
            // Odd counts call h() and even counts call i(): the first press gives 1 and calls h(),
            // the second gives 2 and calls i().
            if(isFlashlight%2==1){
                mZbarview.h();
            }else{
                mZbarview.i();
            }
             break;

     }
 }
    @Override
    public void onScanQRCodeSuccess(String result) {
        mZbarview.i();
        // i() runs before the result is packed, whatever the current press count.
        vibrate();
        Intent intent = new Intent();
        intent.putExtra("scan",result);
        ScanActivity.this.setResult(44, intent);//处理扫描结果
        ScanActivity.this.finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort(this,"扫描异常");
    }

    @Override
    protected void onStop() {
        mZbarview.d();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZbarview.j();
        super.onDestroy();
    }


}
