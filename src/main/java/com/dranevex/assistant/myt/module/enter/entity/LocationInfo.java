package com.dranevex.assistant.myt.module.enter.entity;

import java.io.Serializable;

/**
 * A point on the map with its address, passed between screens as a Serializable extra.
 */
public class LocationInfo implements Serializable {
    private double latitude;
    private double longitude;
    private String addressName;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
