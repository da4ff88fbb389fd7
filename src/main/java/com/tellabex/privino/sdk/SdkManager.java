/*
 * Bridges native game code and Android. Native calls such as sendSms, openUrl(int), exitGame and
 * onLevelDataRecord save their arguments in static fields and post a message, and PayHandler later
 * runs the matching dialog, browser or analytics work. Payment outcomes go back to native code
 * through GetSmsResult with the saved chargeSMSId, and switch settings go back through
 * setSwitches. sdk_init must run first, because it sets the context and handler the other methods
 * use.
 */
package com.tellabex.privino.sdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;

import com.privino.network.NetWorkHandler;
import com.tellabex.tkdzqmgs.jd.GameActivity;
import com.tellabex.tkdzqmgs.jd.R;

import java.lang.ref.WeakReference;

public class SdkManager {

	public static Context context = null;

	/* Handler消息常量 */
	public static final int MSG_TYPE_SEND_SMS = 0;
	public static final int MSG_TYPE_OPEN_URL = 1;
	public static final int MSG_TYPE_EXIT_GAME = 2;

	/* Var */
	public static int chargeSMSId = -1;
	public static int smsRet = -1;
	public static final int MSG_TYPE_ONLEVEL_DATARECORD = 3;
	public static int levelEventID = -1;
	public static int levelID = -1;
	public static int curTime = 0;
	public final static int MSG_TYPE_AD = 3;
	public static int adType = -1;

	/* 公共常量 */
	public static Handler handler = null;

	public static int url_open_type = 0;

	/* 弹出ＭＭ确认界面 */
	public static void checkFees() {
		// The analytics purchase-start event is sent before the platform payment begins.
		TalkingData.beforePay(); // 用户购买事件开始
		SanwangManager.checkFees();
	}

	/* 判断是否需要自定义对话框 */
	static void checkFeesDialog() {
		// Charge ids 6, 7 and 12 show the custom dialog first; any other id, such as 3, goes
		// straight to payment.
		if (GameConfig.isShowMyDialog[chargeSMSId])
			showMySMSDialog();
		else
			checkFees();
	}

	/* 退出 */
	public static void exitGame() {
		// Posted instead of run directly, so the exit dialog is built on the handler's thread.
		Message msg = new Message();
		msg.what = MSG_TYPE_EXIT_GAME;
		handler.sendMessage(msg);
	}

	/* 退出游戏界面调用原生的API */
	public static native void exitGameCallBack();

	public static void exitGameDialog() {
		// The platform shows its own exit prompt; only a confirm ends the process, and cancel
		// leaves the game running.
		GameInterface.exit(context, new GameInterface.GameExitCallback() {

			// exitgame callback
			@Override
			public void onConfirmExit() {
				try {
					// Exceptions from the native callback are ignored, so System.exit still runs.
					exitGameCallBack();
				} catch (Exception e) {
				}
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
			}
		});

	}

	/* 获取全屏点击 */
	public static int getFullScreenTouch() {
		return GameConfig.packApkType;
	}

	public static void getGameDataFromNetService() {
		// Starts a new NetWorkHandler thread on every call.
		new NetWorkHandler().start();
	}

	/* 获取登录弹出 */
	public static int getLoginPopEnabled() {
		// A TYPE_YDJD build gets 1; TYPE_SANWANG, TYPE_DXAYX and TYPE_OTHER get 0.
		switch (GameConfig.packApkType) {
		case GameConfig.TYPE_SANWANG:
			break;
		case GameConfig.TYPE_YDJD:
			return 1;
		case GameConfig.TYPE_YDMM:
			return 1;
		case GameConfig.TYPE_ZGLT:
			return 1;
		case GameConfig.TYPE_DXAYX:
			break;
		case GameConfig.TYPE_OTHER:
			break;
		}
		return 0;
	}

	/* 获取Logo开关 */
	public static int getLogoEnabled() {
		return 0;
	}

	/* 获取更过游戏 */
	public static int getMoreGameEnabled() {
		// Returns 1 only for TYPE_YDJD and TYPE_ZGLT builds.
		switch (GameConfig.packApkType) {
		case GameConfig.TYPE_SANWANG:
			break;
		case GameConfig.TYPE_YDJD:

			return 1;
		case GameConfig.TYPE_YDMM:
			break;
		case GameConfig.TYPE_ZGLT:
			return 1;
		case GameConfig.TYPE_DXAYX:
			break;
		case GameConfig.TYPE_OTHER:
			break;
		}
		return 0;
	}

	/* 获取0元1元 */
	public static int getSms0_1Enabled() {
		// Depends on CardService from SanwangManager.initCardInfo, so only a CARD_YIDONG card
		// gives 1.
		switch (SanwangManager.CardService) {
		case SanwangManager.CARD_DIANXIN:
		case SanwangManager.CARD_LIANTONG:
			return 0;
		case SanwangManager.CARD_YIDONG:
			return 1;
		case SanwangManager.CARD_NULL:
			return 0;
		}
		return 0;
	}

	public static native void GetSmsResult(int chargeId, int status);

	/* 数据统计 */
	public static void onLevelDataRecord(int eventId, int levelId) {
		Message msg = new Message();
		msg.what = MSG_TYPE_ONLEVEL_DATARECORD;
		// The handler reads these fields when it runs, so a second call before then overwrites the
		// first call's values.
		levelEventID = eventId;
		levelID = levelId;
		handler.sendMessage(msg);
	}

	public static void onPayFailure() {
		// Reports -1 for the charge id saved by sendSms.
		GetSmsResult(chargeSMSId, GameConfig.smsResultFailed);
	}

	public static void onPaySuccess() {
		TalkingData.PaySuccess(); // 用户购买成功。

		// Analytics records the purchase before native code receives status 1.
		GetSmsResult(chargeSMSId, GameConfig.smsResultSucc);
	}

	public static native void setSwitches(String gameSwitches);

	public static void onSetSwitches() {
		// Builds the digit string from GameSwitches and hands it to native code.
		setSwitches(GameSwitches.setSwitches());
	}

	public static void openAD(int type) {
		Message msg = new Message();
		adType = type;
		msg.what = MSG_TYPE_AD;
		handler.sendMessage(msg);
	}

	public static void opneADDialog() {
	}

	/* 打开更多游戏或者爱游戏点淘宝的网址 */
	public static void openUrl() {
		String url = "";

		// TYPE_YDJD opens the platform's more-games page instead of a URL. TYPE_ZGLT opens nothing.
		switch (GameConfig.packApkType) {
		case GameConfig.TYPE_SANWANG:
			url = GameConfig.url;
			break;
		case GameConfig.TYPE_YDJD:
			GameInterface.viewMoreGames(context);
			return;
		case GameConfig.TYPE_YDMM:
			url = GameConfig.url;
			break;
		case GameConfig.TYPE_ZGLT:
			return;
		case GameConfig.TYPE_DXAYX:
			url = GameConfig.dx_url;
			break;
		case GameConfig.TYPE_OTHER:
			url = GameConfig.url;
			break;
		}

		// Reached by TYPE_SANWANG, TYPE_YDMM and TYPE_OTHER with GameConfig.url, and by TYPE_DXAYX
		// with dx_url; the system picks an app to view it.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}

	/* 打开更多游戏或者爱游戏点淘宝的网址 */
	public static void openUrl(int type) {
		Message msg = new Message();
		// Posts a message, so the browser or more-games page opens from the handler's thread.
		url_open_type = type;
		msg.what = MSG_TYPE_OPEN_URL;
		handler.sendMessage(msg);
	}

	/* 活动暂停 */
	public static void pause() {
		SanwangManager.pause();
	}

	/* 活动再次启动 */
	public static void resume() {
		SanwangManager.resume();
	}

	/* 启动初始化 */
	public static void sdk_init() {
		// Order matters: context and handler are set before SanwangManager.init copies the context
		// and before any message is posted, and the cast needs GameActivity.activity to be a
		// GameActivity.
		context = GameActivity.activity;
		handler = new PayHandler((GameActivity) context);
		TalkingData.init();
		SanwangManager.init();

		onSetSwitches();
		getGameDataFromNetService();
	}

	public static int sendSms(int chargeSMSId) {
		Message msg = new Message();
		msg.what = MSG_TYPE_SEND_SMS;
		SdkManager.chargeSMSId = chargeSMSId;
		handler.sendMessage(msg);
		// Returns 1 at once; the payment outcome arrives later through GetSmsResult.
		return 1;

	}

	/* 显示自定义短信发送对话框 */
	public static void showMySMSDialog() {

		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.dialog_pay);
		dialog.setCanceledOnTouchOutside(false);
		// Closing with the back key reports failure, as the cancel button does.
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				onPayFailure();
			}
		});
		((TextView) dialog.findViewById(R.id.sdk_pay_dialog_title))
				.setText(GameConfig.SmsName[chargeSMSId]);
		((TextView) dialog.findViewById(R.id.sdk_pay_dialog_desc))
				.setText(GameConfig.SmsDISC[chargeSMSId]);
		dialog.findViewById(R.id.btn_pay).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Payment is started first, and the dialog closes right after that.
						checkFees();
						dialog.dismiss();
					}

				});
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Cancel reports failure for the saved charge id.
						onPayFailure();
						dialog.dismiss();
					}

				});

		dialog.show();
	}

	/* 显示没卡的提示 */
	public static void showNoCardNotice() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.ic_launcher);
		Button auther = new Button(context);
		auther.setText(R.string.app_name);
		builder.setTitle("友情提示");
		String disc = "请插入有效手机SIM卡";
		TextView tv = new TextView(context);
		tv.setText(disc.toCharArray(), 0, disc.length());
		builder.setView(tv);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				onPayFailure();
			}
		});
		builder.create();
		// Not cancelable, so only the OK button closes it, and that button reports a payment
		// failure.
		builder.setCancelable(false);
		builder.show();

	}

	public static class PayHandler extends Handler {
		/**
		 * Holds the activity weakly, so queued messages do not keep it from being collected.
		 */
		WeakReference<GameActivity> mActivity;

		PayHandler(GameActivity activity) {
			mActivity = new WeakReference<GameActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Each message type maps to one SdkManager call made on this handler's thread; unknown
			// types are dropped.
			switch (msg.what) {
			case MSG_TYPE_SEND_SMS:
				SdkManager.checkFeesDialog();
				break;
			case MSG_TYPE_OPEN_URL:
				openUrl();
				break;
			case MSG_TYPE_EXIT_GAME:
				SdkManager.exitGameDialog();
				break;
			case MSG_TYPE_ONLEVEL_DATARECORD:
				SdkManager.TD_onLevelDataRecord();
				break;
			default:
				break;
			}
		}
	}

	static public void TD_onLevelDataRecord() {
		// Event 0 records a level start, 1 a completion and 2 a failure; any other event id is
		// ignored.
		switch (levelEventID) {
		case 0:
			TalkingData.onLevelBegin(levelID);
			break;
		case 1:
			TalkingData.onLevelCompleted(levelID);
			break;
		case 2:
			TalkingData.onLevelFailed(levelID);
			break;

		default:
			break;

		}
	}

	public static int GetMusicEnabled() {
		return 1;
	}

	// 获得包名验证包名是否一致
	public static String GetPackageName() {

		// If the running package differs from GameActivity.packageName, the process exits instead
		// of returning.
		if (!GameActivity.packageName.equals(GameActivity.activity
				.getPackageName())) {

			System.exit(0);

		}

		return GameActivity.packageName;

	}

	/**
	 * Holds a yyyyMMdd integer. It is 0 until a TimeThread reads a date.
	 */
	public static int CocosGetCurBjTime() {
		return curTime;
	}

	public static void GetCurBjTime() {

		// Returns at once; curTime changes only when the thread gets a date, so CocosGetCurBjTime
		// can still read the old value.
		new TimeThread().start();
	}

	public static void SetCurBjTime(int time) {
		curTime = time;
	}

}
