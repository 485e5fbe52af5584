// Stands in for MPAndroidChart 3.0.x Legend: a(alignment/orientation/direction/form) setters, a(boolean) = setDrawInside, a(float) = setFormSize (dp).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT
    }

    public enum LegendForm {
        SQUARE, CIRCLE
    }

    // The legend is always drawn centred in one row under the chart, left to right, so the placement setters change nothing.
    public void a(LegendHorizontalAlignment alignment) {
    }

    public void a(LegendVerticalAlignment alignment) {
    }

    public void a(LegendOrientation orientation) {
    }

    public void a(LegendDirection direction) {
    }

    public void a(LegendForm form) {
        this.form = form;
    }

    public void a(boolean drawInside) {
    }

    public void a(float size) {
        formSize = size;
    }

    public LegendForm getForm() {
        return form;
    }

    public float getFormSize() {
        return formSize;
    }
}
