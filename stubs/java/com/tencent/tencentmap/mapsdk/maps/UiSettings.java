// Stands in for the Tencent map SDK's UiSettings (the stand-in map draws no zoom controls).
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
