/*
 * Stand-in written for this project for PLDroidPlayer (com.pili.pldroid.player), a video player SDK that
 * can't be had here; it is not rebuilt. Its video view plays through Android's own VideoView
 * (setVideoPath, start, stopPlayback, ...) and adds the two calls of the SDK's view that the app needs:
 * looping, and a PLOnCompletionListener told when the video has played to its end.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.pili.pldroid.player.PLOnCompletionListener;

public class PLVideoView extends VideoView {

    private boolean mLooping;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(mLooping);
            }
        });
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setOnCompletionListener(final PLOnCompletionListener listener) {
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
    }
}
