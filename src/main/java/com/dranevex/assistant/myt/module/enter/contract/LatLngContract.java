/*
 * Callback through which a reverse-geocode result reaches the screen that asked for it.
 */
package com.dranevex.assistant.myt.module.enter.contract;

import com.dranevex.assistant.myt.module.enter.entity.AddressLatLngInfo;

public interface LatLngContract {

    interface LatLngCallback{
        void requestSeccess(AddressLatLngInfo json);

    }
}
