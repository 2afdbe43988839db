/*
 * Holds one eagerly created INSTANCE, and declares nothing else.
 */
package com.dalrizo.thirdPartyPlatform.firebase;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance {
    @NotNull
    public static final SharedInstance INSTANCE;

    static {
        INSTANCE = new SharedInstance();
    }
}
