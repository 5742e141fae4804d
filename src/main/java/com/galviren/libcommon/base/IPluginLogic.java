/*
 * Contract that a channel SDK plugin implements for the game: initialization with a completion
 * listener, and result listeners registered separately for login, logout, payment and exit. It
 * also covers account, review, share and forum actions, reports of role and game progress,
 * forwarded Activity and Application lifecycle calls, and custom statistics events. Each listener
 * type shown here declares a single method, so ILoginListener delivers a UserInfo and IPayListener
 * an error string.
 */
package com.galviren.libcommon.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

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

/** Sign-in, billing, lifecycle and statistics calls of a channel SDK plugin. */
public interface IPluginLogic {

  /**
   * The listener declares only onInitSuccess, so there is no failure callback at this level.
   */
  void init(Context application, IInitListener listener);

  void setLoginListener(ILoginListener listener);

  void setLogoutListener(ILogoutListener listener);

  /**
   * IPayListener declares only onPayFailed, so a successful payment has no callback here.
   */
  void setPayListener(IPayListener listener);

  void setExitListener(IExitListener listener);

  void login(Context application);

  void logout(Context application);

  void showInAppReview(Activity activity);

  void pay(Context application, OrderInfo orderInfo, RoleInfo roleInfo);

  boolean ReviewEnable();

  /**
   * The returned UserInfo carries only a userId.
   */
  UserInfo getCurrentUserInfo();

  void openReview();

  /**
   * CallBack declares no methods, so how the String results come back is left to the
   * implementation.
   */
  void getProductDetails(List<String> productDetailsIds, CallBack<String> cb);

  void roleLevelUp(Activity activity, RoleInfo roleInfo);

  void enterGame(Activity activity, RoleInfo roleInfo);

  void exitGame();

  boolean openUserCenter(Activity activity);

  void createNewRole(Activity activity, RoleInfo roleInfo);

  void share();

  boolean shareEnable();

  boolean forumEnable();

  void openForum();

  String getGid();

  String getPid();

  String getOAID();

  void onResume(Context application);

  void onPause(Context application);

  void onStop(Context application);

  void onDestroy(Context application);

  void onSaveInstanceState(Context application, Bundle outState);

  void onActivityResult(Context application, int requestCode, int resultCode, Intent data);

  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

  void onNewIntent(Context application, Intent intent);

  void onStart(Context application);

  void onRestart(Context application);

  void onCreate(Context application, Bundle savedInstanceState);

  /**
   * Takes the Application and the base Context separately, unlike the other lifecycle forwards,
   * which take one Context.
   */
  void onAttachBaseContext(Application application, Context base);

  void onApplicationCreate(Application application);

  void onConfigurationChanged(Configuration configuration);

  void onTerminate(Application application);

  /**
   * Overload of onConfigurationChanged that also takes a Context; an implementation must provide
   * both overloads.
   */
  void onConfigurationChanged(Context application, Configuration configuration);

  void onTutorialCompleted(Context cxt);

  void logCustomEvent(Context cxt, String collectInfo, Map<String, Object> params);

  void onGameResourceLoadStart(Context cxt);

  void onGameResourceFirstLoadStart(Context cxt);

  void onGameResourceFirstLoadCompleted(Context cxt);

  void onGameResourceLoadCompleted(Context cxt);

  void onGameResourceLoadRetry(Context cxt);
}
