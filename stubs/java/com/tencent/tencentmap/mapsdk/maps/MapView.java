// Stands in for the Tencent map SDK's MapView: an empty container (no tiles) that overlays can be added to.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }
}
