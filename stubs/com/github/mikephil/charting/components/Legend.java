/* Plain stand-in for MPAndroidChart's Legend (the library is not served): only whether it shows. */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
