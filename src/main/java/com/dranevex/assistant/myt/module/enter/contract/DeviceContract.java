package com.dranevex.assistant.myt.module.enter.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.enter.entity.SettingInfo;
import com.dranevex.assistant.myt.module.enter.entity.UserInfo;

import java.util.Map;

import okhttp3.RequestBody;

public interface DeviceContract {
    /**
     * view的接口
     */
    interface DeviceView extends RxContextOwner {
        /**
         * 请求device配置信息的结果-成功
         * @param settingInfo
         */
        void requestDeviceSeccess(SettingInfo settingInfo);
        /**
         * 请求device配置信息的结果-失败
         * @param json
         */
        void requestFail(String json);
        /**
         * 提交字段结果成功
         */
        void submitDeviceSeccess(String json);

        /**
         * 更新图片成功
         * @param json
         */
        void updateFileSeccess(String json);

        /**
         * 返回提交所用字段
         * @return
         */
        UserInfo.IBean.DeviceBean getSubmitData();

        /**
         * 上传文件为请求体
         */
        Map<String, RequestBody> getFiles();

        /**
         * 请求地址
         */
        String getUrl();
    }
    /**
     * model的接口
     */
    interface DeviceModel {
        /**
         * 回调结果
         * @param context
         * @param callback
         */
        void loadSettings(RxAppCompatActivity context, DeviceCallback callback);

        /**
         * 回调结果
         * @param context
         * @param deviceBean 提交字段
         * @param callback
         */
        void submitDevice(RxAppCompatActivity context, UserInfo.IBean.DeviceBean deviceBean,DeviceCallback callback);


        /**
         * 上传文件回调
         * @param context
         * @param url 请求地址
         * @param params 请求体
         * @param callback
         */
        void uploadFiles(RxAppCompatActivity context, String url,Map<String, RequestBody> params, DeviceCallback callback);
    }
    /**
     * 回调接口
     */
    interface DeviceCallback {
        void onSettingsLoaded(SettingInfo settingInfo);
        void onFail(String msg);
        void onSubmitted(String msg);
        void onFileUploaded(String msg);
    }

}
