/*
 * Application object that exposes itself and a CacheManager through static fields, and sets up
 * crash handling and preference storage when the process starts.
 */
package com.dranevex.assistant.myt.common;

import android.app.Application;

import com.dranevex.assistant.myt.utils.CacheManager;
import com.dranevex.assistant.myt.utils.CrashHandler;
import com.dranevex.assistant.myt.utils.SharedPreferenceUtils;

public class MyApplication extends Application {

	public static MyApplication instance;
	public static CacheManager helper;

	public static MyApplication getInstance() {
		if (instance == null) {
			instance = new MyApplication();
		}
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored before the helpers below run, so anything they trigger can already reach it
		// through instance.
		instance = this;
		CrashHandler.getInstance(this);
		SharedPreferenceUtils.setContext(this);
		helper = CacheManager.getInstance(this);
	}

}
