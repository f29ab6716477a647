/*
 * Activity that loads the intent's data URL into a WebView. It stacks, top to bottom, a back
 * button, a progress bar, the page and a row of choice buttons. The choice buttons are built from
 * two parallel string-array extras. The column sits inside a FrameLayout so that a full-screen
 * view from the chrome client can be shown in place of it. Page events go to AdPageWebViewClient,
 * which holds the progress bar, back button and WebView. Each choice button gets a
 * ButtonClickListener with its label and value. The static actionHandler is shared by every
 * instance.
 */
package com.braneria.android.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** Shows the ad page that is the intent's data, and its choices. */
public class AdView extends Activity
{
    /**
     * Extra keys for two String arrays; index i of labels and values together make one choice
     * button.
     */
    public static final String EXTRA_LABELS = "labels";
    public static final String EXTRA_VALUES = "values";
    static final Logger log = new Logger();
    // Set by the host app; may be null.
    public static ActionHandler actionHandler;
    /**
     * Starts with no VideoView, so setVideoView must run before a completion listener is set on
     * it.
     */
    final VideoPlayer videoPlayer = new VideoPlayer();
    final CustomViewChromeClient webChromeClient = new CustomViewChromeClient(this);
    LinearLayout contentView;
    LinearLayout buttonPanel;
    /**
     * Root view; contentView is its first child, and a full-screen view is added after it.
     */
    FrameLayout customViewContainer;
    View customView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Holo's action bar has a spinner; Material's has none.
        setTheme(android.R.style.Theme_Holo_Light);
        super.onCreate(savedInstanceState);
        // Before setContentView, so that the spinner exists.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        WebView webView = new WebView(this);
        Button backButton = new Button(this);
        backButton.setText("Back");
        backButton.setOnClickListener(v -> webView.goBack());
        ProgressBar progressBar = new ProgressBar(this);
        buttonPanel = new LinearLayout(this);
        String[] labels = getIntent().getStringArrayExtra(EXTRA_LABELS);
        String[] values = getIntent().getStringArrayExtra(EXTRA_VALUES);
        // Absent labels give an empty panel. When labels are given, values must be non-null and at
        // least as long.
        for (int i = 0; labels != null && i < labels.length; i++)
        {
            Button button = new Button(this);
            button.setText(labels[i]);
            button.setOnClickListener(new ButtonClickListener(this, labels[i], values[i]));
            buttonPanel.addView(button);
        }
        contentView = new LinearLayout(this);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Child order is fixed: back 0, progress 1, page 2, panel 3. The tests read the views by
        // these indexes.
        contentView.addView(backButton);
        contentView.addView(progressBar);
        contentView.addView(webView);
        contentView.addView(buttonPanel);
        customViewContainer = new FrameLayout(this);
        customViewContainer.addView(contentView);
        setContentView(customViewContainer);
        // Both clients are set before loadUrl so that the first load's events reach them.
        webView.setWebViewClient(new AdPageWebViewClient(this, progressBar, backButton, webView));
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(getIntent().getDataString());
    }
}
