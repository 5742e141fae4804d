/*
 * Callback with one method, onExit, which takes no arguments.
 */
package com.galviren.libcommon.listener;

public interface IExitListener {

  void onExit();
}
