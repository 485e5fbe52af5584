/*
 * Connects the device settings screen to DeviceModelImpl: each public method reads what it needs
 * from the view, calls one model method and hands it a callback. Only the callback method that
 * matches that request forwards to the view. The other success methods are left empty, and all
 * failures go to requestFail. getRxContext must return an activity, since the model binds each
 * request to its lifecycle.
 */
package com.dranevex.assistant.myt.module.enter.presenter;

import com.dranevex.assistant.myt.module.enter.contract.DeviceContract;
import com.dranevex.assistant.myt.module.enter.model.DeviceModelImpl;
import com.dranevex.assistant.myt.module.enter.entity.SettingInfo;

public class DevicePresenter {
    private DeviceContract.DeviceModel model;
    private DeviceContract.DeviceView view;
    public DevicePresenter(DeviceContract.DeviceView deviceView) {
        this.view=deviceView;
        // The model is created here rather than passed in, so every presenter uses
        // DeviceModelImpl.
        model=new DeviceModelImpl();
    }

    /**
     * 请求服务器的device配置信息
     */


    public void loadSettings() {
        //model成功返回回调调用prsenter中的方法
        model.loadSettings(view.getRxContext(), new DeviceContract.DeviceCallback() {
            /**
             * 请求接口成功调用回调
             * @param settingInfo
             */
            @Override
            public void onSettingsLoaded(SettingInfo settingInfo) {
                view.requestDeviceSeccess(settingInfo);
            }

            @Override
            public void onFileUploaded(String msg) {

            }

            @Override
            public void onSubmitted(String msg) {

            }

            /**
             * 请求接口失败调用
             * @param msg
             */
            @Override
            public void onFail(String msg) {
                // Load failures share requestFail with submit and upload, so the view cannot tell
                // from this call alone which request failed.
                view.requestFail(msg);
            }
        });
    }

    /**
     * 上传服务器的device配置信息
     * */
    public void submitDevice() {
        //model成功返回回调调用prsenter中的方法
        model.submitDevice(view.getRxContext(), view.getSubmitData(), new DeviceContract.DeviceCallback() {
            @Override
            public void onSettingsLoaded(SettingInfo settingInfo) {

            }

            @Override
            public void onFileUploaded(String msg) {

            }

            /**
             * 提交接口成功调用回调
             *
             * @param msg
             */
            @Override
            public void onSubmitted(String msg) {
                view.submitDeviceSeccess(msg);
            }

            @Override
            public void onFail(String msg) {
                view.requestFail(msg);
            }
        });
    }

    public void uploadFiles() {
        //model成功返回回调调用prsenter中的方法
        model.uploadFiles(view.getRxContext(), view.getUrl(), view.getFiles(), new DeviceContract.DeviceCallback() {
            @Override
            public void onSettingsLoaded(SettingInfo settingInfo) {

            }
            /**
             * 更新图片接口成功调用回调
             *
             * @param msg
             */
            @Override
            public void onFileUploaded(String msg) {
                view.updateFileSeccess(msg);
            }

            @Override
            public void onSubmitted(String msg) {

            }

            @Override
            public void onFail(String msg) {
                view.requestFail(msg);
            }
        });
    }
}
