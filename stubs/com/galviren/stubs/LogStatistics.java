// Stand-in statistics plugin that logs each call it gets.
package com.galviren.stubs;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.galviren.libcommon.base.IStatistics;
import com.galviren.libcommon.model.OrderInfo;
import com.galviren.libcommon.model.RoleInfo;

import java.util.Map;

public class LogStatistics implements IStatistics {

  private static final String TAG = "LogStatistics";

  private static void log(String method, Object... args) {
    StringBuilder sb = new StringBuilder(method);
    for (Object arg : args) {
      sb.append(' ').append(arg);
    }
    Log.i(TAG, sb.toString());
  }

  @Override public void initWithKeyAndChannelId(Application application, String sdkAppID, String channelId) { log("initWithKeyAndChannelId", application, sdkAppID, channelId); }
  @Override public void initOnApplication(Context app) { log("initOnApplication", app); }
  @Override public void setRegisterWithAccountID(String userId) { log("setRegisterWithAccountID", userId); }
  @Override public void setLoginSuccessBusiness(String userId) { log("setLoginSuccessBusiness", userId); }
  @Override public void onLoginInter(String userId) { log("onLoginInter", userId); }
  @Override public void onLoginBtn(Context context, String userId) { log("onLoginBtn", context, userId); }
  @Override public void onRegisterInter(Context context, String userId) { log("onRegisterInter", context, userId); }
  @Override public void onRegisterBtn(String userId) { log("onRegisterBtn", userId); }
  @Override public void setPayment(Context context, String usrId, String purpose, String productName, double amount) { log("setPayment", context, usrId, purpose, productName, amount); }
  @Override public void setPaymentStart(String purchaseId, String virCur, String isPremiumService, float virCurType) { log("setPaymentStart", purchaseId, virCur, isPremiumService, virCurType); }
  @Override public void onPayfailed(String msg) { log("onPayfailed", msg); }
  @Override public void onStart(Context cxt) { log("onStart", cxt); }
  @Override public void onRestart(Context cxt) { log("onRestart", cxt); }
  @Override public void onCreate(Context cxt, Bundle savedInstanceState) { log("onCreate", cxt, savedInstanceState); }
  @Override public void onStop(Context cxt) { log("onStop", cxt); }
  @Override public void onResume(Context cxt) { log("onResume", cxt); }
  @Override public void onDestroy(Context cxt) { log("onDestroy", cxt); }
  @Override public void onPause(Context cxt) { log("onPause", cxt); }
  @Override public void exitSdk() { log("exitSdk"); }
  @Override public void logCustomEvent(Context cxt, String key, Map<String, Object> value) { log("logCustomEvent", cxt, key, value); }
  @Override public void onTutorialCompleted(Context cxt) { log("onTutorialCompleted", cxt); }
  @Override public void onGameResourceLoadStart(Context cxt) { log("onGameResourceLoadStart", cxt); }
  @Override public void onGameResourceFirstLoadStart(Context cxt) { log("onGameResourceFirstLoadStart", cxt); }
  @Override public void onGameResourceFirstLoadCompleted(Context cxt) { log("onGameResourceFirstLoadCompleted", cxt); }
  @Override public void onGameResourceLoadCompleted(Context cxt) { log("onGameResourceLoadCompleted", cxt); }
  @Override public void onGameResourceLoadRetry(Context cxt) { log("onGameResourceLoadRetry", cxt); }
  @Override public void onRoleCreate(RoleInfo roleInfo) { log("onRoleCreate", roleInfo); }
  @Override public void onRoleEnterGame(RoleInfo roleInfo) { log("onRoleEnterGame", roleInfo); }
  @Override public void onPayStar(OrderInfo orderInfo) { log("onPayStar", orderInfo); }
  @Override public void setEvent(String key) { log("setEvent", key); }
}
