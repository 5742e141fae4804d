/*
 * Callback whose only method, onLoginSuccess, receives a UserInfo.
 */
package com.galviren.libcommon.listener;

import com.galviren.libcommon.model.UserInfo;

public interface ILoginListener {

  void onLoginSuccess(UserInfo userInfo);
}
