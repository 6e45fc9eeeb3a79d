// Stand-in for the Tencent location SDK: no location service here; every fix is the position in latitude/longitude (settable; NaN reports no fix).
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Delivers fixes on the main looper, the first at once and the rest every request interval, and
 * never calls onStatusUpdate, whereas the SDK also reports GPS and Wi-Fi status there.
 */
public class TencentLocationManager {
    public static double latitude = 39.908823;
    public static double longitude = 116.397470;

    private static final TencentLocationManager INSTANCE = new TencentLocationManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    public static TencentLocationManager getInstance(Context context) {
        return INSTANCE;
    }

    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable update = new Runnable() {
            @Override
            public void run() {
                final double lat = latitude;
                final double lng = longitude;
                if (Double.isNaN(lat) || Double.isNaN(lng)) {
                    listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "定位服务不可用");
                } else {
                    listener.onLocationChanged(new TencentLocation() {
                        @Override
                        public double getLatitude() {
                            return lat;
                        }

                        @Override
                        public double getLongitude() {
                            return lng;
                        }
                    }, TencentLocation.ERROR_OK, "OK");
                }
                if (updates.get(listener) == this) {
                    handler.postDelayed(this, request.interval);
                }
            }
        };
        updates.put(listener, update);
        handler.post(update);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable update = updates.remove(listener);
        if (update != null) {
            handler.removeCallbacks(update);
        }
    }
}
