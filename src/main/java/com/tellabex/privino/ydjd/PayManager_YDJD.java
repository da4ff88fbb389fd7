/*
 * Bills the item in SdkManager.chargeSMSId through the carrier SDK and turns its answer into
 * SdkManager.onPaySuccess or onPayFailure; with no SIM it shows the no-card notice instead. pause
 * and resume are empty.
 */
package com.tellabex.privino.ydjd;

import cn.cmgame.billing.api.GameInterface;

import com.tellabex.privino.sdk.SanwangManager;
import com.tellabex.privino.sdk.SdkManager;

/* 游戏基地计费 */
public class PayManager_YDJD {

	public static void init() {
		GameInterface.initializeApp(SdkManager.context);
	}

	public static void checkFee() {
		if (SanwangManager.CardService == SanwangManager.CARD_NULL) {
			SdkManager.showNoCardNotice();
			return;
		}
		GameInterface.doBilling(SdkManager.context, SdkManager.chargeSMSId,
				new GameInterface.IPayCallback() {

					@Override
					public void onResult(int resultCode, int item) {
						// Any other result code counts as failure.
						if (resultCode == GameInterface.BILLING_RESULT_SUCCESS)
							SdkManager.onPaySuccess();
						else
							SdkManager.onPayFailure();
					}
				});
	}

	public static void pause() {
	}

	public static void resume() {
	}
}
