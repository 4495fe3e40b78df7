/*
 * Adds a fragment to a container view in one transaction.
 */
package com.telvaza.shop.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {

    /**
     * Adds the fragment into the container frameId.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit only schedules the transaction; the fragment is attached later, when the manager
        // runs its pending transactions.
        transaction.commit();
    }
}
