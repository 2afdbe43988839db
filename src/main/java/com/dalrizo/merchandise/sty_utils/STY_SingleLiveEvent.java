/*
 * LiveData that delivers each setValue to observers at most once. setValue raises the pending
 * flag, and the wrapper observer registered by observe forwards a change only when it can
 * atomically clear that flag. With several observers, only the first one to receive a change sees
 * it and the rest are skipped.
 */
package com.dalrizo.merchandise.sty_utils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 每次 setValue 的值只向观察者分发一次的 LiveData
 */
public class STY_SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG = "SingleLiveEvent";

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        hasActiveObservers();

        // Observe the internal MutableLiveData
        super.observe(owner, t -> {
            // compareAndSet from true to false lets exactly one delivery through. A repeat
            // delivery of the same value, such as when an observer becomes active again, finds the
            // flag false and is dropped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }
    @MainThread
    public void setValue(@Nullable T t) {
        // The flag is set before super.setValue because the superclass dispatches to active
        // observers synchronously on the main thread. In the reverse order they would see the flag
        // false and drop the value.
        pending.set(true);
        super.setValue(t);
    }
    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void clearValue() {
        // Clearing still counts as an event: observers receive null once.
        setValue(null);
    }
}
