/*
 * Wraps a map as one Serializable object; serializing fails unless the map and its entries are
 * serializable.
 */
package com.dalrizo.commonbase.sty_model;

import java.io.Serializable;
import java.util.Map;

public class STY_SerializableMap implements Serializable {

    public Map<String,Object> map;

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }
}
