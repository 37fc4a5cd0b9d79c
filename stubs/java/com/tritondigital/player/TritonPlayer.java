// Stand-in for com.tritondigital.player.TritonPlayer (Triton Digital's player SDK, which no registry
// serves): a live-stream player without a stream server. It plays no sound and receives no cue
// points; it goes through the states the SDK reports, each told to the listener on the main looper.
package com.tritondigital.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TritonPlayer extends MediaPlayer {

    private static final int STATE_CONNECTING = 201;
    private static final int STATE_PLAYING = 203;
    private static final int STATE_RELEASED = 204;
    private static final int STATE_STOPPED = 205;
    private static final int STATE_PAUSED = 206;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Bundle settings;
    private volatile int state = STATE_STOPPED;
    private OnStateChangedListener stateChangedListener;
    private OnCuePointReceivedListener cuePointReceivedListener;

    public TritonPlayer(Context context, Bundle settings) {
        this.settings = new Bundle(settings);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void setOnCuePointReceivedListener(OnCuePointReceivedListener listener) {
        cuePointReceivedListener = listener;
    }

    public int getState() {
        return state;
    }

    /** Connects, then plays; a player that is connecting, playing or released stays as it is. */
    public void play() {
        mainHandler.post(() -> {
            if (state != STATE_CONNECTING && state != STATE_PLAYING && state != STATE_RELEASED) {
                setState(STATE_CONNECTING);
                mainHandler.post(() -> {
                    if (state == STATE_CONNECTING) setState(STATE_PLAYING);
                });
            }
        });
    }

    public void pause() {
        moveTo(STATE_PAUSED);
    }

    public void stop() {
        moveTo(STATE_STOPPED);
    }

    public void release() {
        moveTo(STATE_RELEASED);
    }

    private void moveTo(int newState) {
        mainHandler.post(() -> {
            if (state != newState && state != STATE_RELEASED) setState(newState);
        });
    }

    private void setState(int newState) {
        state = newState;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(this, newState);
    }
}
