/*
 * Installs a process-wide handler for uncaught exceptions that writes a crash report and then ends
 * the process. The report has a timestamp, the app version name and code, the OS release and SDK
 * level, the maker, model and CPU ABI, and the stack trace. The single instance is created on the
 * first getInstance call, and the handler is registered at that moment.
 */
package com.dranevex.assistant.myt.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private static CrashHandler instance = null;

    private CrashHandler(Context context){
        // Registration happens in the constructor, so the first getInstance call is what installs
        // the handler.
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Only the application context is kept, so no activity is held by the singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * The method is synchronized, so concurrent first calls build one instance. The context passed
     * on any later call is ignored.
     */
    public synchronized static CrashHandler getInstance(Context context){
        if(instance == null){
            instance = new CrashHandler(context);
        }
        return instance;
    }

    private void dumpDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.print("App Version: ");
        pw.print(pi.versionName);
        pw.print('_');
        pw.println(pi.versionCode);
        pw.println();

        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);
        pw.println();

        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);
        pw.println();
        pw.print("Model: ");
        pw.println(Build.MODEL);
        pw.println();

        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
        pw.println();
    }

    private void writeCrashLog(Throwable ex) throws PackageManager.NameNotFoundException, IOException {
        File f = StorageUtils.createFile("GameCenter_Exception", System.currentTimeMillis()+"gc.log");

        // The append flag is true when the file was last modified more than 5 s (5*1000 ms) ago. A
        // file touched within the last 5 s is overwritten instead.
        PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(f, (System.currentTimeMillis()-f.lastModified()>5*1000))), false);
        pw.println(getTimestamp());
        dumpDeviceInfo(pw);
        pw.println();

        ex.printStackTrace(pw);
        pw.println();
        pw.close();
    }

    public String getTimestamp() {
        // "HH" is a 24-hour clock, so 14:05 prints as 14:05.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date());
    }



    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try{
            writeCrashLog(ex);

        }catch(Exception e){}finally{
            // The process exits in every case, whether the log was written or an exception was
            // silently dropped.
            System.exit(0);
        }
    }

}
