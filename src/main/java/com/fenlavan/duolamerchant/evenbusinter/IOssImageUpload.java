/*
 * A two-outcome callback: onSuccess receives a URL string, while onFail carries nothing.
 */
package com.fenlavan.duolamerchant.evenbusinter;

public interface IOssImageUpload {

    void onSuccess(String url);

    void onFail();
}
