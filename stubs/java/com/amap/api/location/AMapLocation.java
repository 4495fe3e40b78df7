/* Stand-in for AMap location's AMapLocation (a fix: error code 0 with a position, or non-zero when there is none; no city code) */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation {
    private final int mErrorCode;
    private final double mLatitude;
    private final double mLongitude;

    AMapLocation(Location fix) {
        mErrorCode = fix == null ? 12 : 0;
        mLatitude = fix == null ? 0 : fix.getLatitude();
        mLongitude = fix == null ? 0 : fix.getLongitude();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCityCode() {
        return "";
    }
}
