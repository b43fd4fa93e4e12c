/*
 * Performs a blocking HTTP GET on a URL and returns the whole response body as text, or null when
 * the request fails. makeServiceCall opens the connection and hands its buffered stream to
 * readStream, which collects the lines, and the connection is disconnected whether or not the read
 * succeeded.
 */
package in.netcore.smartechfcm;

import android.support.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpHandler {

	private final static String TAG = HttpHandler.class.getSimpleName();


	/**
	 * Any exception from URL parsing through reading ends in null rather than propagating. This
	 * includes an error status, because getInputStream throws for such a status.
	 */
	public String makeServiceCall(String reqUrl) {
		String response = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(reqUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			// read the response
			InputStream in = new BufferedInputStream(conn.getInputStream());
			response = readStream(in);
		} catch (MalformedURLException e) {
			response = null;
		} catch (ProtocolException e) {
			response = null;
		} catch (IOException e) {
			response = null;
		} catch (Exception e) {
			response = null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return response;
	}


	@NonNull
	private static String readStream(@NonNull InputStream in) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder builder = new StringBuilder();
		try {
			String inputString;
			// Each line gets a newline appended, so a body "a\r\nb" comes back as "a\nb\n": line
			// endings are normalised and the result always ends in a newline unless it is empty.
			while ((inputString = reader.readLine()) != null) {
				builder.append(inputString).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return builder.toString();
	}

}
