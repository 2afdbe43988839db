/*
 * Serializable callback that receives a result as a map of named values.
 */
package com.dalrizo.commonbase.sty_listener;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface STY_ResultNotifier extends Serializable {
    void notifyResult(@NotNull Map<String, ?> data);
}
