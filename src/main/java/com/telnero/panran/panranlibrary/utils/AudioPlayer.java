/*
 * Wraps one shared MediaPlayer as a singleton that plays an audio file by path and reports state
 * changes to a single listener. Callers must call prepare first. Preparation finishes
 * asynchronously, and play, pause and stop take effect only after the prepared callback sets the
 * ready flag. A playback error notifies the listener and then stops the player, which resets it,
 * so a new prepare is needed. An optional phone-state listener pauses playback when a call rings
 * and resumes it when the call state returns to idle.
 */
package com.telnero.panran.panranlibrary.utils;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class AudioPlayer {

    private static AudioPlayer instance;

    /**
     * Created on the first call, after which every caller shares the one player, its ready flag
     * and the last listener set.
     */
    public static AudioPlayer getInstance() {
        if (instance == null)
            instance = new AudioPlayer();
        return instance;
    }

    private MediaPlayer player = null;
    /**
     * Gates play, pause and stop. It becomes true only in onPrepared and false at the start of
     * prepare and in stop.
     */
    private boolean isReady = false;
    private OnPlayListener playListener;

    private AudioPlayer() {
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isReady = true;
                if (playListener != null)
                    playListener.onPrepared();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (playListener != null)
                    playListener.onEnd();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (playListener != null)
                    playListener.onError("播放错误", new RuntimeException("播放错误"));
                stop();
                // Returning false tells MediaPlayer the error was not handled, so it also calls
                // the completion listener, which reports onEnd.
                return false;
            }
        });
    }

    public void prepare(String filePath) {
        try {
            // Cleared before reset so that play, pause and stop ignore calls until the new source
            // finishes preparing. A bad path lands in the catch and reports a resource error to
            // the listener.
            isReady = false;
            player.reset();
            player.setDataSource(filePath);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (playListener != null)
                playListener.onError("资源错误", e);
        }
    }

    /**
     * Unlike play and pause, this skips the ready check and sends no listener callback.
     */
    public void toggle() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void play(boolean firstStart) {
        if (!isReady) return;
        // With firstStart true, the track rewinds to the start once a positive duration is known.
        // With false, playback resumes from the current position.
        if (firstStart && player.getDuration() > 0) {
            player.seekTo(0);
        }
        if (!player.isPlaying())
            player.start();
        if (playListener != null)
            playListener.onPlay();
    }

    public void pause() {
        if (!isReady) return;
        player.pause();
        if (playListener != null)
            playListener.onPause();
    }

    public void stop() {
        if (!isReady) return;
        // After stop and reset the player is idle, so it can play again only after another
        // prepare.
        isReady = false;
        player.stop();
        player.reset();
        if (playListener != null)
            playListener.onStop();
    }

    public void addTelephoneListener(Application application) {
        TelephonyManager manager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                switch (state) {
                    // Ringing pauses playback, and returning to idle calls play(false), which
                    // resumes only while the player is still prepared.
                    case TelephonyManager.CALL_STATE_RINGING:
                        pause();
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        play(false);
                        break;
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public interface OnPlayListener {
        void onPrepared();

        void onPlay();

        void onPause();

        void onError(String message, Exception e);

        void onEnd();

        void onStop();
    }
}
