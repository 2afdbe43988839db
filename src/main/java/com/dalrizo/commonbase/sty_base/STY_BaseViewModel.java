/*
 * Empty ViewModel base; subclasses get only the androidx ViewModel behavior.
 */
package com.dalrizo.commonbase.sty_base;

import androidx.lifecycle.ViewModel;

public class STY_BaseViewModel extends ViewModel {
    public STY_BaseViewModel() {
        super();
    }
}
