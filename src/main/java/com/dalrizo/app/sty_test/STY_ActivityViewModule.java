/*
 * Holds a single MutableLiveData string, created with no initial value. The getter returns the
 * same instance on every call, so the binding and any observers share it.
 */
package com.dalrizo.app.sty_test;

import androidx.lifecycle.MutableLiveData;

import com.dalrizo.commonbase.sty_base.STY_BaseViewModel;

/**
 * The view model of the test layout activity_mvvm_main, written from its binding: the text view
 * and greeting are kept in sync both ways.
 */
public class STY_ActivityViewModule extends STY_BaseViewModel {
    private final MutableLiveData<String> greeting = new MutableLiveData<>();

    public MutableLiveData<String> getGreeting() {
        return greeting;
    }
}
