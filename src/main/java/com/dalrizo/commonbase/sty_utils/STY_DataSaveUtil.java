/*
 * Wraps one SharedPreferences file, opened privately by name at construction, for storing, reading
 * and removing string values. Every write goes through the single editor created here and is
 * committed synchronously.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/*
* 保存数据工具类
*
* */
public class STY_DataSaveUtil {

   private  SharedPreferences preferences;
   private  SharedPreferences.Editor editor;


    public  STY_DataSaveUtil(Context context, String file){
        preferences=context.getSharedPreferences(file, Context.MODE_PRIVATE);
        editor=preferences.edit();
    }

    public  void  removeUserInfo(String key){
        editor.remove(key);
        editor.commit();
    }
    /**
     * 保存数据（会先清空已有数据）
     * */
    public  void  setDataValue(String key, String data){
        // Data that STY_Tools judges empty is ignored, and the file is left unchanged.
        if (STY_Tools.INSTANCE.isEmpty ( data )) return;
        new Gson();
        // Clearing first means the file holds only this one key after the commit.
        editor.clear();
        editor.putString(key,data);
        editor.commit();
    }

    /**
     * 获取对应的值
     */
    public String getDataValue(String key){
        String result= preferences.getString(key,null);
        // A missing key returns an empty string, never null.
        if (result==null) result="";
        return result;
    }

}
