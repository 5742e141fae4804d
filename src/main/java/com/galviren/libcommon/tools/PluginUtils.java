/*
 * Acts as one front for a single SDK plugin and a list of statistics trackers, both built by
 * reflection from class names in the loaded configuration. Most calls first record the passed
 * context in AppGlobals, then forward to the SDK plugin if one could be built, and then, for
 * lifecycle, role, pay and game-resource events, call the matching IStatistics method on each
 * tracker. The plugin and the tracker list are created on first use and cached. When no plugin is
 * configured, void calls do nothing and queries return false, null or an empty string, so callers
 * never need their own null checks.
 */
package com.galviren.libcommon.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.galviren.libcommon.StringFog;
import com.galviren.libcommon.base.IPluginLogic;
import com.galviren.libcommon.base.IStatistics;
import com.galviren.libcommon.global.AppGlobals;
import com.galviren.libcommon.interfaces.CallBack;
import com.galviren.libcommon.listener.IExitListener;
import com.galviren.libcommon.listener.IInitListener;
import com.galviren.libcommon.listener.ILoginListener;
import com.galviren.libcommon.listener.ILogoutListener;
import com.galviren.libcommon.listener.IPayListener;
import com.galviren.libcommon.model.OrderInfo;
import com.galviren.libcommon.model.RoleInfo;
import com.galviren.libcommon.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements IPluginLogic itself, so callers can treat it as the plugin while it delegates to the
 * real one returned by getSDKPlugin.
 */
public class PluginUtils implements IPluginLogic {

  /**
   * Singleton holder; volatile so the double-checked read in getInstance sees a fully built
   * object.
   */
  public static volatile PluginUtils pluginUtils;
  /**
   * Cached SDK plugin, static so it is shared no matter how many PluginUtils objects exist; stays
   * null until creation succeeds.
   */
  private static volatile IPluginLogic iPluginLogic;
  /**
   * Cached tracker list; null means not yet loaded, while an empty list means loading ran and
   * yielded nothing.
   */
  volatile List<IStatistics> iStatistics;

  /**
   * Double-checked locking: the unlocked null check avoids taking the class lock on every call,
   * and the second check inside the lock stops two threads that both saw null from each building
   * an instance.
   */
  public static PluginUtils getInstance() {
    if (pluginUtils == null) {
      synchronized (PluginUtils.class) {
        if (pluginUtils == null) {
          pluginUtils = new PluginUtils();
        }
      }
    }
    return pluginUtils;
  }

  /**
   * Records the context only while AppGlobals has none, so the first context passed wins and later
   * ones are ignored; a null argument changes nothing.
   */
  public void setApplication(Context application) {
    if (application != null) {
      if (AppGlobals.getContext() == null) {
        AppGlobals.setContext(application);
      }
      // The Application is taken directly when given, or from an Activity via getApplication; any
      // other Context type sets the global context but leaves the Application unset.
      if (application instanceof Application) {
        if (AppGlobals.getApplication() == null) {
          AppGlobals.init((Application) application);
        }
      } else if (application instanceof Activity) {
        if (AppGlobals.getApplication() == null) {
          AppGlobals.init(((Activity) application).getApplication());
        }
      }
    }
  }

  /**
   * Globals are set before delegation so the plugin can rely on AppGlobals during its own init.
   */
  @Override
  public void init(Context application, IInitListener listener) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().init(application, listener);
    }

  }


  @Override
  public void setLoginListener(ILoginListener listener) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().setLoginListener(listener);
    }
  }

  @Override
  public void setLogoutListener(ILogoutListener listener) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().setLogoutListener(listener);
    }
  }

  @Override
  public void setPayListener(IPayListener listener) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().setPayListener(listener);
    }
  }


  @Override
  public void setExitListener(IExitListener listener) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().setExitListener(listener);
    }
  }

  @Override
  public void login(Context application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().login(application);
    }
  }

  @Override
  public void logout(Context application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().logout(application);
    }
  }

  @Override
  public void showInAppReview(Activity activity) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().showInAppReview(activity);
    }
  }

  /**
   * The trackers receive onPayStar even when no SDK plugin exists, so pay attempts are still
   * counted in that case.
   */
  @Override
  public void pay(Context application, OrderInfo orderInfo, RoleInfo roleInfo) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().pay(application, orderInfo, roleInfo);
    }

    // One try wraps the whole loop, so if a tracker throws, the trackers after it in the list miss
    // this event; earlier ones have already been called.
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onPayStar(orderInfo);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public boolean ReviewEnable() {
    if (getSDKPlugin() != null) {
      return getSDKPlugin().ReviewEnable();
    }
    return false;
  }

  /**
   * Keeps getSDKPlugin's result in a local so the plugin is looked up once, not twice.
   */
  @Override
  public UserInfo getCurrentUserInfo() {
    IPluginLogic sdkPlugin = getSDKPlugin();
    if (sdkPlugin == null) {
      return null;
    }
    return sdkPlugin.getCurrentUserInfo();
  }

  @Override
  public void openReview() {
    if (getSDKPlugin() != null) {
      getSDKPlugin().openReview();
    }
  }

  //统计接口
  public List<IStatistics> getiStatistics() {
    // Double-checked under this object's lock, so concurrent first calls build the list only once.
    if (iStatistics == null) {
      synchronized (this) {
        if (iStatistics == null) {
          // Built in a local list and published only when complete, so other threads never see a
          // half-filled list through the volatile field.
          List<IStatistics> loaded = new ArrayList<>();
          try {
            // The configuration is loaded before its class-name array is read.
            LoadConfig.getInstance().loadConfig();
            String[] statisticsClasses = LoadConfig.gethujiao_sta_global_statistic();

            // If the configured array is null, the loop throws and the outer catch leaves the list
            // empty.
            for (String statisticsClass : statisticsClasses) {
              // Each class is created in its own try, so one bad class name drops only that
              // tracker; e.g. with three names where the second fails, the list holds the first
              // and third.
              try {
                IStatistics statistics = (IStatistics) IPluginFactory.newPluginNoParam(statisticsClass);
                loaded.add(statistics);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Assigned even after a failure, so a failed load is cached as an empty or partial list
          // and is not retried later.
          iStatistics = loaded;
        }
      }
    }
    return iStatistics;
  }

  /**
   * Returns the cached plugin at once when present; otherwise it tries to build one and caches it
   * only when construction succeeds.
   */
  public IPluginLogic getSDKPlugin() {
    if (iPluginLogic != null) {
      return iPluginLogic;
    }
    LoadConfig.getInstance().loadConfig();
    String pluginClass = LoadConfig.getInstance().gethujiao_sdk_plugin();
    // With no plugin class configured, null is returned and nothing is cached, so every later call
    // repeats the configuration load and check.
    if (TextUtils.isEmpty(pluginClass)) {
      return null;
    }
    // If construction throws, the field stays null and this call returns null; the next call tries
    // again.
    try {
      iPluginLogic = (IPluginLogic) IPluginFactory.newPluginNoParam(pluginClass);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return iPluginLogic;
  }


  @Override
  public void getProductDetails(List<String> productDetailsIds, CallBack<String> cb) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().getProductDetails(productDetailsIds, cb);
    }
  }

  @Override
  public void roleLevelUp(Activity activity, RoleInfo roleInfo) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().roleLevelUp(activity, roleInfo);
    }
  }

  /**
   * The SDK plugin is told about the role first, then each tracker receives onRoleEnterGame.
   */
  @Override
  public void enterGame(Activity activity, RoleInfo roleInfo) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().enterGame(activity, roleInfo);
    }
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onRoleEnterGame(roleInfo);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void exitGame() {
    if (getSDKPlugin() != null) {
      getSDKPlugin().exitGame();
    }
  }

  /**
   * A null activity yields false without looking up the plugin.
   */
  @Override
  public boolean openUserCenter(Activity activity) {
    if (activity != null) {
      if (getSDKPlugin() != null) {
        return getSDKPlugin().openUserCenter(activity);
      }
    }
    return false;
  }

  /**
   * Same order as enterGame: the SDK plugin first, then onRoleCreate on each tracker.
   */
  @Override
  public void createNewRole(Activity activity, RoleInfo roleInfo) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().createNewRole(activity, roleInfo);
    }
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onRoleCreate(roleInfo);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void share() {
    if (getSDKPlugin() != null) {
      getSDKPlugin().share();
    }
  }

  @Override
  public boolean shareEnable() {
    if (getSDKPlugin() != null) {
      return getSDKPlugin().shareEnable();
    }
    return false;
  }

  @Override
  public boolean forumEnable() {
    if (getSDKPlugin() != null) {
      return getSDKPlugin().forumEnable();
    }
    return false;
  }

  @Override
  public void openForum() {
    if (getSDKPlugin() != null) {
      getSDKPlugin().openForum();
    }
  }

  /**
   * Like getPid and getOAID, gives an empty string instead of null when no plugin exists, so
   * callers can use the result directly.
   */
  @Override
  public String getGid() {
    if (getSDKPlugin() != null) {
      return getSDKPlugin().getGid();
    }
    return "";
  }

  @Override
  public String getPid() {
    if (getSDKPlugin() != null) {
      return getSDKPlugin().getPid();
    }
    return "";
  }

  @Override
  public String getOAID() {
    if (getSDKPlugin() == null) {
      return "";
    }
    return getSDKPlugin().getOAID();
  }


  /**
   * Lifecycle order is fixed: globals, then SDK plugin, then trackers; trackers therefore always
   * run after the plugin has handled the same callback.
   */
  @Override
  public void onResume(Context application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onResume(application);
    }

    try {
      for (IStatistics statistics : getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onResume(application);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPause(Context application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onPause(application);
    }

    try {
      for (IStatistics statistics : getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onPause(application);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStop(Context application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onStop(application);
    }

    try {
      for (IStatistics statistics : getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onStop(application);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy(Context application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onDestroy(application);
    }

    try {
      for (IStatistics statistics : getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onDestroy(application);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Unlike onResume, this callback reaches only the SDK plugin; trackers are not told about saved
   * state.
   */
  @Override
  public void onSaveInstanceState(Context application, Bundle outState) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onSaveInstanceState(application, outState);
    }
  }

  /**
   * Forwarded to the SDK plugin only, passing the request and result codes through unchanged.
   */
  @Override
  public void onActivityResult(Context application, int requestCode, int resultCode, Intent data) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onActivityResult(application, requestCode, resultCode, data);
    }
  }

  /**
   * Has no context argument, so AppGlobals is not updated here.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (getSDKPlugin() != null) {
      getSDKPlugin().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onNewIntent(Context application, Intent intent) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onNewIntent(application, intent);
    }
  }

  @Override
  public void onStart(Context application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onStart(application);
    }

    try {
      for (IStatistics statistics : getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onStart(application);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRestart(Context application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onRestart(application);
    }

    try {
      for (IStatistics statistics : getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onRestart(application);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The saved state Bundle is passed through to both the plugin and every tracker.
   */
  @Override
  public void onCreate(Context application, Bundle savedInstanceState) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onCreate(application, savedInstanceState);
    }

    try {
      for (IStatistics statistics : getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onCreate(application, savedInstanceState);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the SDK plugin sees attachBaseContext; trackers are not built or called here.
   */
  @Override
  public void onAttachBaseContext(Application application, Context base) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onAttachBaseContext(application, base);
    }
  }

  /**
   * Trackers receive initOnApplication here rather than onCreate, and this call may be the first
   * to build the tracker list.
   */
  @Override
  public void onApplicationCreate(Application application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onApplicationCreate(application);
    }

    try {
      for (IStatistics statistics : getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.initOnApplication(application);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * This overload has no context, so AppGlobals is not updated here, unlike the overload that
   * takes a context.
   */
  @Override
  public void onConfigurationChanged(Configuration configuration) {

    if (getSDKPlugin() != null) {
      getSDKPlugin().onConfigurationChanged(configuration);
    }
  }

  @Override
  public void onTerminate(Application application) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onTerminate(application);
    }
  }

  @Override
  public void onConfigurationChanged(Context application, Configuration configuration) {
    setApplication(application);
    if (getSDKPlugin() != null) {
      getSDKPlugin().onConfigurationChanged(application, configuration);
    }
  }

  /**
   * Tracker-only event: the SDK plugin is not called, and nothing happens if no trackers were
   * loaded.
   */
  @Override
  public void onTutorialCompleted(Context cxt) {
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onTutorialCompleted(cxt);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The event name and parameter map go to every tracker unchanged.
   */
  @Override
  public void logCustomEvent(Context cxt, String collectInfo, Map<String, Object> params) {
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.logCustomEvent(cxt, collectInfo, params);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Like the other game-resource events, this goes only to the trackers, stopping at the first one
   * that throws.
   */
  @Override
  public void onGameResourceLoadStart(Context cxt) {
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onGameResourceLoadStart(cxt);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * First-load start is a separate event from onGameResourceLoadStart; each tracker gets only the
   * one matching the call made.
   */
  @Override
  public void onGameResourceFirstLoadStart(Context cxt) {
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onGameResourceFirstLoadStart(cxt);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Pairs with onGameResourceFirstLoadStart; both go only to the trackers.
   */
  @Override
  public void onGameResourceFirstLoadCompleted(Context cxt) {
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onGameResourceFirstLoadCompleted(cxt);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Logs inside the loop, once before and once after the null check for each tracker.
   */
  @Override
  public void onGameResourceLoadCompleted(Context cxt) {
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        LogUtil.openLog(StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (statistics == null) {
          continue;
        }
        LogUtil.openLog(StringFog.decrypt(new byte[]{}, new byte[]{}));
        statistics.onGameResourceLoadCompleted(cxt);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Retry has its own tracker callback, separate from the start and completion events.
   */
  @Override
  public void onGameResourceLoadRetry(Context cxt) {
    try {
      for (IStatistics statistics : PluginUtils.getInstance().getiStatistics()) {
        if (statistics == null) {
          continue;
        }
        statistics.onGameResourceLoadRetry(cxt);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


}
