/*
 * Holds the chrome client that shows a full-screen video and acts as the player's completion
 * listener. When playback ends it calls that client's hide method, which clears the custom view
 * and shows the page content again.
 */
package com.braneria.android.sdk;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class VideoCompletionListener implements OnCompletionListener
{
    private CustomViewChromeClient chromeClient;

    VideoCompletionListener(CustomViewChromeClient chromeClient)
    {
        this.chromeClient = chromeClient;
    }

    public final void onCompletion(MediaPlayer mp)
    {
    	// Closes the full-screen video once playback ends
    	chromeClient.onHideCustomView();
    }
}
