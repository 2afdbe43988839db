/*
 * Declares an empty final class whose only member is a public no-argument constructor.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

public final class AdapterUtils {

    public AdapterUtils() {
    }
}
