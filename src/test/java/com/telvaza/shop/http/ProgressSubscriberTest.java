/*
 * Checks how ProgressSubscriber turns request failures into toasts and how its loading dialog ties
 * to its subscription, using a plain Activity built by Robolectric as its context. Every error
 * case goes through toastFor, so each assertion sees only the toast raised by that one onError
 * call. The second test drives the dialog from onStart to cancel and reads the subscription state
 * before and after.
 */
package com.telvaza.shop.http;

import android.app.Activity;
import android.app.Dialog;

import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class ProgressSubscriberTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Clearing first matters: without it, a case that shows no toast would still read the previous
     * case's text, and the final null check could never pass.
     */
    private String toastFor(Throwable e) {
        ShadowToast.reset();
        // The first constructor argument is left null, since only the error path is exercised
        // here.
        new ProgressSubscriber<Object>(null, activity).onError(e);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachFailureShowsItsMessageAndA410ShowsNone() {
        assertEquals(activity.getString(R.string.net_error), toastFor(new SocketTimeoutException()));
        assertEquals(activity.getString(R.string.net_null), toastFor(new ConnectException()));
        assertEquals("数据异常", toastFor(new IOException()));
        assertEquals("库存不足", toastFor(new ApiException("库存不足")));
        // An ApiException whose message is exactly 410 must leave no toast, so the latest toast
        // stays null after the reset.
        assertNull(toastFor(new ApiException("410")));
    }

    @Test
    public void cancellingTheLoadingDialogStopsTheRequest() {
        ProgressSubscriber<Object> subscriber = new ProgressSubscriber<>(null, activity);
        subscriber.onStart();
        // The dialog is read only after the looper has run, so whatever onStart posts has been
        // shown by then.
        shadowOf(getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(subscriber.isUnsubscribed());
        loading.cancel();
        shadowOf(getMainLooper()).idle();
        assertTrue(subscriber.isUnsubscribed());
    }
}
