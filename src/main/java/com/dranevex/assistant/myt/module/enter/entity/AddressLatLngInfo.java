/*
 * Gson target for the reverse geocoding reply. Only "result" is mapped, so the reply's status and
 * message are dropped during parsing. The nested beans are filled by reflection and expose getters
 * only. Both the result and each point of interest read their coordinates through the one shared
 * LocationBean.
 */
package com.dranevex.assistant.myt.module.enter.entity;

import java.util.List;

/**
 * The map service's reverse geocoding reply:
 * {"status","message","result":{"location":{"lat","lng"},"address","pois":[{"title","address","location"}]}}.
 */
public class AddressLatLngInfo {
    /**
     * null when the reply carries no "result" object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private LocationBean location;
        private String address;
        /**
         * null when the reply has no "pois" array, so check it before iterating.
         */
        private List<PoisBean> pois;

        public LocationBean getLocation() {
            return location;
        }

        public String getAddress() {
            return address;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public static class PoisBean {
            private String title;
            private String address;
            /**
             * Uses the outer LocationBean, the same type as result.location.
             */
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
        }
    }

    /**
     * Static, so Gson can build it without an outer instance. lat and lng stay 0.0 when missing.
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
