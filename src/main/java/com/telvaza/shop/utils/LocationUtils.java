package com.telvaza.shop.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

    /**
     * True when GPS or network location is switched on.
     */
    public static boolean isOpenGPS(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
