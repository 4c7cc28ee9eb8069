package com.brimelio.homeinsurance.backend.requests;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Where backend calls run (I/O threads) and where their results are delivered (the main thread).
 */
public class SchedulersProvider {

    public Scheduler provideSubscriberScheduler() {
        return Schedulers.io();
    }

    public Scheduler provideObserverScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
