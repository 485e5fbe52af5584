/*
 * Static logger that sends messages to android.util.Log at a priority chosen by a level character.
 * All output is gated by debugEnabled and filtered against logLevel. The error, debug and info
 * overloads fill in defaultTag and a null throwable and then call log. When writeToFile is on,
 * each call also appends a line to a per-day file under logDir.
 */
package com.yuyh.library.imgsel.log;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    /** 开启/关闭日志 */
    private static Boolean debugEnabled = true;
    private static Boolean writeToFile = false;
    /** 默认日志tag */
    private static String defaultTag = "TAG";
    /** 日志输出级别 */
    private static char logLevel = 'v';
    /** 保存日志文件目录 */
    private static String logDir;
    /** 保存日志文件时的文件名前缀，文件名格式 前缀yyyy-MM-dd */
    private static String logFilePrefix;
    private static int logLevelInt = 7;
    /** 保存日志时，时间格式 */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void error(Object msg) {
        error(defaultTag, msg);
    }

    public static void error(String tag, Object msg) {
        error(tag, msg, null);
    }

    /**
     * @Title: Error
     * @Description: 异常消息
     */
    public static void error(String tag, Object msg, Throwable tr) {
        // msg must be non-null because toString is called on it.
        log(tag, msg.toString(), tr, 'e');
    }

    private static synchronized void writeLogFile(String level, String tag, String message) {
        Date now = new Date();
        String date = dateFormat.format(now);
        String writemessage = dateTimeFormat.format(now) + ":" + level + ":" + tag + ":" + message;
        // logDir must be non-null here, and missing directories are created on each write.
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // One file per day, named logFilePrefix followed by the yyyy-MM-dd date.
        File file = new File(logDir, logFilePrefix + date);
        FileWriter filerWriter = null;
        BufferedWriter bufWriter = null;
        try {
            // Append mode, so each call adds one line to the day's file. An IOException is only
            // printed, and the log call still returns normally.
            filerWriter = new FileWriter(file, true);// 后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(writemessage);
            bufWriter.newLine();
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void log(String tag, String msg, Throwable tr, char level) {
        if (debugEnabled) {
            // With logLevel 'v', every level prints at its own priority. With any other logLevel,
            // a message whose level does not match falls through to Log.v rather than being
            // dropped; for example, debug with logLevel 'e' reaches Log.v.
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, msg, tr);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, msg, tr);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, msg, tr);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, msg, tr);
            } else {
                Log.v(tag, msg, tr);
            }
            if (writeToFile) {
                writeLogFile(String.valueOf(level), tag, (msg + tr) == null ? "" : '\n' + Log.getStackTraceString(tr));

            }
        }
    }

    public static void debug(Object msg) {
        debug(defaultTag, msg);
    }

    /**
     * @Title: debug
     * @Description: 调试消息
     */
    public static void debug(String tag, Object msg) {
        debug(tag, msg, null);
    }

    /**
     * @Title: debug
     * @Description: 调试消息
     */
    public static void debug(String tag, Object msg, Throwable tr) {
        log(tag, msg.toString(), tr, 'd');
    }

    public static void info(Object msg) {
        info(defaultTag, msg);
    }

    /**
     * @Title: info
     * @Description: 信息消息(提示消息)
     */
    public static void info(String tag, Object msg) {
        info(tag, msg, null);
    }

    /**
     * @Title: info
     * @Description: 信息消息(提示消息)
     */
    public static void info(String tag, Object msg, Throwable tr) {
        log(tag, msg.toString(), tr, 'i');
    }

}
