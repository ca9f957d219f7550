/*
 * Plain stand-in for the camera code scanner library (com.budiyev.android.codescanner), which no
 * registry serves: the view where the camera preview would be. The camera is a device and is not
 * rebuilt; a run or a test plays it by handing a decoded text to scan().
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    CodeScanner scanner;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the camera: the text of a code seen while the preview runs goes to the scanner. */
    public void scan(String text) {
        if (scanner != null) {
            scanner.decoded(text);
        }
    }
}
