/*
 * Schedules a one-shot delay with RxJava and returns the Subscription so the caller can cancel it
 * before it fires.
 */
package com.telnero.panran.panranlibrary.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RxTimerUtils {

    /** Calls next once on the main thread after millis. */
    public static Subscription timer(long millis, IRxNext next) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext, Throwable::printStackTrace);
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
