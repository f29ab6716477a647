/*
 * Robolectric example that opens AdView with two choices and a printing handler, then prints the
 * loaded URL and each button label.
 */
package com.braneria.android.sdk;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdViewExample
{
    /**
     * Puts the URL in the intent data and both arrays in the extras. It then runs the activity
     * through setup and returns it. AdViewTest reuses this method.
     */
    static AdView start(String[] labels, String[] values)
    {
        Intent intent = new Intent(null, Uri.parse("https://ads.test/one"));
        intent.putExtra(AdView.EXTRA_LABELS, labels).putExtra(AdView.EXTRA_VALUES, values);
        return Robolectric.buildActivity(AdView.class, intent).setup().get();
    }

    @Test
    public void run()
    {
        AdView.actionHandler = value -> System.out.println("Chosen: " + value);
        AdView adView = start(new String[] {"Yes", "No"}, new String[] {"y", "n"});
        // Child 2 of the column is the WebView.
        System.out.println("Loaded: " + ((WebView)adView.contentView.getChildAt(2)).getUrl());
        for (int i = 0; i < adView.buttonPanel.getChildCount(); i++)
        {
            System.out.println("Choice: " + ((Button)adView.buttonPanel.getChildAt(i)).getText());
        }
    }
}
