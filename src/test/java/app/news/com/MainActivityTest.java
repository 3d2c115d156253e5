/*
 * Runs MainActivity under Robolectric with and without a network and checks what the user sees.
 * Online, the activity asks for network-state permission, shows a JavaScript-enabled WebView,
 * loads its start page and keeps a dialog open until the page finishes. Offline, it shows a toast,
 * hides the WebView and loads nothing.
 */
package app.news.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void online() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("android.permission.ACCESS_NETWORK_STATE",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        WebView web = activity.findViewById(R.id.webView);
        var shadow = shadowOf(web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.SCROLLBARS_OUTSIDE_OVERLAY, web.getScrollBarStyle());
        assertEquals("https://news.example/", shadow.getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // True means the client handles the link itself by loading it in the same WebView, as the
        // next assertion confirms.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://a/"));
        assertEquals("http://a/", shadow.getLastLoadedUrl());
        // Simulates the page finishing, which should close the dialog shown at launch.
        shadow.getWebViewClient().onPageFinished(web, "http://a/");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offline() {
        // Must come before setupActivity so the connectivity check during activity creation
        // already sees no network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        WebView web = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.webView);
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());
    }
}
