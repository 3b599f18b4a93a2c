// Stand-in for the Hyphenate chat SDK 3.x (com.hyphenate), not usable here (its 3.9.2 AAR needs native libs
// and a chat server): result of an asynchronous client call such as login.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
