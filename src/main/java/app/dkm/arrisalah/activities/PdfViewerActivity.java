/*
 * Shows a fixed PDF document in a WebView by loading it through Google's embedded document viewer
 * page. The progress bar is hidden once a page finishes loading. Back moves through the WebView's
 * history before it leaves the activity.
 */
package app.dkm.arrisalah.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.dkm.arrisalah.R;

public class PdfViewerActivity extends BaseActivity {

    WebView webView;
    ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);

        setTitle(R.id.toolbar, R.id.tv_title, "Dokumen", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        webView=findViewById(R.id.webView);
        bar=findViewById(R.id.progressBar2);

        webView.setWebViewClient(new myWebclient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The PDF address is appended unencoded as the viewer's url parameter.
        final String pdfUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url="
                + "https://docs.example/assets/dokumen/dokumen.pdf";
        webView.loadUrl(pdfUrl);
    }

    public class myWebclient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // The bar is hidden on every finished page and onPageStarted never shows it again, so
            // it is visible only during the first load.
            bar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

        // Back navigates inside the WebView while history exists, and closes the activity only
        // after that history is used up.
        if((keyCode==KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
