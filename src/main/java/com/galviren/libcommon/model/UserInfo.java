/*
 * Immutable holder of one user id, which toString returns unchanged.
 */
package com.galviren.libcommon.model;

public class UserInfo {

  public final String userId;

  public UserInfo(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    return userId;
  }
}
