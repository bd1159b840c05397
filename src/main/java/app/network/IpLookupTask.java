/*
 * Sends an HTTP request to the ipv4/ path of the configured base URL on a background thread and
 * handles the reply on the UI thread. doInBackground sends the datatype and callback values as a
 * form-encoded body built by buildQuery, puts the token in a header, and returns the body text or
 * null. onPostExecute parses that text as JSON, stores the whole reply and its ip field in Prefs,
 * and posts the ip string on the default EventBus.
 */
package app.network;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.config.AppConfig;
import app.config.ConfigKeys;

public class IpLookupTask extends AsyncTask<String, Void, String> {


    @Override
    public String doInBackground(String... params) {
        // params must hold at least three entries in the order datatype, callback, token; fewer
        // throws ArrayIndexOutOfBoundsException before any network work starts.
        Map<String, String> map = new HashMap<String, String>();
        map.put("datatype", params[0]);
        map.put("callback", params[1]);

        String response = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getInstance().baseUrl + "ipv4/").openConnection();
            Map<String, String> headers = new HashMap<>();
            headers.put("token",params[2]);
            for (String key : headers.keySet()) {
                connection.addRequestProperty(key, headers.get(key));
            }
            // Connecting and reading are each limited to 5000 ms. A timeout lands in the empty
            // SocketTimeoutException catch below, and null is returned.
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");
            // 设置查询参数
            byte[] query = buildQuery(map, "UTF-8");
            // With two entries in the map the query is never null here, so the body is always
            // written.
            if (query != null) { // 不为空
                connection.setDoOutput(true);
                connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(query);
                outputStream.close();
            }
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // Any non-200 status comes back as its number in text, such as "404".
                // onPostExecute then fails to parse it as JSON and its catch drops it, so nothing
                // is stored or posted.
                return "" + responseCode;
            }
            InputStream input;
            try {
                input = connection.getInputStream();
            } catch (IOException ex) {
                input = connection.getErrorStream();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count = 0;
            try {
                if (input != null) {
                    // Reads in 1024-byte chunks until the end of the stream. The whole body is
                    // then decoded as UTF-8 in one step, so multi-byte characters split across
                    // chunks stay intact.
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                   response = new String(output.toByteArray(), "UTF-8");
                }
            } catch (IOException io) {
                io.printStackTrace();
            } finally {
                if (input != null) {
                    input.close();
                }
                connection.disconnect();
            }
        } catch (SocketTimeoutException e) {

        } catch (MalformedURLException ue) {

        } catch (IOException e) {

        }
        return response;
    }

    //This runs on UI thread
    @Override
    public void onPostExecute(String result) {

        // Both null from a failed request and an empty body stop here, before anything is logged
        // or stored.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        super.onPostExecute(result);

        try {
            Log.i("Query", "onPostExecute: " + result);
            JSONObject jsonObject = new JSONObject(result);
            // The ip field is read before anything is saved, so a reply without it throws here and
            // leaves Prefs unchanged.
            String ip = jsonObject.getString("ip");
            Prefs.saveString(ConfigKeys.IP_INFO, result);
            Prefs.saveString("USER_IP", ip);
            // Subscribers receive the ip as a plain String event.
            EventBus.getDefault().post(ip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] buildQuery(Map<String, String> params, String charset) {
        // A null or empty map gives null, which makes the caller skip writing a body.
        if (params == null || params.size() == 0)
            return null;
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry :
                    params.entrySet()) {
                // Each key and value is URL-encoded and pairs are joined with '&', keeping a
                // trailing '&'. Two entries therefore give a body such as "a=1&b=2&", in HashMap
                // iteration order.
                query.append(URLEncoder.encode(entry.getKey(), charset))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), charset))
                        .append('&');
            }
            return query.toString().getBytes(charset);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + charset, uee);
        }
    }
}
