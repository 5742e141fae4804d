// Stand-in for the channel's sign-in and billing SDK plugin (not rebuilt).
package com.galviren.stubs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.galviren.libcommon.base.IPluginLogic;
import com.galviren.libcommon.interfaces.CallBack;
import com.galviren.libcommon.listener.IExitListener;
import com.galviren.libcommon.listener.IInitListener;
import com.galviren.libcommon.listener.ILoginListener;
import com.galviren.libcommon.listener.ILogoutListener;
import com.galviren.libcommon.listener.IPayListener;
import com.galviren.libcommon.model.OrderInfo;
import com.galviren.libcommon.model.RoleInfo;
import com.galviren.libcommon.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SdkPluginStub implements IPluginLogic {

  private ILoginListener loginListener;
  private ILogoutListener logoutListener;
  private IPayListener payListener;
  private IExitListener exitListener;
  private volatile UserInfo currentUser;

  public SdkPluginStub() {
  }

  @Override
  public void init(Context application, IInitListener listener) {
    if (listener != null) {
      listener.onInitSuccess();
    }
  }

  @Override public void setLoginListener(ILoginListener listener) { loginListener = listener; }
  @Override public void setLogoutListener(ILogoutListener listener) { logoutListener = listener; }
  @Override public void setPayListener(IPayListener listener) { payListener = listener; }
  @Override public void setExitListener(IExitListener listener) { exitListener = listener; }

  @Override
  public void login(Context application) {
    currentUser = new UserInfo("guest-" + UUID.randomUUID());
    if (loginListener != null) {
      loginListener.onLoginSuccess(currentUser);
    }
  }

  @Override
  public void logout(Context application) {
    currentUser = null;
    if (logoutListener != null) {
      logoutListener.onLogoutSuccess();
    }
  }

  /** Billing stand-in: every payment answers unpaid. */
  @Override
  public void pay(Context application, OrderInfo orderInfo, RoleInfo roleInfo) {
    if (payListener != null) {
      payListener.onPayFailed("UNPAID");
    }
  }

  @Override
  public void exitGame() {
    if (exitListener != null) {
      exitListener.onExit();
    }
  }

  @Override public UserInfo getCurrentUserInfo() { return currentUser; }
  @Override public boolean ReviewEnable() { return false; }
  @Override public boolean shareEnable() { return false; }
  @Override public boolean forumEnable() { return false; }
  @Override public boolean openUserCenter(Activity activity) { return false; }
  @Override public String getGid() { return ""; }
  @Override public String getPid() { return ""; }
  @Override public String getOAID() { return ""; }

  @Override public void showInAppReview(Activity activity) { }
  @Override public void openReview() { }
  @Override public void getProductDetails(List<String> productDetailsIds, CallBack<String> cb) { }
  @Override public void roleLevelUp(Activity activity, RoleInfo roleInfo) { }
  @Override public void enterGame(Activity activity, RoleInfo roleInfo) { }
  @Override public void createNewRole(Activity activity, RoleInfo roleInfo) { }
  @Override public void share() { }
  @Override public void openForum() { }
  @Override public void onResume(Context application) { }
  @Override public void onPause(Context application) { }
  @Override public void onStop(Context application) { }
  @Override public void onDestroy(Context application) { }
  @Override public void onSaveInstanceState(Context application, Bundle outState) { }
  @Override public void onActivityResult(Context application, int requestCode, int resultCode, Intent data) { }
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
  @Override public void onNewIntent(Context application, Intent intent) { }
  @Override public void onStart(Context application) { }
  @Override public void onRestart(Context application) { }
  @Override public void onCreate(Context application, Bundle savedInstanceState) { }
  @Override public void onAttachBaseContext(Application application, Context base) { }
  @Override public void onApplicationCreate(Application application) { }
  @Override public void onConfigurationChanged(Configuration configuration) { }
  @Override public void onTerminate(Application application) { }
  @Override public void onConfigurationChanged(Context application, Configuration configuration) { }
  @Override public void onTutorialCompleted(Context cxt) { }
  @Override public void logCustomEvent(Context cxt, String collectInfo, Map<String, Object> params) { }
  @Override public void onGameResourceLoadStart(Context cxt) { }
  @Override public void onGameResourceFirstLoadStart(Context cxt) { }
  @Override public void onGameResourceFirstLoadCompleted(Context cxt) { }
  @Override public void onGameResourceLoadCompleted(Context cxt) { }
  @Override public void onGameResourceLoadRetry(Context cxt) { }
}
