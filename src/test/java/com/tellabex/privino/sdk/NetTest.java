/*
 * Checks the network paths against NetService: the Beijing date from the time server, HttpUtil's
 * answers by status, and that an unknown game's fetch changes nothing.
 */
package com.tellabex.privino.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.privino.network.HttpUtil;
import com.privino.network.NetWorkHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.Test;

import server.NetService;

public class NetTest extends GameTest {

	@Test
	public void beijingDateComesFromTimeServer() throws Exception {
		// With the default zone at UTC a wrongly zoned date shows: at 17:00 UTC the GMT+8 date is
		// already the next day.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		SdkManager.GetCurBjTime();
		// The date arrives asynchronously; this polls 100 times 100 ms, about 10 s, while it is
		// still 0.
		for (int wait = 0; wait < 100 && SdkManager.CocosGetCurBjTime() == 0; wait++)
			Thread.sleep(100);
		String today = LocalDate.now(ZoneId.of("GMT+8")).format(DateTimeFormatter.BASIC_ISO_DATE);
		assertEquals(Integer.parseInt(today), SdkManager.CocosGetCurBjTime());
		assertEquals("UTC", TimeZone.getDefault().getID());
	}

	@Test
	public void unreachableTimeServerLeavesDateUnset() {
		SdkManager.curTime = 0;
		// Nothing listens on port 1, so the request fails; the port is restored before asserting
		// so later tests reach the service.
		System.setProperty("http.proxyPort", "1");
		new TimeThread().run();
		System.setProperty("http.proxyPort", String.valueOf(NetService.PORT));
		assertEquals(0, SdkManager.CocosGetCurBjTime());
	}

	@Test
	public void httpUtilGivesBodyOnlyFor200() throws Exception {
		String switches = new String(Files.readAllBytes(Paths.get("stubs/switches/1208.json")), "UTF-8");
		assertEquals(switches, HttpUtil.getRequest(GameConfig.netServiceUrl + "?gameId=1208"));
		assertEquals(switches,
				HttpUtil.postRequest(GameConfig.netServiceUrl, Collections.singletonMap("gameId", "1208")));
		assertNull(HttpUtil.getRequest(GameConfig.netServiceUrl + "?gameId=9999"));
		assertNull(HttpUtil.postRequest(GameConfig.netServiceUrl, Collections.singletonMap("gameId", "9999")));
		// localhost isn't proxied, so port 1 refuses the connection and getRequest throws rather
		// than giving null.
		assertThrows(IOException.class, () -> HttpUtil.getRequest("http://localhost:1/"));
	}

	@Test
	public void unknownGameLeavesSwitches() {
		String switches = GameSwitches.setSwitches();
		int calls = log("game").size();
		GameSwitches.GAME_ID = "9999";
		new NetWorkHandler().run();
		assertEquals(switches, GameSwitches.setSwitches());
		assertEquals(calls, log("game").size());
	}
}
