/*
 * Reads the config URL from the app's manifest meta-data, sends a GET with 5-second connect and
 * read timeouts, and returns the body decoded as UTF-8. A missing URL or a non-200 status surfaces
 * as an IOException whose message is a short code.
 */
package com.galviren.sdk.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Fetches the IAA ad config from the URL that the manifest's meta-data names. */
public final class IaaConfigApi {
    public static final String URL_KEY = "com.galviren.sdk.IAA_CONFIG_URL";

    private IaaConfigApi() {}

    public static String fetch(Context context) throws IOException, PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String url = metaData == null ? null : metaData.getString(URL_KEY);
        // A null, empty or whitespace-only URL fails here, before any connection is opened.
        if (url == null || url.trim().isEmpty()) throw new IOException("IAA_CONFIG_URL_MISSING");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            int code = connection.getResponseCode();
            // For example, a 404 becomes "IAA_HTTP_404" and the body is never read.
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("IAA_HTTP_" + code);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs both on success and on every thrown exception.
            connection.disconnect();
        }
    }
}
