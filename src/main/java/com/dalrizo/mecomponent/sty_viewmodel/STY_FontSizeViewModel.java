/*
 * A ViewModel that creates one font-size LiveData on first access, seeds it with 12, and returns
 * that same instance afterwards.
 */
package com.dalrizo.mecomponent.sty_viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class STY_FontSizeViewModel extends ViewModel {
        /**
         * Public and null until getFontSize first runs, so reading the field directly can give
         * null.
         */
        public MutableLiveData<Integer> fontSize;
        public MutableLiveData<Integer> getFontSize() {
            if (fontSize == null) {
                fontSize = new MutableLiveData<Integer>();
                // default font size
                fontSize.setValue(12);
            }
            return fontSize;
        }
}
