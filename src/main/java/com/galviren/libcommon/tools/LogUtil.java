/*
 * Writes each message at debug level under one tag, logging a null message as "null".
 */
package com.galviren.libcommon.tools;

import android.util.Log;

public class LogUtil {

  private static final String TAG = "LogUtil";

  public static void openLog(String msg) {
    Log.d(TAG, String.valueOf(msg));
  }
}
