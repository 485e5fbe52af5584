// Stands in for the Tencent location SDK's TencentLocationManager: a location device whose fix is the position set with setLocation, delivered on the main looper.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {

    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static final TencentLocationManager INSTANCE = new TencentLocationManager();
    private static TencentLocation sLocation;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TencentLocationListener mListener;
    private long mInterval;

    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            if (mListener == null) {
                return;
            }
            // Without a fix nothing is reported; the device keeps trying every interval.
            if (sLocation != null) {
                mListener.onLocationChanged(sLocation, 0, "");
            }
            if (mListener != null && mInterval > 0) {
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public static TencentLocationManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Sets the position the device reports as its fix. */
    public static void setLocation(final double latitude, final double longitude, final String address) {
        sLocation = new TencentLocation() {
            @Override
            public double getLatitude() {
                return latitude;
            }

            @Override
            public double getLongitude() {
                return longitude;
            }

            @Override
            public String getAddress() {
                return address;
            }
        };
    }

    /** The stand-in reports the position as set, in whatever coordinate type is asked for. */
    public void setCoordinateType(int coordinateType) {
    }

    public void requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        mHandler.removeCallbacks(mUpdate);
        mListener = listener;
        mInterval = request.interval;
        mHandler.post(mUpdate);
    }

    public void removeUpdates(TencentLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
            mHandler.removeCallbacks(mUpdate);
        }
    }
}
