/*
 * Callback with one no-argument method, onLogoutSuccess.
 */
package com.galviren.libcommon.listener;

public interface ILogoutListener {

  void onLogoutSuccess();
}
