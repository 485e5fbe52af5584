// Stands in for MPAndroidChart 3.0.x XAxis: a(XAxisPosition) = setPosition, f(boolean) = setAvoidFirstLastClipping.
package com.github.mikephil.charting.components;

public class XAxis extends a {

    // Set by the app; this renderer does not read it.
    public int D;

    public enum XAxisPosition {
        BOTTOM
    }

    // The axis is always drawn at the bottom and its labels are never moved in from the edges, so these change nothing.
    public void a(XAxisPosition position) {
    }

    public void f(boolean enabled) {
    }
}
