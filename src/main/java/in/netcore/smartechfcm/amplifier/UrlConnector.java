/*
 * Sends a GET request to the push-amp URL on a background thread and passes the result to a
 * ResponseHandler on the main thread. The constructor builds the query string. doInBackground
 * reads the body, and onPostExecute passes it to the handler. The result is the non-blank lines
 * joined together on HTTP 200, or "failure" for any other status code. If an IOException occurs,
 * the result is whatever was read before it, often an empty string.
 */
package in.netcore.smartechfcm.amplifier;

import android.content.Context;
import android.os.AsyncTask;

import com.evneria.india.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlConnector  extends AsyncTask<Void, String, String> {

    private String url;

    private ResponseHandler responseHandler;

    public UrlConnector(Context context, String appId, String guid,  long lts, ResponseHandler handler) {
        responseHandler = handler;
        // Values are joined as given, so appId abc, guid g1 and lts 5 give
        // base?type=android&appid=abc&guid=g1&lts=5.
        url = context.getString(R.string.push_amp_url) + "?type=android&appid="+appId +
                    "&guid="+guid + "&lts="+lts;
    }


    @Override
    protected String doInBackground(Void... unused) {
        return fetchResponse();
    }


    private String fetchResponse() {

        StringBuffer response = new StringBuffer();

        URL mUrl;
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            mUrl = new URL(url);
            conn = (HttpURLConnection) mUrl.openConnection();
            conn.setRequestMethod("GET");
            int responseCode=conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {


                InputStreamReader isr = new InputStreamReader(conn.getInputStream());
                in = new BufferedReader(isr);

                // Reading stops at the end of the stream or at the first blank line
                String inputLine;
                // Lines are appended with no separator, so lines "a" and "b" become "ab".
                while ((inputLine = in.readLine()) != null) {
                    if(!inputLine.trim().isEmpty()) {
                        response.append(inputLine);
                    } else {
                        break;
                    }
                }
            } else {
                response.append("failure");
            }

        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        } finally {
            // The reader and the connection are released on every path, including after an
            // exception.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response.toString();
    }

    @Override
    public void onPostExecute(String response) {
        super.onPostExecute(response);
        // This runs on the main thread, so the handler must be non-null and may update the UI.
        responseHandler.onResponse(response);
    }


}
