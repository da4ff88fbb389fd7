/*
 * Reports game events to the TalkingData analytics SDK, and every method does nothing while
 * GameConfig.isTalkingDataEnabled is false. For a payment, beforePay must come before PaySuccess,
 * since the order id it stores is the one the success report names.
 */
package com.tellabex.privino.sdk;

import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

/* TalkingData游戏统计 */
public class TalkingData {

	/* 当前充值订单 */
	private static String orderId = null;

	public static void init() {
		if (GameConfig.isTalkingDataEnabled)
			TalkingDataGA.init(SdkManager.context, GameConfig.taKey, GameConfig.taChannel);
	}

	public static void beforePay() {
		if (!GameConfig.isTalkingDataEnabled)
			return;
		int id = SdkManager.chargeSMSId;
		// The id is the SMS id, an underscore and the current milliseconds; each beforePay
		// replaces it.
		orderId = id + "_" + System.currentTimeMillis();
		// smsValues are in fen, the SDK takes yuan.
		TDGAVirtualCurrency.onChargeRequest(orderId, GameConfig.SmsName[id],
				GameConfig.smsValues[id] / 100.0, "CNY", 0, "SMS");
	}

	/**
	 * Before any beforePay this reports a null order id.
	 */
	public static void PaySuccess() {
		if (GameConfig.isTalkingDataEnabled)
			TDGAVirtualCurrency.onChargeSuccess(orderId);
	}

	public static void onLevelBegin(int level) {
		if (GameConfig.isTalkingDataEnabled)
			TDGAMission.onBegin("level_" + level);
	}

	public static void onLevelCompleted(int level) {
		if (GameConfig.isTalkingDataEnabled)
			TDGAMission.onCompleted("level_" + level);
	}

	public static void onLevelFailed(int level) {
		if (GameConfig.isTalkingDataEnabled)
			TDGAMission.onFailed("level_" + level, "failed");
	}
}
