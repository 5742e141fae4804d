// Stand-in for the Cocos engine's JsbBridge (the engine is not rebuilt): joins the native callback and a script-side listener in Java.
package com.cocos.lib;

public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback nativeCallback;
    private static ICallback scriptCallback;

    /** Native side: receives what the script sends. */
    public static void setCallback(ICallback callback) {
        nativeCallback = callback;
    }

    /** Native side: sends to the script. */
    public static void sendToScript(String arg0, String arg1) {
        if (scriptCallback != null) scriptCallback.onScript(arg0, arg1);
    }

    /** Script side: receives what the native side sends. */
    public static void setScriptCallback(ICallback callback) {
        scriptCallback = callback;
    }

    /** Script side: sends to the native side. */
    public static void sendToNative(String arg0, String arg1) {
        if (nativeCallback != null) nativeCallback.onScript(arg0, arg1);
    }
}
