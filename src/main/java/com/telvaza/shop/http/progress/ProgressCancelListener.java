/*
 * Callback that ProgressSubscriber implements and hands to its ProgressDialogHandler;
 * onCancelProgress unsubscribes it.
 */
package com.telvaza.shop.http.progress;

public interface ProgressCancelListener {

    void onCancelProgress();

}
