// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.open): no package registry
// here serves it, and the real one hands shares to the QQ app and its maker's servers, which no run
// here may use. Holds only what the app calls.
package com.tencent.tauth;

/**
 * Outcome of a QQ share.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
