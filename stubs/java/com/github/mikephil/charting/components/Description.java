// Stands in for MPAndroidChart 3.0.x Description; the app only turns it off, so it is never drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
