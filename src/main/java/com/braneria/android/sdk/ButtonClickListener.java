/*
 * Sends one ad button's value to the shared action handler when the button is clicked. It then
 * disables the button panel and each of its child buttons, so later clicks on any of them are
 * ignored.
 */
package com.braneria.android.sdk;

import android.view.View;
import android.view.View.OnClickListener;

final class ButtonClickListener implements OnClickListener
{
    private AdView adView;
    private final String label;
    private final String value;

    ButtonClickListener(AdView adView, String label, String value)
    {
    	this.adView = adView;
        this.label = label;
        this.value = value;
    }

    public final void onClick(View v)
    {
        AdView.log.debug("onClick(%s)", label);
        // A disabled panel means a choice was already sent, and with no handler or panel the click
        // is dropped.
        if (AdView.actionHandler == null || adView.buttonPanel == null || !adView.buttonPanel.isEnabled())
        {
            return;
        }
        AdView.actionHandler.handleAction(value);
        // Disable the panel and all its buttons so only one choice is sent
        adView.buttonPanel.setEnabled(false);
        for (int i = 0; i < adView.buttonPanel.getChildCount(); i++)
        {
        	adView.buttonPanel.getChildAt(i).setEnabled(false);
        }
    }
}
