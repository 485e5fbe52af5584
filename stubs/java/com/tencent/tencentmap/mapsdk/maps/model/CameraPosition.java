// Stands in for the Tencent map SDK's CameraPosition; without tiles only the target matters, so zoom, tilt and bearing are not kept.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
    }
}
