// Stand-in for the string-hiding class that the StringFog build plugin generates; it decodes nothing.
package com.galviren.libcommon;

import java.nio.charset.StandardCharsets;

public final class StringFog {

  private StringFog() {
  }

  /** Returns the bytes as UTF-8 text; the key is ignored. */
  public static String decrypt(byte[] data, byte[] key) {
    return new String(data, StandardCharsets.UTF_8);
  }
}
