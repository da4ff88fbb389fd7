/*
 * Sends GET and URL-encoded form POST requests through one static Apache HttpClient and returns
 * the response body as a string on status 200, and null on any other status. Both methods read or
 * consume the response entity before returning, so the shared client can reuse its connection.
 */
package com.privino.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

	/**
	 * Created once when the class loads and reused by every request from both methods.
	 */
	public static HttpClient httpClient = new DefaultHttpClient();

	public static String getRequest(String url) throws IOException {
		HttpGet get = new HttpGet(url);
		get.addHeader("Accept", "text/json");
		HttpResponse res = httpClient.execute(get);
		if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			return EntityUtils.toString(res.getEntity());
		}
		// An unread body would keep the shared client's connection allocated for the next request.
		EntityUtils.consume(res.getEntity());
		return null;
	}

	public static String postRequest(String url, Map<String, String> rawParams) throws IOException {
		HttpPost post = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Each map entry becomes one form field, so an empty map posts an empty body.
		for (String key : rawParams.keySet()) {
			params.add(new BasicNameValuePair(key, rawParams.get(key)));
		}
		// Keys and values are percent-encoded as UTF-8 in form style, so a space in a value is
		// sent as +.
		post.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
		HttpResponse res = httpClient.execute(post);
		if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			return EntityUtils.toString(res.getEntity());
		}
		// An unread body would keep the shared client's connection allocated for the next request.
		EntityUtils.consume(res.getEntity());
		return null;
	}

}
