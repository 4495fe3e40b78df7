/* Stand-in for AMap 2D map's BitmapDescriptorFactory (icons from drawable resources) */
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
