/*
 * Stand-in for the carrier's billing SDK, which no registry serves: only the members this project
 * calls, each logged through android.util.Log (tag "GameInterface"). Billing always answers unpaid.
 */
package cn.cmgame.billing.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {

	public static final int BILLING_RESULT_SUCCESS = 1;
	public static final int BILLING_RESULT_FAILED = 2;
	private static final String TAG = "GameInterface";

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, int item);
	}

	public static void initializeApp(Context context) {
		Log.i(TAG, "initializeApp");
	}

	/**
	 * The callback runs at once on the caller's thread; the carrier's billing SDK answers only
	 * after its own payment screen.
	 */
	public static void doBilling(Context context, int item, IPayCallback callback) {
		Log.i(TAG, "doBilling " + item);
		callback.onResult(BILLING_RESULT_FAILED, item);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		Log.i(TAG, "exit");
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE)
					callback.onConfirmExit();
				else
					callback.onCancelExit();
			}
		};
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("退出", listener)
				.setNegativeButton("取消", listener).show();
	}

	public static void viewMoreGames(Context context) {
		Log.i(TAG, "viewMoreGames");
	}
}
