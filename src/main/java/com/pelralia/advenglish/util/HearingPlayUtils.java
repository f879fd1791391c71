package com.pelralia.advenglish.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.RawRes;

import com.pelralia.advenglish.base.BaseApplication;

/**
 * The one player of the long audio in listening and speaking. Each play reuses the player, so a listener
 * set on it stays; stop() releases it, and getPlayer() is then null until the next play.
 */
public class HearingPlayUtils {
    private static final String TAG = "HearingPlayUtils";
    private static HearingPlayUtils instance;
    private MediaPlayer player;
    private boolean prepared;

    public static synchronized HearingPlayUtils getInstance() {
        if (instance == null) {
            instance = new HearingPlayUtils();
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void playOnline(String url, MediaPlayer.OnCompletionListener listener) {
        play(BaseApplication.mInstance, Uri.parse(url == null ? "" : url), listener);
    }

    public void playOnline(Context context, @RawRes int res, MediaPlayer.OnCompletionListener listener) {
        play(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + res), listener);
    }

    private void play(Context context, Uri uri, MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();
        }
        prepared = false;
        player.reset();
        player.setOnCompletionListener(listener);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + uri, e);
        }
    }

    /**
     * Stops and releases the player.
     */
    public void stop() {
        if (player != null) {
            if (prepared && player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
            prepared = false;
        }
    }

    /**
     * Stops the current track, whatever state it is in, and keeps the player.
     */
    public void stopNoCheck() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "nothing to stop", e);
            }
            prepared = false;
        }
    }

    public void onlyPause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Resumes a paused track; false when there is none to resume.
     */
    public boolean continuePlay() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            return true;
        }
        return false;
    }
}
