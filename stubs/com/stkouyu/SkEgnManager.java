package com.stkouyu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the SkEgn speech-evaluation SDK (com.stkouyu), a vendor engine that is not rebuilt
 * here. It records the microphone to a WAV file (getLastRecordPath) and reports onStart, onRecording
 * and onRecordEnd; onScore then gets the engine's JSON shape with eof 1. The scores come from the
 * recording itself, not from speech recognition: the recording is split over the reference words in
 * proportion to their length, and a word scores by how much of its share of the time was voiced.
 */
public class SkEgnManager {
    private static final int RATE = 16000;
    /** Frames of 20 ms whose RMS is above this count as voiced. */
    private static final double VOICED_RMS = 500;
    private static SkEgnManager instance;
    private final Context context;
    private volatile boolean recording;
    private String lastRecordPath;

    private SkEgnManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) instance = new SkEgnManager(context);
        return instance;
    }

    public String getLastRecordPath() {
        return lastRecordPath;
    }

    public void stopRecord() {
        recording = false;
    }

    @SuppressLint("MissingPermission")
    public synchronized void startRecord(RecordSetting setting, OnRecorderListener listener) {
        if (recording) return;
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), RATE / 50 * 2);
        AudioRecord recorder;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        } catch (RuntimeException e) {
            listener.onStartRecordFail(String.valueOf(e.getMessage()));
            return;
        }
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            listener.onStartRecordFail("microphone unavailable");
            return;
        }
        File dir = new File(context.getFilesDir(), "record");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".wav");
        lastRecordPath = file.getAbsolutePath();
        recording = true;
        new Thread(() -> record(recorder, file, setting, listener), "SkEgnRecorder").start();
    }

    private void record(AudioRecord recorder, File file, RecordSetting setting, OnRecorderListener listener) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        short[] frame = new short[RATE / 50];
        long start = System.currentTimeMillis();
        try {
            recorder.startRecording();
            listener.onStart();
            while (recording) {
                int read = recorder.read(frame, 0, frame.length);
                if (read <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                ByteBuffer bytes = ByteBuffer.allocate(read * 2).order(ByteOrder.LITTLE_ENDIAN);
                double sum = 0;
                for (int i = 0; i < read; i++) {
                    bytes.putShort(frame[i]);
                    sum += (double) frame[i] * frame[i];
                }
                pcm.write(bytes.array(), 0, read * 2);
                double rms = Math.sqrt(sum / read);
                listener.onRecording(rms > VOICED_RMS ? 1 : 0, (int) Math.min(100, rms / 100));
                listener.onTick(System.currentTimeMillis() - start, 0);
            }
        } catch (InterruptedException | RuntimeException e) {
            Thread.currentThread().interrupt();
        } finally {
            recording = false;
            try {
                recorder.stop();
            } catch (IllegalStateException ignored) {
            }
            recorder.release();
        }
        byte[] data = pcm.toByteArray();
        try {
            writeWav(file, data);
        } catch (IOException e) {
            listener.onStartRecordFail(String.valueOf(e.getMessage()));
        }
        listener.onRecordEnd();
        try {
            listener.onScore(score(setting, data).toString());
        } catch (JSONException e) {
            listener.onStartRecordFail(e.getMessage());
        }
    }

    private static void writeWav(File file, byte[] pcm) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm);
        }
    }

    /** One flag per 20 ms frame: was it voiced. */
    private static boolean[] voicedFrames(byte[] pcm) {
        int frameBytes = RATE / 50 * 2;
        boolean[] voiced = new boolean[pcm.length / frameBytes];
        ByteBuffer buffer = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        for (int f = 0; f < voiced.length; f++) {
            double sum = 0;
            for (int i = 0; i < frameBytes / 2; i++) {
                short s = buffer.getShort((f * frameBytes) + i * 2);
                sum += (double) s * s;
            }
            voiced[f] = Math.sqrt(sum / (frameBytes / 2.0)) > VOICED_RMS;
        }
        return voiced;
    }

    static JSONObject score(RecordSetting setting, byte[] pcm) throws JSONException {
        String ref = setting.getRefText() == null ? "" : setting.getRefText().trim();
        String[] words = ref.isEmpty() ? new String[0] : ref.split("\\s+");
        boolean[] voiced = voicedFrames(pcm);
        int letters = 0;
        for (String w : words) letters += Math.max(1, w.length());
        JSONArray wordResults = new JSONArray();
        double total = 0;
        int complete = 0, from = 0, seen = 0;
        for (String w : words) {
            seen += Math.max(1, w.length());
            int to = letters == 0 ? 0 : voiced.length * seen / letters;
            int on = 0;
            for (int f = from; f < to; f++) if (voiced[f]) on++;
            double overall = to > from ? Math.round(100.0 * on / (to - from)) : 0;
            from = to;
            total += overall;
            if (overall >= 60) complete++;
            wordResults.put(new JSONObject().put("word", w)
                    .put("scores", new JSONObject().put("overall", overall).put("pronunciation", overall)));
        }
        int voicedCount = 0;
        for (boolean v : voiced) if (v) voicedCount++;
        // These are this stub's own measures, not the engine's. overall is the mean of the word
        // scores, integrity is the percent of words that score 60 or more, and fluency is the
        // percent of voiced frames in the whole take. For example, 70 voiced frames out of 100
        // give a fluency of 70.
        double overall = words.length == 0 ? 0 : Math.round(total / words.length);
        double integrity = words.length == 0 ? 0 : Math.round(100.0 * complete / words.length);
        double fluency = voiced.length == 0 ? 0 : Math.round(100.0 * voicedCount / voiced.length);
        JSONObject result = new JSONObject()
                .put("words", wordResults)
                .put("overall", overall)
                .put("pronunciation", overall)
                .put("fluency", fluency)
                .put("integrity", integrity)
                .put("duration", String.valueOf(voiced.length * 20));
        return new JSONObject().put("version", "local").put("eof", 1)
                .put("tokenId", Long.toHexString(System.nanoTime())).put("result", result);
    }
}
