// Stands in for the Tencent location SDK's TencentLocation.
package com.tencent.map.geolocation;

public interface TencentLocation {

    double getLatitude();

    double getLongitude();

    String getAddress();
}
