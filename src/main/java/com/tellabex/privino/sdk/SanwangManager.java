/*
 * Works out which carrier the inserted SIM belongs to and records it in CardService, which
 * SdkManager reads when choosing payment options. Payment, pause and resume calls are forwarded to
 * PayManager_YDJD. init copies SdkManager.context, so it must run after that field is set.
 */
package com.tellabex.privino.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.tellabex.privino.ydjd.PayManager_YDJD;

public class SanwangManager {

	/* 当前卡服务 */
	public static int CardService = SanwangManager.CARD_YIDONG;

	/* 匹配SIM卡 */
	public static final int CARD_NULL = 0; // 无卡
	public static final int CARD_YIDONG = 1; // 移动
	public static final int CARD_DIANXIN = 2; // 电信
	public static final int CARD_LIANTONG = 3; // 联通

	/* 公用变量 */
	public static Context context = null;

	/* 支付管理 */
	public static void checkFees() {

		PayManager_YDJD.checkFee();
	}

	/* 获取SIM卡状态 */
	public static boolean getSimState(Context context) {
		TelephonyManager phone = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts; a missing, locked or otherwise unready SIM returns false.
		if (phone.getSimState() == TelephonyManager.SIM_STATE_READY) {
			return true;
		}
		return false;
	}

	/* 初始化所有服务 */
	public static void init() {

		initAllServices();

	}

	/* 初始化参数变量 */
	public static void initAllServices() {

		context = SdkManager.context;

		initCardInfo();
		PayManager_YDJD.init();

	}

	/* 初始化匹配SIM卡 */
	public static void initCardInfo() {

		String simNum = null;
		if (getSimState(context)) {
			// 获取SIM卡的运营商代码：MCC（移动国家号码，我国为460）+ MNC（移动网络号码）
			TelephonyManager phone = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			simNum = phone.getSimOperator();
		}
		// Stays 0 when no SIM is ready or the operator string is empty or not numeric, and 0
		// selects CARD_NULL below.
		int netType = 0;
		try {
			if (simNum != null) {
				netType = Integer.parseInt(simNum);
			}
		} catch (NumberFormatException e) {

		}
		// For example, operator 46001 parses to 46001 and gives CARD_LIANTONG, while 46099 matches
		// no case and leaves CardService unchanged.
		switch (netType) {
		case 46000: // 中国移动
		case 46002: // 中国移动
		case 46007: // 中国移动
		case 46020: // 中国移动
			CardService = CARD_YIDONG;
			return;
		case 46001: // 中国联通
		case 46006: // 中国联通
			CardService = CARD_LIANTONG;
			return;
		case 46003: // 中国电信
		case 46005: // 中国电信
		case 46011: // 中国电信
			CardService = CARD_DIANXIN;
			return;
		case 0: // 无卡
			CardService = CARD_NULL;
			break;
		}

	}

	/* 网络是否连接判断 */
	public static boolean isConnectNetwork() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			try {
				// getActiveNetworkInfo returns null when no network is active, and the
				// NullPointerException branch turns that into false.
				return manager.getActiveNetworkInfo().isAvailable();
			} catch (NullPointerException ex) {
				ex.printStackTrace();
				return false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public static void pause() {
		PayManager_YDJD.pause();
	}

	public static void resume() {
		PayManager_YDJD.resume();
	}

}
