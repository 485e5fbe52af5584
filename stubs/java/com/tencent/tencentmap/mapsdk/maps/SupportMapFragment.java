// Stands in for the Tencent map SDK's SupportMapFragment: a support Fragment showing a MapView without tiles.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private TencentMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView mapView = new MapView(inflater.getContext());
        mMap = new TencentMap(mapView);
        return mapView;
    }

    public TencentMap getMap() {
        return mMap;
    }
}
