/*
 * Records microphone audio to an AMR file as a singleton and reports live loudness and elapsed
 * time while recording. start configures the MediaRecorder, begins recording and subscribes a
 * timer that samples amplitude. stop or cancel unsubscribes the timer, stops the recorder and
 * swaps in a fresh one. stop reports the file path to the listener, while cancel deletes the file
 * instead. The recording flag, save path and start time are shared between these calls and the
 * timer.
 */
package com.telnero.panran.panranlibrary.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AudioRecorder {

    private static AudioRecorder instance;

    public static AudioRecorder getInstance() {
        if (null == instance)
            instance = new AudioRecorder();
        return instance;
    }

    private MediaRecorder recorder = null;
    private String savePath;
    private boolean recording = false;
    private OnRecordListener recordListener;
    private Subscription subscription;
    private long startTime;
    /**
     * Sampling period of the amplitude timer, in milliseconds.
     */
    private int spaceTime = 100;

    private AudioRecorder() {
        recorder = new MediaRecorder();
    }

    public String start(String saveDir) {
        // A recording in progress is finished first, which also fires onStop for it.
        if (recording)
            stop();
        File saveDirFile = new File(saveDir);
        if (!saveDirFile.exists())
            saveDirFile.mkdirs();
        // The name has second resolution, so two starts within the same second in the same
        // directory share one file name.
        String fileName = StringUtils.formatDateNow("yyyyMMddHHmmss") + ".amr";
        savePath = saveDir + "/" + fileName;
        // MediaRecorder needs this order: the source, then the format and encoder, then the output
        // file, all before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(savePath);
        try {
            recorder.prepare();
            recording = true;
            startTime = System.currentTimeMillis();
            recorder.start();
            // Every spaceTime milliseconds, the max amplitude since the last sample is converted
            // to decibels. For example, 1000 gives 20 × log10(1000) = 60, and 1 or less gives 0.
            // Each value reaches the listener on the main thread along with the milliseconds
            // elapsed since startTime.
            subscription = Observable.interval(spaceTime, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .map(new Func1<Long, Double>() {
                        @Override
                        public Double call(Long aLong) {
                            double volume = 0;
                            if (recorder != null) {
                                double ratio = recorder.getMaxAmplitude();
                                if (ratio > 1) {
                                    //生成db需要将ratio转换为10底对数，乘以20以转换为db
                                    volume = 20 * Math.log10(ratio);
                                }
                            }
                            return volume;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Double>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Double volume) {
                            if (recordListener != null)
                                recordListener.onUpdate(volume, System.currentTimeMillis() - startTime);
                        }
                    });
            return fileName;
        } catch (IOException e) {
            e.printStackTrace();
            recorder.reset();
            // When prepare fails, the recorder is reset and an empty name is returned in place of
            // the file name.
            return "";
        }
    }

    public void stop() {
        // Read before stopRecord clears the flag, so onStop fires only when a recording was
        // actually running.
        boolean wasRecording = recording;
        stopRecord();
        if (wasRecording && recordListener != null)
            recordListener.onStop(savePath);
        savePath = "";
    }

    public void cancel() {
        // Unlike stop, this sends no listener callback.
        stopRecord();
        File saveFile = new File(savePath);
        if (saveFile.exists())
            saveFile.delete();
        savePath = "";
    }

    private void stopRecord() {
        // Unsubscribed first so the timer stops sampling before the recorder is torn down.
        if (subscription != null)
            subscription.unsubscribe();
        if (recording) {
            recording = false;
            recorder.stop();
            recorder.reset();
            // A released MediaRecorder cannot be reused, so a new instance replaces it for the
            // next start.
            recorder.release();
            recorder = new MediaRecorder();
        }
    }

    public void setRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public interface OnRecordListener {
        void onUpdate(double db, long duration);

        void onStop(String filePath);
    }

}
