/*
 * Holds the static settings the SDK layer reads at run time: the build channel in packApkType, the
 * payment result codes, the channel URLs and three parallel tables indexed by charge id. The
 * charge id chosen by the game picks a price, a title and a description at the same index.
 * isShowMyDialog decides whether that id goes through the custom confirm dialog before payment.
 */
package com.tellabex.privino.sdk;

public class GameConfig {

	public static boolean isTalkingDataEnabled = true;
	public static boolean isUMengSdkEnabled = true;

	// 打包apk的方式 包变量
	final public static int packApkType = GameConfig.TYPE_YDJD;

	// 用于外部运行资费代码
	public static final int smsResultSucc = 1;
	/**
	 * SdkManager passes 1 to GetSmsResult after a successful payment and -1 on failure or cancel.
	 */
	public static final int smsResultCancel = 0;
	public static final int smsResultFailed = -1;

	/**
	 * Channel codes compared with packApkType in SdkManager's switches; for example, TYPE_YDJD
	 * makes openUrl show the platform's more-games page.
	 */
	public static final int TYPE_SANWANG = 0;// 游咪
	public static final int TYPE_YDJD = 1;// 游戏基地
	public static final int TYPE_YDMM = 2;// 游戏mm
	public static final int TYPE_ZGLT = 3;// 中国联通
	public static final int TYPE_DXAYX = 4;// 电信爱游戏
	public static final int TYPE_OTHER = 5;// 咪咕

	public static String taKey = "YOUR_TALKINGDATA_APP_ID";// 统计联网的key
	public static String taChannel = "折信-咪咕";// 统计联网的渠道

	/**
	 * openUrl opens this for TYPE_SANWANG, TYPE_YDMM and TYPE_OTHER builds.
	 */
	public static final String url = "http://g.10086.cn/a/game/760000033546?spm=a.search.result.sgamelist.1";
	// 电信爱游戏的网址
	public final static String dx_url = "http://play.cn";
	// 游戏开关服务的网址，指向本机
	public static String netServiceUrl = "http://localhost:8765/switches";

	/**
	 * Indexed by charge id, in step with SmsName, SmsDISC and isShowMyDialog, which all hold 16
	 * entries. With packApkType TYPE_YDJD, the first two prices are 400 and 800.
	 */
	public static final int[] smsValues = {
			(packApkType == TYPE_SANWANG || packApkType == TYPE_YDJD) ? 400 : 0,
			(packApkType == TYPE_SANWANG || packApkType == TYPE_YDJD) ? 800 : 0, 800, 800, 800, 2000, 1200,
			1000, 2000, 1600, 600, 1000, 800, 2000, 3000, 10 };

	/**
	 * Title of the custom pay dialog; a charge id below 0 or above 15 throws
	 * ArrayIndexOutOfBoundsException here and in the other tables.
	 */
	public static final String[] SmsName = { "原地复活", "幽能奥义", "毁天灭地", "疾风之影",
			"刀锋激光", "财富礼包", "黎明曙光坦克", "海洋之力坦克", "超级大礼包", "无限火力", "武器箱", "极限挑战模式",
			"转盘抽奖", "欢乐礼包", "每日礼包", "特惠礼包" };

	public static final String[] SmsDISC = {
			"金币x20000，幽能奥义x1 疾风之影x1  毁天灭地x1",
			"幽能奥义x10，毁天灭地x2，金币x12000。",
			"毁天灭地x10，疾风之影x2，金币x12000。",
			"疾风之影x10，刀锋激光x2，金币x12000。",
			"刀锋激光x10，幽能奥义x2，金币x12000。",
			"金币x120000，幽能奥义x4。",
			"开启黎明曙光坦克，疾风之影x2，金币x10000。",
			"开启海洋之力坦克，幽能奥义x2，金币x10000。",
			"金币x60000，满级黎明曙光，幽能奥义x2，毁天灭地x2。", "所有僚机无限子弹。",
			"开启当前坦克第二武器专精。", "开启极限挑战模式。幽能奥义x1 疾风之影x1  毁天灭地x1",
			"抽奖机会x4。", "金币x120000，幽能奥义x4，毁天灭地x4。",
			"金币x150000，幽能奥义x2，毁天灭地x2，疾风之影x2，刀锋激光x2。",
			"幽能奥义x1" }; // 玩家充值点

	// 用于短代资费配置
	public static boolean[] isShowMyDialog = new boolean[16];

	// 小接口 启动初始化资费开关
	static {
		// Charge ids 6, 7 and 12 show the custom dialog before payment; the array is declared
		// above this block, so it already exists when these writes run.
		isShowMyDialog[6] = true;
		isShowMyDialog[7] = true;
		isShowMyDialog[12] = true;
	}

}
