/*
 * Class with no fields, passed to IPluginLogic.pay as it is.
 */
package com.galviren.libcommon.model;

public class OrderInfo {
}
