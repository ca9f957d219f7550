/* Plain stand-in for MPAndroidChart's PercentFormatter (the library is not served): a value with one decimal and a percent sign. */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
