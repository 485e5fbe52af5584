// Stands in for MPAndroidChart 3.0.x ViewPortHandler (obfuscated name kept): the area the data is drawn in.
package com.github.mikephil.charting.g;

import android.graphics.RectF;

public class j {

    public final RectF contentRect = new RectF();
}
