/*
 * Builds two-part styled price text for Android views. Each builder puts the first string plus the
 * value of STY_Tools.INSTANCE.currencySpace() in one SpannableString and the second string in
 * another. It gives each part a foreground color and an absolute size in dp, then appends them in
 * that order to a new SpannableStringBuilder. Most builders add the offset from
 * setPriceTogetherSize(), which reads the stored "size_font" preference through STY_UserSPUtils,
 * so the same call renders larger or smaller text depending on that setting. No state is kept; the
 * builders differ only in the colors and sizes they take and in striking through the second part.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.dalrizo.commonbase.R;

public class STY_PriceTogetherUtils {

    /**
     * The first part is colored with color and the second with color2. Both are color resource ids
     * resolved through the context's Resources, so a raw ARGB value instead of an id fails the
     * lookup. size1 and size2 are base dp sizes to which the font offset is added.
     */
    public static SpannableStringBuilder strTogether(Context appCompatActivity,String str1,String str2,int size1,int size2,int color,int color2){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();

        // The currency space is joined to the first part before any span is set, so the color and
        // size spans below also cover it, and the second part starts right after it.
        SpannableString spannableString1 = new SpannableString(str1 +STY_Tools.INSTANCE.currencySpace());
        // Spans run from 0 to the full length with SPAN_EXCLUSIVE_EXCLUSIVE, so text later
        // inserted at either edge of this part does not take on its style.
        spannableString1.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color)), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes AbsoluteSizeSpan read the size as dp. With size1 = 12 and a stored
        // size_font of 16, the offset is 4, giving 16dp.
        spannableString1.setSpan(new AbsoluteSizeSpan(size1 + setPriceTogetherSize(),true),0,spannableString1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color2)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(size2 + setPriceTogetherSize(),true),0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending SpannableStrings to the builder keeps their spans, so the result shows both
        // styles side by side with the first part leading.
        spannableStringBuilder.append(spannableString1).append(spannableString2);
        return spannableStringBuilder;
    }

    /**
     * One color resource serves both parts, and the sizes are fixed instead of passed in: 14dp for
     * the first part and 18dp for the second, each plus the font offset.
     */
    public static SpannableStringBuilder priceTogether(Context appCompatActivity,String str1,String str2,int color){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();

        SpannableString spannableString1 = new SpannableString(str1 +STY_Tools.INSTANCE.currencySpace());
        spannableString1.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color)), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For example, with 12 stored as size_font the offset is 1, so the parts are 15dp and
        // 19dp; with 0 stored they are 16dp and 20dp.
        spannableString1.setSpan(new AbsoluteSizeSpan(setPriceTogetherSize() + 14,true),0,spannableString1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(setPriceTogetherSize() + 18,true),0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString1).append(spannableString2);
        return spannableStringBuilder;
    }

    /**
     * This has the same layout as the next overload, but both parts use the fixed color resource
     * R.color.sty_commonbase_141414 rather than a color from the caller.
     */
    public static SpannableStringBuilder priceTogether(Context appCompatActivity,String str1,String str2,int size1,int size2){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();

        SpannableString spannableString1 = new SpannableString(str1 +STY_Tools.INSTANCE.currencySpace());
        spannableString1.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(R.color.sty_commonbase_141414)), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(size1 + setPriceTogetherSize(),true),0,spannableString1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(R.color.sty_commonbase_141414)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(size2 + setPriceTogetherSize(),true),0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString1).append(spannableString2);
        return spannableStringBuilder;
    }

    /**
     * The caller picks both base sizes and one color resource shared by both parts.
     */
    public static SpannableStringBuilder priceTogether(Context appCompatActivity,String str1,String str2,int size1,int size2,int color){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();

        SpannableString spannableString1 = new SpannableString(str1 +STY_Tools.INSTANCE.currencySpace());
        spannableString1.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color)), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(size1 + setPriceTogetherSize(),true),0,spannableString1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(size2 + setPriceTogetherSize(),true),0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString1).append(spannableString2);
        return spannableStringBuilder;
    }

    /**
     * Sizes are applied as given, without setPriceTogetherSize(), so this text keeps the same size
     * whatever the stored font setting is.
     */
    public static SpannableStringBuilder priceHomeTogether(Context appCompatActivity, String str1, String str2, int size1, int size2, int color){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();

        SpannableString spannableString1 = new SpannableString(str1 +STY_Tools.INSTANCE.currencySpace());
        spannableString1.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color)), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(size1,true),0,spannableString1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(size2,true),0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString1).append(spannableString2);
        return spannableStringBuilder;
    }

    /**
     * This works like strTogether, with its own color per part, and can also strike through the
     * second part.
     */
    public static SpannableStringBuilder price2Together(Context appCompatActivity,String str1,String str2,int size1,int size2,int color,int color2,boolean isDrawLine){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();

        SpannableString spannableString1 = new SpannableString(str1 +STY_Tools.INSTANCE.currencySpace());
        spannableString1.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color)), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(size1 + setPriceTogetherSize(),true),0,spannableString1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(new ForegroundColorSpan(appCompatActivity.getResources().getColor(color2)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(size2 + setPriceTogetherSize(),true),0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The strikethrough is set on the second part only, so the first part and its trailing
        // currency space stay unstruck.
        if(isDrawLine){
            spannableString2.setSpan(new StrikethroughSpan(),0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.append(spannableString1).append(spannableString2);
        return spannableStringBuilder;
    }

    /**
     * Returns the dp offset that the builders add to their base sizes: 12 gives 1, 16 gives 4, and
     * 0, 14 or any other value gives 2. Values are compared with exact float equality, so a stored
     * 16.5 falls to the default branch.
     */
    public static int setPriceTogetherSize(){
        //12  小
        //14 正常
        //16  大
        int size = 0;
        // Each branch reads the preference again, making up to four reads per call. 0 is tested
        // first and yields 2, the same as 14 and the fallback.
        if(STY_UserSPUtils.getInstance().getFloat("size_font") == 0){//正常
            size = 2;
        }else if(STY_UserSPUtils.getInstance().getFloat("size_font") == 12){
            size = 1;
        }else if(STY_UserSPUtils.getInstance().getFloat("size_font") == 14){
            size = 2;
        }else if(STY_UserSPUtils.getInstance().getFloat("size_font") == 16){
            size = 4;
        }else{
            size = 2;
        }
        return size;
    }

}
