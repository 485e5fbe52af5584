// Stands in for MPAndroidChart 3.0.x Highlight (obfuscated name kept): the app only passes it on to MarkerView.
package com.github.mikephil.charting.d;

public class d {
}
