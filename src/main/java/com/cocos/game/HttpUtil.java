/*
 * Runs an HTTP GET on a new background thread and passes either the parsed JSON object or an error
 * message to a callback. Only status 200 counts as success. Any other status, a bad URL, an I/O
 * failure or timeout, or a body that is not a JSON object goes to onFailure. The callbacks run on
 * that background thread, not on the caller's thread, and the callback may be null.
 */
package com.cocos.game;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtil {
    private static final String TAG = "HttpUtil";
    /**
     * Both timeouts are in milliseconds. The short overload therefore waits up to 5 seconds to
     * connect and up to 5 seconds for each read.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 5000;
    private static final int DEFAULT_READ_TIMEOUT = 5000;

    public interface HttpResponseCallback {
        void onSuccess(JSONObject response);
        void onFailure(String error);
    }

    /**
     * Returns at once, and the result arrives only through the callback.
     */
    public static void get(final String urlString, final int connectTimeout, 
                           final int readTimeout, final HttpResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                
                try {
                    URL url = new URL(urlString);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(connectTimeout);
                    connection.setReadTimeout(readTimeout);
                    
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuilder response = new StringBuilder();
                        String line;
                        
                        // readLine strips line breaks, so the lines of a multi-line body are
                        // joined directly before the JSON is parsed.
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                        
                        JSONObject jsonResponse = new JSONObject(response.toString());
                        if (callback != null) {
                            callback.onSuccess(jsonResponse);
                        }
                    } else {
                        String errorMsg = "HTTP response code: " + responseCode;
                        Log.e(TAG, errorMsg);
                        if (callback != null) {
                            callback.onFailure(errorMsg);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Request failed: " + urlString, e);
                    if (callback != null) {
                        // getMessage can return null, so onFailure may receive null.
                        callback.onFailure(e.getMessage());
                    }
                } finally {
                    // The reader is closed and the connection disconnected after success and after
                    // failure alike.
                    if (reader != null) {
                        try { reader.close(); } catch (Exception ignored) {}
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    public static void get(String urlString, HttpResponseCallback callback) {
        get(urlString, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT, callback);
    }
}
