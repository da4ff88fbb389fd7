/*
 * Keeps the game switch values as static ints and joins them, in a fixed order, into one digit
 * string that SdkManager passes to native code.
 */
package com.tellabex.privino.sdk;

public class GameSwitches {

	public static String GAME_ID = "1208";// 游戏ID

	// 游戏/后台 设置游戏开关
	public static String gameAllSwitches = "";
	public static int getLogoEnabled = 1;// 0关，1开。
	public static int getMoreGameEnabled = 0; // 0关，1开。
	public static int getSms0_1Enabled = 1; // 0关，1开。
	public static int getAutoPopupEnabled = 0;// 0关闭，1开启。
	public static int getFulScnTouchEnabled = 0;// 0关闭，1开启。
	public static int getConfirmButtonType = 2;// 游戏启动界面确定图标是否要转。0，1不转，2转
	public static int getSecConfirmChargePop = 0;// 计费点不美观弹窗，0不弹窗，1弹
	public static int getPriceIsblurring = 0;// 计费点虚化情况，0不虚化，1虚化
	public static int getCallSmsWithPopupUI = 1;// 游戏内电话代码：0为不弹UI，直接执行定制操作，1为弹UI
	public static int getxxMode = 0; // 默认为0
	public static int getPopupAD = 0; // 弹广告=1，默认为0

	public static String setSwitches() {
		gameAllSwitches = "";
		// Starting from a String makes each + a concatenation, not an integer sum. With the
		// defaults the result is 10100200100, one character per switch, and any two-digit value
		// would take two positions.
		gameAllSwitches = gameAllSwitches + getLogoEnabled + getMoreGameEnabled
				+ getSms0_1Enabled + getAutoPopupEnabled + getFulScnTouchEnabled
				+ getConfirmButtonType + getSecConfirmChargePop
				+ getPriceIsblurring + getCallSmsWithPopupUI + getxxMode
				+ getPopupAD;
		return gameAllSwitches;
	}
}
