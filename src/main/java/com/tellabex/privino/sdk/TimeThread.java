/*
 * Reads the current time from the Date header of an HTTP response and stores that day through
 * SdkManager.SetCurBjTime, as a yyyyMMdd integer in GMT+8.
 */
package com.tellabex.privino.sdk;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeThread extends Thread {

	public void run() {
		URL url = null;
		URLConnection uc = null;

		try {

			url = new URL("http://www.bjtime.cn");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			uc = url.openConnection();

		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			uc.connect();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed connection returns without touching the stored date, so it keeps its
			// earlier value.
			return;
		}
		// Reads the HTTP Date header. A missing header gives 0, which leaves the date unset.
		long ld = uc.getDate();
		((HttpURLConnection) uc).disconnect();
		if (ld == 0)
			return;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// The day is taken in GMT+8, so a header time of 20:00 GMT falls on the following day.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));

		SdkManager.SetCurBjTime(Integer.valueOf(sdf.format(new Date(ld))));

	}

}
