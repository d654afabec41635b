// Stand-in for Aria's DownloadReceiver: registers the committed <Class>$$DownloadListenerProxy of an
// object and runs downloads with OkHttp, reporting to every registered proxy on the main thread.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.ProxyClassCounter;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadReceiver {

    private static final int START = 0, RUNNING = 1, COMPLETE = 2, FAIL = 3, CANCEL = 4;
    private static final Map<Object, AbsSchedulerListener<DownloadTask, ?>> LISTENERS = new LinkedHashMap<>();
    /**
     * Tasks live only in memory for the process, so taskExists knows nothing after a restart,
     * unlike Aria, which keeps task records in its database.
     */
    private static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();
    private static OkHttpClient client;

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        String name = obj.getClass().getName();
        if (!new ProxyClassCounter().getDownloadCounter().contains(name)) {
            throw new IllegalArgumentException(name + " has no download listener proxy");
        }
        try {
            AbsSchedulerListener<DownloadTask, ?> proxy = (AbsSchedulerListener<DownloadTask, ?>)
                    Class.forName(name + "$$DownloadListenerProxy").newInstance();
            proxy.setListener(obj);
            LISTENERS.put(obj, proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void unRegister() {
        LISTENERS.remove(obj);
    }

    public boolean taskExists(String url) {
        return TASKS.containsKey(url);
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    static synchronized void start(String url, File file) {
        DownloadTask old = TASKS.get(url);
        if (old != null && old.running) {
            return;
        }
        final DownloadTask task = new DownloadTask(url, file);
        task.running = true;
        TASKS.put(url, task);
        if (client == null) {
            client = new OkHttpClient();
        }
        post(START, task);
        task.call = client.newCall(new Request.Builder().url(url).build());
        task.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(task, FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(task, response);
                    finish(task, COMPLETE);
                } catch (IOException e) {
                    finish(task, FAIL);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void save(DownloadTask task, Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        ResponseBody body = response.body();
        long length = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        File dir = task.file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        // The file is rewritten from byte zero on every start, unlike Aria, which resumes a
        // partial download.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (task.cancelled) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                int percent = length > 0 ? (int) (done * 100 / length) : 0;
                if (percent != task.percent) {
                    task.percent = percent;
                    post(RUNNING, task);
                }
            }
        }
        task.percent = 100;
    }

    private static void finish(DownloadTask task, int event) {
        synchronized (DownloadReceiver.class) {
            if (task.cancelled) {
                return;
            }
            task.running = false;
        }
        post(event, task);
    }

    static synchronized void cancel(String url, boolean removeFile) {
        DownloadTask task = TASKS.remove(url);
        if (task == null) {
            return;
        }
        boolean wasRunning = task.running;
        task.cancelled = true;
        task.running = false;
        if (task.call != null) {
            task.call.cancel();
        }
        if (removeFile) {
            task.file.delete();
        }
        if (wasRunning) {
            post(CANCEL, task);
        }
    }

    private static void post(final int event, final DownloadTask task) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AbsSchedulerListener<DownloadTask, ?> l : new ArrayList<>(LISTENERS.values())) {
                    switch (event) {
                        case START:
                            l.onTaskStart(task);
                            break;
                        case RUNNING:
                            l.onTaskRunning(task);
                            break;
                        case COMPLETE:
                            l.onTaskComplete(task);
                            break;
                        case FAIL:
                            l.onTaskFail(task);
                            break;
                        default:
                            l.onTaskCancel(task);
                            break;
                    }
                }
            }
        });
    }
}
