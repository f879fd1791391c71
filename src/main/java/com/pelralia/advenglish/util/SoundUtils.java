/*
 * A lazily created singleton with two players: player holds clips that replace each other, and
 * listenerPlayer holds clips whose end the caller waits for. Each play builds a fresh MediaPlayer
 * in start, which prepares it asynchronously and starts it at the chosen speed once prepared; the
 * old player in the same slot is released first. pause and resume act on both slots, while stop
 * and stopListenerPlayer each clear one.
 */
package com.pelralia.advenglish.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RawRes;

import com.pelralia.advenglish.base.BaseApplication;

/**
 * Plays short clips: word audio from the network and the app's own sounds. A second player plays a clip
 * with a completion listener (the encouragement sounds) beside the first.
 */
public class SoundUtils {
    private static final String TAG = "SoundUtils";
    private static SoundUtils instance;
    private MediaPlayer player;
    private MediaPlayer listenerPlayer;

    public static synchronized SoundUtils getInstance() {
        if (instance == null) {
            instance = new SoundUtils();
        }
        return instance;
    }

    private static Context context() {
        return BaseApplication.mInstance;
    }

    public void playOnline(String url) {
        playOnline(url, 1f);
    }

    /**
     * Stops the current clip and plays url at the given speed (0.5f is slow); an empty url does nothing.
     */
    public void playOnline(String url, float speed) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Releasing first makes a second call cut off the clip still sounding instead of
        // overlapping it.
        stop();
        player = start(Uri.parse(url), speed, null);
    }

    public void playMp3(@RawRes int res) {
        stop();
        player = start(raw(res), 1f, null);
    }

    public void playMp3WithListener(@RawRes int res, MediaPlayer.OnCompletionListener listener) {
        // Only the listener slot is cleared, so a clip in player keeps going.
        stopListenerPlayer();
        listenerPlayer = start(raw(res), 1f, listener);
    }

    private static Uri raw(int res) {
        return Uri.parse("android.resource://" + context().getPackageName() + "/" + res);
    }

    private MediaPlayer start(Uri uri, float speed, MediaPlayer.OnCompletionListener listener) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(context(), uri);
            mp.setOnPreparedListener(p -> {
                // The speed is applied only once the player is prepared, and is skipped at 1f,
                // which leaves the default playback parameters.
                if (speed != 1f) {
                    p.setPlaybackParams(p.getPlaybackParams().setSpeed(speed));
                }
                p.start();
            });
            mp.setOnCompletionListener(listener);
            mp.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + uri, e);
        }
        // The player is returned even when setDataSource failed, so the slot holds it and a later
        // stop still releases it.
        return mp;
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void pause() {
        for (MediaPlayer mp : new MediaPlayer[]{player, listenerPlayer}) {
            if (mp != null && mp.isPlaying()) {
                mp.pause();
            }
        }
    }

    public void resume() {
        for (MediaPlayer mp : new MediaPlayer[]{player, listenerPlayer}) {
            try {
                if (mp != null && !mp.isPlaying()) {
                    mp.start();
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "cannot resume", e);
            }
        }
    }

    public void stopListenerPlayer() {
        if (listenerPlayer != null) {
            listenerPlayer.release();
            listenerPlayer = null;
        }
    }
}
