/*
 * Loads the native library "game" when the class loads, keeps the created activity in a static
 * field and passes creation, pause and resume on to SdkManager.
 */
package com.tellabex.tkdzqmgs.jd;

import android.app.Activity;
import android.os.Bundle;

import com.tellabex.privino.sdk.SdkManager;

public class GameActivity extends Activity {

	public static GameActivity activity = null;
	public static final String packageName = "com.tellabex.tkdzqmgs.jd";

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		SdkManager.sdk_init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SdkManager.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SdkManager.resume();
	}
}
