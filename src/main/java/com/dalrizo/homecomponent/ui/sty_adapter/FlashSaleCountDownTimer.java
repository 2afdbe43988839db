/*
 * Drives an STY_TimeHandler from Android's CountDownTimer: onTick fires every countDownInterval
 * milliseconds until millisInFuture elapses and calls the handler's day_time each time, while
 * finishing runs nothing.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.os.CountDownTimer;

import com.dalrizo.commonbase.sty_utils.STY_TimeHandler;

public class FlashSaleCountDownTimer extends CountDownTimer {
    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        timeHandler.day_time();
    }

    public final FlashSaleCallback callback;

    public final STY_TimeHandler timeHandler;

    public FlashSaleCountDownTimer(FlashSaleCallback callback, long millisInFuture, long countDownInterval, STY_TimeHandler timeHandler) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
        this.timeHandler = timeHandler;
    }
}
