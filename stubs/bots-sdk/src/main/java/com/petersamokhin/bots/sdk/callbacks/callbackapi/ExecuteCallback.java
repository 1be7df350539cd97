// Stand-in for bots-sdk (com.petersamokhin:bots-sdk, not served): what a sent message answers to.
package com.petersamokhin.bots.sdk.callbacks.callbackapi;

public interface ExecuteCallback {
    void onResult(Object response);
}
