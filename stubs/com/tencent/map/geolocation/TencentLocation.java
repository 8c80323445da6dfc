/*
 * Stand-in for Tencent location's fix: a platform fix handed on to the listener.
 */
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocation {

    private final Location location;

    public TencentLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
