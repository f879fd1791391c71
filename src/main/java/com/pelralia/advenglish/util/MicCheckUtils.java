/*
 * Opens the microphone as 16 kHz mono 16-bit PCM, starts it and stops it at once, and reports
 * whether it really entered the recording state. The finally block releases the recorder on every
 * path, including the early returns.
 */
package com.pelralia.advenglish.util;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Whether the microphone can record now.
 */
public class MicCheckUtils {
    /**
     * Starts a short recording: false when it cannot start, as when another app holds the microphone.
     */
    @SuppressLint("MissingPermission")
    public static boolean validateMicAvailability() {
        int rate = 16000;
        int size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = null;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, rate / 10));
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            recorder.startRecording();
            boolean available = recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            recorder.stop();
            return available;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (recorder != null) {
                recorder.release();
            }
        }
    }
}
