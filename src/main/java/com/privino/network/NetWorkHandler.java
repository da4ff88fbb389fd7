/*
 * Fetches this game's switches from the net service, copies them into GameSwitches by reflection,
 * then calls SdkManager.onSetSwitches; no network, a null body or any exception skips that call.
 */
package com.privino.network;

import java.lang.reflect.Field;

import org.json.JSONObject;

import com.tellabex.privino.sdk.GameConfig;
import com.tellabex.privino.sdk.GameSwitches;
import com.tellabex.privino.sdk.SanwangManager;
import com.tellabex.privino.sdk.SdkManager;

/* 从网络服务获取游戏开关 */
public class NetWorkHandler extends Thread {

	@Override
	public void run() {
		if (!SanwangManager.isConnectNetwork())
			return;
		try {
			String body = HttpUtil.getRequest(GameConfig.netServiceUrl + "?gameId=" + GameSwitches.GAME_ID);
			if (body == null)
				return;
			// The JSON keys are GameSwitches' field names.
			JSONObject json = new JSONObject(body);
			for (Field field : GameSwitches.class.getFields()) {
				// Only public int fields with a matching key change; a value getInt can't read
				// throws and skips onSetSwitches.
				if (field.getType() == int.class && json.has(field.getName()))
					field.setInt(null, json.getInt(field.getName()));
			}
			SdkManager.onSetSwitches();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
