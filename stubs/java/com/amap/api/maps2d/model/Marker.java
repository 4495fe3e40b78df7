/* Stand-in for AMap 2D map's Marker (a marker kept by the map until destroyed or cleared) */
package com.amap.api.maps2d.model;

import java.util.List;

public class Marker {
    private final List<Marker> mMarkers;

    /** markers: the map's list, which holds this marker until destroy. */
    public Marker(List<Marker> markers) {
        mMarkers = markers;
    }

    public void destroy() {
        mMarkers.remove(this);
    }
}
