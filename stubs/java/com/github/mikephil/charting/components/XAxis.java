// Stands in for MPAndroidChart 3.0.x XAxis: a(XAxisPosition) = setPosition, f(boolean) = setAvoidFirstLastClipping.
package com.github.mikephil.charting.components;

public class XAxis extends a {

    // Set by the app; this renderer does not read it.
    public int D;

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean avoidFirstLastClipping;

    public enum XAxisPosition {
        BOTTOM
    }

    public void a(XAxisPosition position) {
        this.position = position;
    }

    public void f(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
