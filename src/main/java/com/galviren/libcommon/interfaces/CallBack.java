/*
 * Declares no methods, so it carries nothing but its type argument.
 */
package com.galviren.libcommon.interfaces;

public interface CallBack<T> {
}
