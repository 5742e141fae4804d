/*
 * Callback whose only method, onPayFailed, receives the error as a string.
 */
package com.galviren.libcommon.listener;

public interface IPayListener {

  void onPayFailed(String error);
}
