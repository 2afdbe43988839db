/*
 * Serialises lists with Gson into one string value through the parent's setDataValue and
 * getDataValue. It holds its own handle on the same preferences file so that the whole file can be
 * wiped.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrizo.commonbase.sty_model.STY_AddressDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*
 * 保存List: a list kept as JSON under one key of a preferences file ("listDataSave"), on top of STY_DataSaveUtil.
 * The store holds the signed-out user's address book, so entries read back as STY_AddressDTO.
 */
public class STY_ListDataSaveUtil extends STY_DataSaveUtil {

    private final SharedPreferences preferences;

    public STY_ListDataSaveUtil(Context context, String file) {
        super(context, file);
        preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Saves the list under tag (replacing what the file held). */
    public <T> void setDataList(String tag, List<T> datalist) {
        // A null list is ignored, leaving the stored value as it was.
        if (datalist == null) return;
        setDataValue(tag, new Gson().toJson(datalist));
    }

    /** The list saved under tag; empty when none was saved. */
    public <T> List<T> getDataList(String tag) {
        String json = getDataValue(tag);
        // An empty stored string returns a new empty list without parsing.
        if (json.isEmpty()) return new ArrayList<>();
        List<T> list = new Gson().fromJson(json, new TypeToken<List<STY_AddressDTO>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Forgets the saved list. */
    public void removeUserInfo() {
        // clear removes every key of the file, not only one tag, and commit writes it before
        // returning.
        preferences.edit().clear().commit();
    }
}
