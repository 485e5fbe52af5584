/*
 * Downloads an app update whose id arrives in the start intent's "id" extra, and shows its
 * progress in a notification. Once the download completes, it checks that the file has this app's
 * package name and signatures. If the check passes, it shows a finish notification and opens the
 * installer; if it fails, or the download fails, it shows a failure notification. Every
 * notification uses id 0, so each one replaces the previous one. The service stops itself after
 * success, failure or a missing id.
 */
package com.dranevex.assistant.myt.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.support.v4.app.NotificationCompat;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.common.AssistantApiService;
import com.dranevex.assistant.myt.utils.callback.DownloadUtils;
import com.dranevex.assistant.myt.utils.callback.ProgressListener;

import java.io.File;
import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UpdateService extends Service {
    private NotificationManager notificationManager;
    private Notification notification;
    private String downloadId;//下载地址Id
    private File apkFile;//更新文件

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 创建服务
    public void onCreate() {
        // 获取系统的通知管理服务
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    // 每次开始
    public int onStartCommand(Intent intent, int flags, int startId) {
        //未获取到下载地址的异常处理
        if (intent == null || intent.getStringExtra("id") == null){
            showNotification(getString(R.string.update_download_failed),getString(R.string.update_download_failed),0);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        downloadId = intent.getStringExtra("id");
        showNotification(getString(R.string.update_download_start),getString(R.string.update_download_start),0);
        // The download is asynchronous, so onStartCommand returns without waiting for it.
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }


    //下载更新文件
    private void startDownload() {

        // 创建Retrofit对象
        AssistantApiService apiService = new Retrofit.Builder()
                .baseUrl(CommonParams.url("http://api.store-helper.example/")) // 设置 BASE_URL
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()            //生成Retrofit实例
                .create(AssistantApiService.class);             // 生成该接口的实例
        Call<ResponseBody> update = apiService.downloadApk(downloadId);

        update.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit on Android delivers onResponse on the main thread, so the body is
                // written to the file on a separate thread.
                final File file = DownloadUtils.createApkFile(getBaseContext());
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        DownloadUtils.writeResponseToFile(response, file, new ProgressListener() {
                            @Override
                            public void onProgress(long progress, long total) {
                                // A progress report equal to the total is treated as completion
                                // and triggers verification.
                                if (progress == total){
                                    if (isSignedLikeThisApp(file)) {
                                        // apkFile is set under the service lock just before
                                        // createInstallIntent reads it.
                                        synchronized (UpdateService.this) {
                                            apkFile = file;
                                            showFinishNotification(getString(R.string.update_download_finish),getString(R.string.update_download_finish),100);
                                        }
                                    } else {
                                        showNotification(getString(R.string.update_download_failed),getString(R.string.update_download_failed),0);
                                    }
                                    // The service stops after completion whether or not
                                    // verification passed.
                                    stopSelf();
                                } else {

                                    // Progress is shown only when the whole-number percent is a
                                    // multiple of 10. For example, 1024 of 2048 gives 50 and is
                                    // shown, while 512 of 2048 gives 25 and is not. Every report
                                    // within 50.0–50.99 truncates to 50, so the same step can be
                                    // shown more than once.
                                    if ((int) (Float.parseFloat(progress  + "") / total * 100) % 10 == 0){
                                        showNotification(getString(R.string.update_download_progressing),getString(R.string.update_download_progressing),Float.parseFloat(progress  + "") / total * 100);
                                    }
                                }
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showNotification(getString(R.string.update_download_failed),getString(R.string.update_download_failed),0);
                t.printStackTrace();
                stopSelf();
            }
        });

    }

    //校验下载的安装包与当前应用包名及签名一致
    private boolean isSignedLikeThisApp(File file) {
        // A missing file, an unreadable archive, no signatures or a different package name each
        // return false before any comparison is made.
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element in order, so both the set
            // and its order must match.
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //显示进度通知
    private void showNotification(String ticker,String subText,float progress) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name));
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());

        // progress 已是百分比
        if (progress > 0 && progress <= 100){
            builder.setProgress(100,(int)progress,false);
        } else{
            builder.setProgress(0,0,false);
        }
        builder.setContentText(ticker);

        // Values below 100 are truncated to a whole percent; 100 or more shows "100%".
        builder.setContentInfo(progress < 100 ? (int)progress + "%" : "100%");
        notification = builder.build();
        notificationManager.notify(0, notification);
    }

    //创建安装意图并启动安装界面
    private PendingIntent createInstallIntent(){
        Intent i = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // From Android N onward, the APK is exposed through a FileProvider with the authority
        // package name + ".provider", and the installer is granted read access.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.N) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            String authority = getApplicationContext().getPackageName() + ".provider";
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), authority, apkFile);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(this,0,i,PendingIntent.FLAG_UPDATE_CURRENT);
        // The installer opens immediately, and the returned PendingIntent lets the notification
        // open it again.
        startActivity(i);
        return contentIntent;
    }

    //显示最终通知
    private void showFinishNotification(String ticker,String subText,float progress) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name));
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());

        builder.setContentText(ticker);

        //跳转页面
        Intent i = new Intent();

        // The install intent is built only at 100 or more; lower values attach an empty intent.
        builder.setContentIntent(progress >= 100 ? createInstallIntent() : PendingIntent.getActivity(this,0,i,PendingIntent.FLAG_UPDATE_CURRENT));
        notification = builder.build();
        notificationManager.notify(0, notification);
    }
}
