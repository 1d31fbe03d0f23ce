/*
 * Stand-in for the Hyphenate chat SDK's VoiceRecorder: records the microphone to an AMR file with
 * the platform's MediaRecorder, and while it records sends the handler the loudness as message
 * "what" from 0 to 13 (the index of the microphone picture) ten times a second.
 */
package com.hyphenate.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VoiceRecorder {

    private static final String TAG = "VoiceRecorder";
    /** What stopRecoding answers when no sound reached the file (no permission to record). */
    private static final int FILE_INVALID = 401;
    private static final int LEVELS = 13;

    private final Handler handler;
    private MediaRecorder recorder;
    private volatile boolean isRecording;
    private long startTime;
    private File file;
    private String voiceFilePath;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /** Starts recording into a new file named after the user; answers the file's path, or null. */
    public String startRecording(String appKey, String toChatUsername, Context context) {
        file = null;
        voiceFilePath = null;
        try {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            // Files go to a voice folder under the app's own storage; the SDK's recorder writes to
            // the voice path that PathUtil sets up instead.
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            dir = new File(dir, "voice");
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e(TAG, "cannot make " + dir);
            }
            file = new File(dir, getVoiceFileName(toChatUsername));
            voiceFilePath = file.getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(voiceFilePath);
            recorder.prepare();
            isRecording = true;
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "prepare() failed", e);
            isRecording = false;
        }
        if (isRecording) {
            new Thread(new Runnable() {
                public void run() {
                    while (isRecording) {
                        MediaRecorder current = recorder;
                        if (current == null) {
                            break;
                        }
                        try {
                            Message msg = new Message();
                            msg.what = current.getMaxAmplitude() * LEVELS / 0x7FFF;
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            break;
                        }
                        SystemClock.sleep(100);
                    }
                }
            }).start();
        }
        startTime = new Date().getTime();
        return file == null ? null : file.getAbsolutePath();
    }

    /** Stops and throws the recording away. */
    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Log.w(TAG, "stop() failed", e);
            }
            recorder.release();
            recorder = null;
        }
        isRecording = false;
        if (file != null && file.exists() && !file.isDirectory()) {
            file.delete();
        }
    }

    /** Stops recording; answers the length in seconds, or 401 when nothing was recorded. */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        isRecording = false;
        try {
            recorder.stop();
        } catch (Exception e) {
            Log.w(TAG, "stop() failed", e);
        }
        recorder.release();
        recorder = null;
        if (file == null || !file.exists() || !file.isFile() || file.length() == 0) {
            if (file != null) {
                file.delete();
            }
            return FILE_INVALID;
        }
        return (int) (new Date().getTime() - startTime) / 1000;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    public String getVoiceFileName(String uid) {
        return uid + new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date()) + ".amr";
    }
}
