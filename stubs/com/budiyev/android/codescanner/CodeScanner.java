/*
 * Plain stand-in for the camera code scanner library (com.budiyev.android.codescanner), which no
 * registry serves: it hands a code's text that reaches its view while the preview runs to the
 * decode callback as a ZXing Result, and stops after each decode until the preview starts again.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.StandardCharsets;

public class CodeScanner {

    private DecodeCallback decodeCallback;
    private boolean previewing;

    public CodeScanner(Context context, CodeScannerView view) {
        view.scanner = this;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        previewing = true;
    }

    public void releaseResources() {
        previewing = false;
    }

    void decoded(String text) {
        if (previewing && decodeCallback != null) {
            previewing = false;
            decodeCallback.onDecoded(new Result(text, text.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE));
        }
    }
}
