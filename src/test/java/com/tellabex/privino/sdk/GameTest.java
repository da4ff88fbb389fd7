/*
 * Base for the Robolectric tests: a class initializer starts NetService and proxies HTTP to it,
 * and each test begins with GameActivity started, its switch fetch finished and a SIM of operator
 * 46000; helpers make game-thread calls, clicks and log reads.
 */
package com.tellabex.privino.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.privino.network.NetWorkHandler;
import com.tellabex.tkdzqmgs.jd.GameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.NetService;

/** Starts the game as the launcher does, with the net service stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	static {
		// When the port is already bound, the constructor throws and the service already listening
		// there answers instead.
		try {
			new NetService(NetService.PORT).start();
		} catch (IOException alreadyServed) {
		}
		// Plain-http requests to other hosts go through this proxy, so they reach the local
		// service; localhost itself is not proxied by default.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(NetService.PORT));
	}

	@Before
	public void startGame() throws InterruptedException {
		Robolectric.setupActivity(GameActivity.class);
		// Joins any running NetWorkHandler so the fetched switches are set before the test body.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof NetWorkHandler)
				thread.join();
		}
		insertSim("46000");
	}

	static void insertSim(String operator) {
		shadowOf(SdkManager.context.getSystemService(TelephonyManager.class)).setSimOperator(operator);
		SanwangManager.initCardInfo();
	}

	/** Calls from another thread, as the game does, then runs what the call posted. */
	static void fromGame(Runnable call) throws InterruptedException {
		Thread game = new Thread(call);
		game.start();
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View button) {
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}
}
