/*
 * Calls SdkManager from a non-main thread as the game does and checks dialogs, the calls logged
 * under "GameInterface" and "TalkingData", and the "game" log, where GetSmsResult id -1 means
 * failed and 1 paid.
 */
package com.tellabex.privino.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;

import com.tellabex.tkdzqmgs.jd.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mockito.MockedStatic;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SdkManagerTest extends GameTest {

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void dialogIdsAskBeforeBilling() throws Exception {
		// Ids 6, 12 and 7 ask in a pay dialog first; cancel must report failure without doBilling.
		fromGame(() -> SdkManager.sendSms(6));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(GameConfig.SmsName[6], text(dialog, R.id.sdk_pay_dialog_title));
		assertEquals(GameConfig.SmsDISC[6], text(dialog, R.id.sdk_pay_dialog_desc));
		click(dialog.findViewById(R.id.btn_cancel));
		assertFalse(log("GameInterface").contains("doBilling 6"));

		fromGame(() -> SdkManager.sendSms(12));
		// Pay goes on to doBilling, which answers unpaid here, so id 12 also reports -1.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
		assertTrue(log("GameInterface").contains("doBilling 12"));

		fromGame(() -> SdkManager.sendSms(7));
		ShadowDialog.getLatestDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		List<String> results = log("game");
		results.removeIf(message -> !message.startsWith("GetSmsResult"));
		assertEquals(Arrays.asList("GetSmsResult 6 -1", "GetSmsResult 12 -1", "GetSmsResult 7 -1"), results);
	}

	@Test
	public void otherIdBillsAtOnceAndUnpaidFails() throws Exception {
		fromGame(() -> SdkManager.sendSms(1));
		assertEquals(null, ShadowDialog.getLatestDialog());
		List<String> analytics = log("TalkingData");
		// Entry 0 is the startup init; the charge request names order 1_ plus the milliseconds and
		// 8.0 yuan, id 1's price after the fen-to-yuan division.
		assertTrue(analytics.get(1).matches("onChargeRequest 1_\\d+ 幽能奥义 8.0 CNY 0.0 SMS"));
		// Exactly two entries, since an unpaid bill adds no onChargeSuccess.
		assertEquals(2, analytics.size());
		assertTrue(log("GameInterface").contains("doBilling 1"));
		assertTrue(log("game").contains("GetSmsResult 1 -1"));
	}

	@Test
	public void paidReportsSuccess() throws Exception {
		// Mockito static mocks hold only on the thread that opened them, so the paid answer
		// applies to billing that idle runs on this thread, Robolectric's main looper, before the
		// try closes.
		try (MockedStatic<GameInterface> paid = mockStatic(GameInterface.class)) {
			paid.when(() -> GameInterface.doBilling(any(), anyInt(), any())).thenAnswer(call -> {
				call.<GameInterface.IPayCallback>getArgument(2)
						.onResult(GameInterface.BILLING_RESULT_SUCCESS, call.<Integer>getArgument(1));
				return null;
			});
			fromGame(() -> SdkManager.sendSms(1));
		}
		List<String> analytics = log("TalkingData");
		// The success entry must name the same order id as the request, the second word of entry
		// 1.
		String orderId = analytics.get(1).split(" ")[1];
		assertEquals("onChargeSuccess " + orderId, analytics.get(2));
		assertTrue(log("game").contains("GetSmsResult 1 1"));
		assertFalse(log("game").contains("GetSmsResult 1 -1"));
	}

	@Test
	public void noSimShowsNoticeWhoseOkFails() throws Exception {
		// An empty operator leaves no card, so sendSms shows the no-card notice instead of
		// billing.
		insertSim("");
		fromGame(() -> SdkManager.sendSms(1));
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(log("game").contains("GetSmsResult 1 -1"));
		click(notice.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(log("game").contains("GetSmsResult 1 -1"));
		assertFalse(log("GameInterface").contains("doBilling 1"));
	}

	@Test
	public void exitCancelledKeepsGame() throws Exception {
		// Cancelling the exit confirm must close it and never call exitGameCallBack.
		fromGame(() -> SdkManager.exitGame());
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(confirm.isShowing());
		assertFalse(log("game").contains("exitGameCallBack"));
	}

	@Test
	public void moreGamesOpensCarrierPage() throws Exception {
		fromGame(() -> SdkManager.openUrl(2));
		assertTrue(log("GameInterface").contains("viewMoreGames"));
	}

	@Test
	public void levelRecordsReachAnalytics() throws Exception {
		// Events 0 to 3 on level 5 give three analytics calls after the init entry; one of the
		// four events sends none.
		for (int event = 0; event < 4; event++) {
			final int id = event;
			fromGame(() -> SdkManager.onLevelDataRecord(id, 5));
		}
		List<String> analytics = log("TalkingData");
		assertEquals(Arrays.asList("onBegin level_5", "onCompleted level_5", "onFailed level_5 failed"),
				analytics.subList(1, analytics.size()));

		// With analytics off nothing may be logged; the flag is set back for later tests.
		GameConfig.isTalkingDataEnabled = false;
		fromGame(() -> SdkManager.onLevelDataRecord(0, 6));
		GameConfig.isTalkingDataEnabled = true;
		assertEquals(analytics, log("TalkingData"));
	}

	@Test
	public void flagsFollowSimAndPackage() {
		// Sms0_1 is 1 only with operator 46000; 46001 or no SIM gives 0, while the other flags and
		// the package name stay fixed.
		assertEquals(1, SdkManager.getSms0_1Enabled());
		insertSim("46001");
		assertEquals(0, SdkManager.getSms0_1Enabled());
		insertSim("");
		assertEquals(0, SdkManager.getSms0_1Enabled());
		assertEquals(1, SdkManager.getLoginPopEnabled());
		assertEquals(1, SdkManager.getMoreGameEnabled());
		assertEquals(1, SdkManager.getFullScreenTouch());
		assertEquals("com.tellabex.tkdzqmgs.jd", SdkManager.GetPackageName());
	}
}
