/*
 * Keeps a key, a value and a list of strings that starts empty, not null.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.ArrayList;
import java.util.List;

public class STY_SizeInForMati {
    public String sizeInKey;
    public String sizeInValue;
    public List<String> bodyMeasurementsList = new ArrayList<>();
}
