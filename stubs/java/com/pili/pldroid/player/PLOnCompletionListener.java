/*
 * Stand-in written for this project for PLDroidPlayer (com.pili.pldroid.player), a video player SDK that
 * can't be had here: called when the video has played to its end.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
