/* Stand-in for AMap 2D map's BitmapDescriptor (a marker's icon, kept as its resource id) */
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
