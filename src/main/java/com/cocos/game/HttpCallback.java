/*
 * Callback pair that receives either a response text or an error text.
 */
package com.cocos.game;

public interface HttpCallback {
    void onSuccess(String response);
    void onFailure(String error);
}
