/*
 * Gson target for the place suggestion reply. status and message say whether data holds results,
 * and each DataBean carries a title, address and coordinates.
 */
package com.dranevex.assistant.myt.module.enter.entity;

import java.util.List;

/**
 * The map service's place suggestion reply:
 * {"status":0,"message","data":[{"title","address","location":{"lat","lng"}}]}; status 0 is success.
 */
public class SearchAdressInfo {
    /**
     * Gson leaves an int at 0 when the field is absent, so a reply without "status" also reads as
     * 0.
     */
    private int status;
    private String message;
    /**
     * null when the reply has no "data" array.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String address;
        private LocationBean location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public LocationBean getLocation() {
            return location;
        }

        /**
         * A separate type from AddressLatLngInfo.LocationBean; the fields match, but one can't be
         * passed where the other is expected.
         */
        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
