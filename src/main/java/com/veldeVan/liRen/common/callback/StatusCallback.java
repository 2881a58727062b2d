/*
 * Three no-argument notices for an operation's loading, completion and failure.
 */
package com.veldeVan.liRen.common.callback;

public interface StatusCallback {
    void onLoading();
    void onComplete();
    void onFailed();
}
