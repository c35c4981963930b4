/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, not served here): the
 * category axis; in a horizontal bar chart its labels name the bars, beside them.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
