/*
 * Shows one news site inside a WebView when a connectivity check passes, and otherwise hides the
 * view and shows a toast. onCreate creates the ConnectionDetector and inflates the layout. On API
 * 23 and later it requests ACCESS_NETWORK_STATE if that permission is denied. If connected, it
 * enables JavaScript, shows a progress dialog and installs a WebViewClient that keeps navigation
 * in the view and closes the dialog when a page finishes, then loads the start URL.
 */
package app.news.com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class MainActivity extends Activity {
    private static final String TAG = "Main";
    private ProgressDialog progressBar;
    private WebView webview;
    ConnectionDetector cd;
    private static final int PERMISSION_REQUEST_CODE = 1;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        cd = new ConnectionDetector(MainActivity.this);
        setContentView(R.layout.activity_main);
        webview = findViewById(R.id.webView);
        // Runtime permission checks exist only from API 23. The request is asynchronous, so the
        // connectivity check below runs before any answer arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE);
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                Log.d("permission", "permission denied to ACCESS_NETWORK_STATE - requesting it");
                String[] permissions = {android.Manifest.permission.ACCESS_NETWORK_STATE};
                requestPermissions(permissions, PERMISSION_REQUEST_CODE);
            }
        }
        if (cd.isConnectingToInternet()) {

            webview.setVisibility(View.VISIBLE);
            final WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            final AlertDialog alertDialog1 = new AlertDialog.Builder(MainActivity.this).create();

            // This dialog stays up until onPageFinished dismisses it.
            progressBar = ProgressDialog.show(this, "Please wait.", "Loading...");
            webview.setWebViewClient(new WebViewClient() {

                // Loading the URL in this same view and returning true keeps every followed link
                // inside the app instead of opening another app.
                public boolean shouldOverrideUrlLoading(WebView view,
                        String url) {
                    view.loadUrl(url);
                    return true;
                }

                public void onPageFinished(WebView view, String url) {
                    Log.i(TAG, "Finished loading URL: " + url);
                    // onPageFinished fires for every later page too, so dismiss only while the
                    // dialog is still showing.
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                }

            });

            webview.loadUrl("https://news.example/");

        } else {
            Toast.makeText(MainActivity.this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
            // GONE hides the view and takes it out of the layout, leaving only the toast.
            webview.setVisibility(View.GONE);
        }


    }

}
