/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served here): the
 * chart's caption; the app only switches it off.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
