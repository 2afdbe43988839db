/*
 * Holds an int walletRecommendLeftImage and a nullable String walletRecommendName behind plain
 * getters and setters, with no checks on either value.
 */
package com.dalrizo.mecomponent.sty_model.wallect;

import androidx.annotation.Nullable;

public final class WalletRecommend {
    /**
     * Defaults to 0 until set, while the name defaults to null.
     */
    private int walletRecommendLeftImage;

    @Nullable
    private String walletRecommendName;

    public final int getWalletRecommendLeftImage() {
        return walletRecommendLeftImage;
    }

    @Nullable
    public final String getWalletRecommendName()
    {
        return walletRecommendName;
    }

    public final void setWalletRecommendLeftImage( int walletRecommendLeftImage) {
        this.walletRecommendLeftImage = walletRecommendLeftImage;
    }

    public final void setWalletRecommendName(@Nullable String walletRecommendName) {
        this.walletRecommendName = walletRecommendName;
    }
}
