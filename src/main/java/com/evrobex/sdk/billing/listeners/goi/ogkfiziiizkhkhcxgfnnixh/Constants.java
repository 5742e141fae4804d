/*
 * Holds five public integer constants with fixed values. The class has no behaviour of its own.
 */
package com.evrobex.sdk.billing.listeners.goi.ogkfiziiizkhkhcxgfnnixh;

public final class Constants {

    public static final int VALUE_1 = 206996983;

    public static final int VALUE_2 = 2013146196;

    public static final int VALUE_3 = -1447847802;

    public static final int VALUE_4 = 1826822644;

    public static final int VALUE_5 = 2087052948;

}
