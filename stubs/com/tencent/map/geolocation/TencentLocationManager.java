/*
 * Stand-in for Tencent location's manager: it hands on to the platform LocationManager (GPS).
 * requestLocationUpdates answers 0 when it could register, else 1, and passes each platform fix to
 * the listener as a TencentLocation with error 0; removeUpdates stops it.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new TencentLocationManager(application);
        return instance;
    }

    /**
     * The request and its level are ignored. Fixes come only from the platform GPS provider, with
     * no minimum time or distance. Tencent's SDK also locates by network.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        LocationListener platformListener = location -> listener.onLocationChanged(new TencentLocation(location), 0, "");
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, platformListener, Looper.getMainLooper());
        } catch (RuntimeException e) {
            return 1;
        }
        listeners.put(listener, platformListener);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) locationManager.removeUpdates(platformListener);
    }
}
