/*
 * Lets callers register and unregister Kotlin-style callbacks that take a T and return Unit.
 */
package com.dalrizo.commonbase.sty_listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ListenerRegistry<T> {
    void addListener(@NotNull Function1<? super T, Unit> callback);
    void removeListener(@NotNull Function1<? super T, Unit> callback);

}
