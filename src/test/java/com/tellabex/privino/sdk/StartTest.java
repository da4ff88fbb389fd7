/*
 * Checks that startup sends the game its switch string twice, before and after the fetch, and
 * initialises analytics once with the configured key and channel.
 */
package com.tellabex.privino.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void startHandsDefaultsThenFetchedSwitchesToGame() {
		assertEquals(Arrays.asList("setSwitches 10100200100", "setSwitches 01111011011"), log("game"));
		assertEquals(Arrays.asList("init " + GameConfig.taKey + " " + GameConfig.taChannel),
				log("TalkingData"));
	}
}
