/* Plain stand-in for MPAndroidChart's IDataSet (the library is not served): the value-label switch. */
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet<T> {

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
