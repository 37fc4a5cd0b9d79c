// Stand-in for com.tritondigital.player.MediaPlayer (Triton Digital's player SDK, which no registry
// serves): the listener interfaces through which a player reports its state and cue points.
package com.tritondigital.player;

import android.os.Bundle;

public abstract class MediaPlayer {

    public interface OnStateChangedListener {
        void onStateChanged(MediaPlayer player, int state);
    }

    public interface OnCuePointReceivedListener {
        void onCuePointReceived(MediaPlayer player, Bundle cuePoint);
    }
}
