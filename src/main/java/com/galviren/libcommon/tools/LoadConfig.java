/*
 * Lazily creates one shared instance that parses the plugin_config.json asset into a JSON object
 * and answers lookups from it. loadConfig needs AppGlobals to hold a Context first. Until a load
 * succeeds, both getters behave as if every key were absent.
 */
package com.galviren.libcommon.tools;

import android.content.Context;
import android.util.Log;

import com.galviren.libcommon.global.AppGlobals;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LoadConfig {

  private static final String TAG = "LoadConfig";
  private static final String CONFIG_FILE = "plugin_config.json";
  private static volatile LoadConfig loadConfig;
  /**
   * Stays null after a failed read or parse because the catch only logs, so a later loadConfig
   * call tries again.
   */
  private volatile JSONObject config;

  public static LoadConfig getInstance() {
    if (loadConfig == null) {
      synchronized (LoadConfig.class) {
        if (loadConfig == null) {
          loadConfig = new LoadConfig();
        }
      }
    }
    return loadConfig;
  }

  /** Reads the config asset once; without a context it does nothing and a later call retries. */
  public synchronized void loadConfig() {
    Context context = AppGlobals.getContext();
    if (config != null || context == null) {
      return;
    }
    // Copies the whole asset in 4096-byte chunks, then decodes it as UTF-8 before parsing.
    try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      int n;
      while ((n = in.read(buf)) != -1) {
        out.write(buf, 0, n);
      }
      config = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
    } catch (Exception e) {
      Log.e(TAG, "cannot read " + CONFIG_FILE, e);
    }
  }

  public static String[] gethujiao_sta_global_statistic() {
    JSONObject json = getInstance().config;
    // A missing config, a missing key or a value that is not an array all give an empty array.
    JSONArray array = json == null ? null : json.optJSONArray("hujiao_sta_global_statistic");
    if (array == null) {
      return new String[0];
    }
    String[] result = new String[array.length()];
    for (int i = 0; i < result.length; i++) {
      // optString turns each element into its string form.
      result[i] = array.optString(i);
    }
    return result;
  }

  public String gethujiao_sdk_plugin() {
    JSONObject json = config;
    // The null fallback makes an absent key return null, the same result as an unloaded config.
    return json == null ? null : json.optString("hujiao_sdk_plugin", null);
  }
}
