/* Stand-in for AMap 2D map's UiSettings (accepts the setting; there are no map controls) */
package com.amap.api.maps2d;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
