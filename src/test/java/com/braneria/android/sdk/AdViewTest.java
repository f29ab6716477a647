/*
 * Robolectric tests of AdView, covering load progress, the back button, one-time delivery of a
 * choice, and full-screen views. Each test starts a fresh activity through AdViewExample.start and
 * finds its views by their position in the column. The shadow WebView does not load pages, so
 * load() fakes a load with a history entry and the client's start and finish callbacks.
 */
package com.braneria.android.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.*;
import android.widget.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest
{
    /**
     * Counts calls to each full-screen hide callback: index 0 is for the first view shown, index 1
     * for the second.
     */
    private final int[] hidden = new int[2];
    private AdView adView;
    private WebView webView;

    private void start(String... labels)
    {
        // The handler is static, so a value left by another test would otherwise still be in
        // place.
        AdView.actionHandler = null;
        // No labels passes null, so the panel stays empty. Three values cover the three-label
        // test.
        adView = AdViewExample.start(labels.length > 0 ? labels : null, new String[] {"t", "c", "n"});
        webView = (WebView)adView.contentView.getChildAt(2);
    }

    // Plays the engine
    private void load(String url)
    {
        // The history entry lets getUrl and goBack see the page.
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    @Test
    public void showsPageAndItsLoading()
    {
        start();
        View back = adView.contentView.getChildAt(0), progressBar = adView.contentView.getChildAt(1);
        View spinner = adView.findViewById(com.android.internal.R.id.progress_circular);
        assertEquals("https://ads.test/one", webView.getUrl());
        load("https://ads.test/one");
        // Once the only page has finished, nothing shows loading, and back is disabled with no
        // earlier page.
        assertFalse(progressBar.isShown() || spinner.isShown() || back.isEnabled());
        // Started but not finished, so both indicators must show.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://ads.test/two", null);
        assertTrue(progressBar.isShown() && spinner.isShown());
    }

    @Test
    public void backButtonGoesBack()
    {
        start();
        load("https://ads.test/one");
        load("https://ads.test/two");
        View back = adView.contentView.getChildAt(0);
        assertTrue(back.isEnabled());
        back.performClick();
        assertEquals("https://ads.test/one", webView.getUrl());
    }

    @Test
    public void choiceIsSentOnceToAHandler()
    {
        start("Tea", "Coffee", "Neither");
        LinearLayout panel = adView.buttonPanel;
        Button coffee = (Button)panel.getChildAt(1);
        assertEquals("Coffee", coffee.getText());
        coffee.performClick();
        // With no handler the click is not used up, and every button stays enabled.
        assertTrue(panel.isEnabled() && coffee.isEnabled());
        List<String> handled = new ArrayList<>();
        AdView.actionHandler = handled::add;
        coffee.performClick();
        // After "c" is delivered the panel is disabled, so this click on Neither must not reach
        // the handler.
        panel.getChildAt(2).performClick();
        assertEquals(List.of("c"), handled);
        assertFalse(panel.isEnabled() || panel.getChildAt(0).isEnabled() || panel.getChildAt(2).isEnabled());
    }

    @Test
    public void fullScreenShowsOneView()
    {
        start();
        WebChromeClient chromeClient = shadowOf(webView).getWebChromeClient();
        View page = new View(adView);
        chromeClient.onShowCustomView(page, () -> hidden[0]++);
        // A second show while one is already up is refused: its hide callback runs at once and the
        // first view stays.
        chromeClient.onShowCustomView(new View(adView), () -> hidden[1]++);
        assertTrue(page.isShown() && !adView.contentView.isShown() && adView.customViewContainer.getChildCount() == 2);
        assertEquals(1, hidden[1]);
        chromeClient.onHideCustomView();
        // The repeated hide must not run the first callback again.
        chromeClient.onHideCustomView();
        assertTrue(page.getParent() == null && adView.contentView.isShown() && hidden[0] == 1);
    }

    @Test
    public void videoEndClosesFullScreen()
    {
        start();
        FrameLayout page = new FrameLayout(adView);
        VideoView video = new VideoView(adView);
        video.setFocusableInTouchMode(true);
        page.addView(video);
        // The VideoView is focused inside the shown view, which is how the test expects the client
        // to find it.
        video.requestFocus();
        shadowOf(webView).getWebChromeClient().onShowCustomView(page, () -> hidden[0]++);
        // The video ending is expected to close full screen, running the hide callback once.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(1, hidden[0]);
    }
}
