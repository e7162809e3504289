package com.vrqqaada.poirurd.plkjsjjs;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vrqqaada.poirurd.TEREJKXKKFT;
import com.xy.wifi.happyencounter.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Measures against the speed-test target (R.string.server_speed_url) on a worker thread: latency
 * from PINGS GET ping, then SAMPLES downloads of SAMPLE_BYTES from GET download?bytes=N, one probe
 * per INTERVAL_MS at most, so a run takes a few seconds like the counters' 2 s animation that it
 * follows. Each step is set on the main thread, so observers see every one of them.
 */
public class TEREJKXKKGB extends AndroidViewModel {
    private static final int PINGS = 5;
    private static final int SAMPLES = 5;
    private static final int SAMPLE_BYTES = 1024 * 1024;
    private static final int TIMEOUT_MS = 10 * 1000;
    private static final long INTERVAL_MS = 500;

    private final MutableLiveData<TEREJKXKKFT> speedTestStepInfoMutableLiveData = new MutableLiveData<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String baseUrl;
    private volatile boolean cleared;

    public TEREJKXKKGB(@NonNull Application application) {
        super(application);
        baseUrl = application.getString(R.string.server_speed_url);
    }

    public MutableLiveData<TEREJKXKKFT> getSpeedTestStepInfoMutableLiveData() {
        return speedTestStepInfoMutableLiveData;
    }

    public void startSpeedTest() {
        // A new observer would otherwise get the last step of the previous run at once.
        speedTestStepInfoMutableLiveData.setValue(null);
        new Thread(this::measure).start();
    }

    @Override
    protected void onCleared() {
        cleared = true;
    }

    private void measure() {
        post(3, latency());
        long bytes = 0;
        long nanos = 0;
        for (int i = 0; i < SAMPLES && !cleared; i++) {
            long start = System.nanoTime();
            long read = get("download?bytes=" + SAMPLE_BYTES);
            long took = System.nanoTime() - start;
            if (read <= 0) {
                break;
            }
            bytes += read;
            nanos += took;
            post(5, perSecond(read, took));
            pause(start);
        }
        if (bytes == 0) {
            // No sample read: the download shows 0, not what the counter was counting to.
            post(5, 0);
        }
        post(6, perSecond(bytes, nanos));
    }

    /** Mean round trip in whole ms, rounded up; 0 when the target does not answer. */
    private int latency() {
        long total = 0;
        for (int i = 0; i < PINGS && !cleared; i++) {
            long start = System.nanoTime();
            if (get("ping") < 0) {
                return 0;
            }
            total += System.nanoTime() - start;
            pause(start);
        }
        return (int) Math.ceil(total / (PINGS * 1e6));
    }

    /** Waits until INTERVAL_MS after start. */
    private void pause(long start) {
        long left = INTERVAL_MS - (System.nanoTime() - start) / 1000000;
        if (left > 0) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                cleared = true;
            }
        }
    }

    private static int perSecond(long bytes, long nanos) {
        if (bytes <= 0 || nanos <= 0) {
            return 0;
        }
        return (int) Math.min(Integer.MAX_VALUE, bytes * 1000000000L / nanos);
    }

    /** Bytes of the body read, or -1 on any failure. */
    private long get(String path) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            long read = 0;
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = connection.getInputStream()) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    read += n;
                }
            }
            return read;
        } catch (Exception e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(int stepType, int data) {
        if (!cleared) {
            mainHandler.post(() -> speedTestStepInfoMutableLiveData.setValue(new TEREJKXKKFT(stepType, data)));
        }
    }
}
