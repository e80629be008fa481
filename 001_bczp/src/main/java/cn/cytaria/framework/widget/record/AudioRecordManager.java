package cn.cytaria.framework.widget.record;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import cn.cytaria.framework.utils.AppContextHolder;

/**
 * Records one voice message at a time into an AAC file of the app's cache. While it records, the
 * listener's onRecording gets the whole seconds so far and the loudness (0 to 1) ten times a
 * second, on a worker thread; end() hands the file and its length in milliseconds to onFinish on
 * the main thread, cancelRecord() drops it.
 */
public class AudioRecordManager {

    private static final String TAG = "AudioRecordManager";
    private static final long SAMPLE_INTERVAL = 100L;
    /**
     * Recordings shorter than this are dropped as accidental taps.
     */
    private static final long MIN_DURATION = 1000L;
    private static final float MAX_AMPLITUDE = 32767f;

    private static volatile AudioRecordManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private volatile boolean mRecording;
    private Thread mSampler;
    private RecordFinishListener mRecordFinishListener;

    private AudioRecordManager() {
    }

    public static AudioRecordManager getInstance() {
        if (sInstance == null) {
            synchronized (AudioRecordManager.class) {
                if (sInstance == null) {
                    sInstance = new AudioRecordManager();
                }
            }
        }
        return sInstance;
    }

    public void setRecordFinishListener(RecordFinishListener listener) {
        mRecordFinishListener = listener;
    }

    /**
     * Starts a new recording; one still running is dropped first.
     */
    public synchronized void startRecord() {
        if (mRecording) {
            stopRecorder();
            deleteFile();
        }
        File dir = new File(AppContextHolder.get().getCacheDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setAudioSamplingRate(16000);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot start recording", e);
            mRecorder.release();
            mRecorder = null;
            deleteFile();
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        mRecording = true;
        mSampler = new Thread(new Runnable() {
            @Override
            public void run() {
                sample();
            }
        }, TAG);
        mSampler.start();
    }

    /**
     * Ends the recording and sends it to onFinish, unless it is shorter than a second.
     */
    public synchronized void end() {
        if (!mRecording) {
            return;
        }
        final int duration = (int) (SystemClock.elapsedRealtime() - mStartTime);
        boolean stopped = stopRecorder();
        final File file = mFile;
        if (!stopped || duration < MIN_DURATION || file == null || !file.exists()) {
            deleteFile();
            return;
        }
        mFile = null;
        final RecordFinishListener listener = mRecordFinishListener;
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(file.getAbsolutePath(), duration);
                }
            });
        }
    }

    /**
     * Stops the recording and deletes it.
     */
    public synchronized void cancelRecord() {
        if (!mRecording) {
            return;
        }
        stopRecorder();
        deleteFile();
    }

    private void sample() {
        while (mRecording) {
            MediaRecorder recorder = mRecorder;
            RecordFinishListener listener = mRecordFinishListener;
            if (recorder != null && listener != null) {
                float value;
                try {
                    value = Math.min(1f, recorder.getMaxAmplitude() / MAX_AMPLITUDE);
                } catch (RuntimeException e) {
                    value = 0f;
                }
                int second = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
                listener.onRecording(second, value);
            }
            try {
                Thread.sleep(SAMPLE_INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * @return whether the recorder stopped cleanly (a recorder stopped at once has no data)
     */
    private boolean stopRecorder() {
        mRecording = false;
        if (mSampler != null) {
            mSampler.interrupt();
            mSampler = null;
        }
        if (mRecorder == null) {
            return false;
        }
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        mRecorder.release();
        mRecorder = null;
        return stopped;
    }

    private void deleteFile() {
        if (mFile != null) {
            mFile.delete();
            mFile = null;
        }
    }

    public interface RecordFinishListener {
        /**
         * Called on a worker thread while recording.
         *
         * @param second the whole seconds recorded
         * @param value  the loudness since the last call, from 0 to 1
         */
        void onRecording(int second, float value);

        /**
         * @param recordPath the recording's file
         * @param duration   its length in milliseconds
         */
        void onFinish(String recordPath, int duration);
    }
}
