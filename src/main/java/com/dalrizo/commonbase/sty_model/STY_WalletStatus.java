/*
 * Carries a single nullable status string through a plain getter and setter, with no checks.
 */
package com.dalrizo.commonbase.sty_model;

import androidx.annotation.Nullable;

public final class STY_WalletStatus {
    
    @Nullable
    private String status;

    @Nullable
    public final String getStatus() {
        return status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }
}
