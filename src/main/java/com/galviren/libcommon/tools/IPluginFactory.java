/*
 * Instantiates a named class through its public no-argument constructor and lets any failure
 * propagate as an exception.
 */
package com.galviren.libcommon.tools;

public interface IPluginFactory {

  static Object newPluginNoParam(String className) throws Exception {
    return Class.forName(className).getConstructor().newInstance();
  }
}
