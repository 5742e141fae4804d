/*
 * Keeps the process-wide Application and Context in volatile statics; init records the Application
 * and uses it as the Context only when setContext has not already set one.
 */
package com.galviren.libcommon.global;

import android.app.Application;
import android.content.Context;

public class AppGlobals {

  private static volatile Context context;
  private static volatile Application application;

  public static Context getContext() {
    return context;
  }

  public static void setContext(Context ctx) {
    context = ctx;
  }

  public static Application getApplication() {
    return application;
  }

  public static void init(Application app) {
    application = app;
    if (context == null) {
      context = app;
    }
  }
}
