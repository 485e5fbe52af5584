/*
 * Shows a QR code in a dialog, either for a url given to the constructor or for content fetched
 * from the server. onCreateView binds the views and then either encodes the url at once or calls
 * requestCode, whose reply is parsed and handed to initView on the main thread. The url is kept
 * across re-creation through onSaveInstanceState and onCreate, so a restored dialog draws the same
 * code. ButterKnife.unbind in onDestroyView nulls the view fields, which initView checks before
 * drawing.
 */
package com.dranevex.assistant.myt.module.member;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.utils.QrCodeUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the no-argument constructor that the system re-creates the dialog with, a constructor
 * takes the url. Lint flags that one, and the check is suppressed here.
 */
@SuppressLint("ValidFragment")
public class QrCodeDialogFragment extends DialogFragment {
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.iv_code)
    ImageView mIvCode;
    @Bind(R.id.tv_dec)
    TextView mTvDec;
    //二维码url
    private String url;
    //二维码logo
    private Bitmap logo;

    /**
     * Used by the system to re-create the dialog, e.g. after a rotation; onCreate then takes the
     * url back from the saved state.
     */
    public QrCodeDialogFragment() {
        this(null);
    }

    public QrCodeDialogFragment(String url) {
        this.url = url;
    }

    /**
     * Encodes data as a QR code with the launcher icon as its logo and shows it. It does nothing
     * when the view is not bound, e.g. when a server reply arrives after onDestroyView. An
     * encoding error is printed and the image stays empty.
     */
    private void initView(String data) {
        if (mIvCode != null) {
            logo = BitmapFactory.decodeResource(super.getResources(), R.mipmap.ic_launcher);
            try {
                Bitmap bitmap = QrCodeUtils.encodeQrCode(data, logo, BarcodeFormat.QR_CODE);
                mIvCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestCode() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which initView needs in order to touch the ImageView. The reply is parsed as JSON and
        // its "i" string is the content encoded; a parse error or a failed request leaves the
        // image empty.
        CommonParams.getApi().getQrCode(CommonParams.sign(CommonParams.getToken()), CommonParams.getBaseParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {


                    @Override
                    public void onSuccess(String value) {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            String data = jsonObject.getString("i");
                            initView(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    @OnClick({R.id.iv_close})
    public void onClick() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Transparent_6);
        // savedInstanceState is non-null only on re-creation, and then the url saved in
        // onSaveInstanceState replaces the null set by the no-argument constructor.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.view_member_qrcode, container);
        ButterKnife.bind(this, view);
        // With no url the code comes from the server and the description keeps its layout text;
        // with a url the code is drawn at once and the description is set.
        if (url == null) {
            requestCode();
        } else {
            initView(url);
            mTvDec.setText("微信扫描获取补货单信息");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
