package com.tellabex.privino.sdk;

import java.io.IOException;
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

			// Changes the default zone for the whole process, which also sets the zone the
			// formatter below uses.
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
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
		}
		// Reads the HTTP Date header. A missing header gives 0.
		long ld = uc.getDate();

		Date date1 = new Date(ld);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

		String ins = sdf.format(date1);

		// Eight yyyyMMdd digits always fit in an int.
		SdkManager.SetCurBjTime(Integer.valueOf(ins));

	}

}
