/*
 * Holds a VideoView and passes a completion listener to it. setVideoView must be called first,
 * because the listener call uses the held view directly.
 */
package com.braneria.android.sdk;

import android.media.MediaPlayer.OnCompletionListener;
import android.widget.VideoView;

final class VideoPlayer
{
    private VideoView videoView;

    void setVideoView(VideoView videoView)
    {
        this.videoView = videoView;
    }

    void setOnCompletionListener(OnCompletionListener listener)
    {
        videoView.setOnCompletionListener(listener);
    }
}
