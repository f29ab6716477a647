/*
 * Shows web content's full-screen view in the ad's custom view container in place of the normal
 * content, and restores that content when the view is hidden. The ad view's customView field is
 * the shared state: it is set while a view is shown and cleared on hide. If the shown view wraps a
 * focused VideoView, the video player gets that VideoView along with a completion listener that
 * hides the view when playback ends.
 */
package com.braneria.android.sdk;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.widget.FrameLayout;
import android.widget.VideoView;

final class CustomViewChromeClient extends WebChromeClient
{
	final AdView adView;
    private CustomViewCallback customViewCallback;

    CustomViewChromeClient(AdView adView)
    {
    	this.adView = adView;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback)
    {
        super.onShowCustomView(view, callback);
        // Only one custom view is shown at a time, so a second request is declined at once through
        // its own callback.
        if (adView.customView != null)
        {
            callback.onCustomViewHidden();
            return;
        }
        adView.customView = view;
        customViewCallback = callback;
        if ((view instanceof FrameLayout) && (((FrameLayout)view).getFocusedChild() instanceof VideoView))
        {
            adView.videoPlayer.setVideoView((VideoView)((FrameLayout)view).getFocusedChild());
            adView.videoPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        }
        adView.customViewContainer.addView(adView.customView);
        adView.contentView.setVisibility(View.GONE);
        adView.customView.setVisibility(View.VISIBLE);
        adView.customView.bringToFront();
    }

    @Override
    public final synchronized void onHideCustomView()
    {
        super.onHideCustomView();
        
        // A second hide stops here, for example when the video completion listener fires after the
        // view was already hidden.
        if (adView.customView == null)
        {
            return;
        }
        
        adView.videoPlayer.setVideoView(null);
        adView.customView.setVisibility(View.GONE);
        adView.customViewContainer.removeView(adView.customView);
        adView.customView = null;      
        customViewCallback.onCustomViewHidden();
        adView.contentView.setVisibility(View.VISIBLE);
    }
    
}
