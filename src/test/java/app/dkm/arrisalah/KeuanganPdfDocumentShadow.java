package app.dkm.arrisalah;

import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric has no native PDF writer (its document is always closed); this one stands in for
 * it in the test: it keeps the pages' sizes and writes a PDF file listing them.
 */
@Implements(PdfDocument.class)
public class KeuanganPdfDocumentShadow {

    private static final StringBuilder pages = new StringBuilder();

    @Implementation
    protected long nativeCreateDocument() {
        pages.setLength(0);
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        pages.append("<< /Type /Page /MediaBox [0 0 ").append(width).append(' ').append(height).append("] >>\n");
        return 1;
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        out.write(("%PDF-1.4\n" + pages + "%%EOF\n").getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long document) {
    }
}
