/*
 * Checks that SchedulerKt.scheduler reuses one IO scheduler across calls. It counts RxJava's
 * cached-pool evictor threads, which appear once per cached worker pool, before and after three
 * more calls.
 */
package com.veldeVan.liRen.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {

    private static long evictorThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("RxCachedWorkerPoolEvictor")).count();
    }

    @Test
    public void requestsShareOneIoScheduler() {
        // The first call makes sure the shared scheduler already exists before the baseline count,
        // so only a newly created pool could change the number.
        SchedulerKt.scheduler(Observable.just(1));
        long before = evictorThreads();
        for (int i = 0; i < 3; i++) {
            SchedulerKt.scheduler(Observable.just(1));
        }
        assertEquals(before, evictorThreads());
    }
}
