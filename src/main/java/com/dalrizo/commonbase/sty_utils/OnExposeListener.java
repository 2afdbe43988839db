/*
 * Callback that receives a list of integer ids whose item views have become visible.
 */
package com.dalrizo.commonbase.sty_utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OnExposeListener {
    void onItemViewVisible(@NotNull List<Integer> visibleTextIds);
}
