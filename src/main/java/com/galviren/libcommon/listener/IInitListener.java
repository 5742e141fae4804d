/*
 * Callback with one no-argument method, onInitSuccess, and no failure method.
 */
package com.galviren.libcommon.listener;

public interface IInitListener {

  void onInitSuccess();
}
