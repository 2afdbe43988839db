/*
 * Sets the background drawables of five star ImageViews from a rating string in which each step of
 * 10 adds half a star, so 0 shows five hollow stars and 90 shows four full stars and one half.
 * Only the exact strings 0 to 90 in tens are recognised, and any other text, including 100, falls
 * through to five full stars.
 */
package com.dalrizo.merchandise.sty_utils;

import android.widget.ImageView;

import com.dalrizo.merchandise.R;

public class StarRatingUtils {
    /**
     * appraise must not be null because equals is called on it directly; every branch sets all
     * five views, so drawables from an earlier call are always replaced.
     */
    public static void setStarRating(String appraise, ImageView imgStar1, ImageView imgStar2, ImageView imgStar3, ImageView imgStar4, ImageView imgStar5) {
        String level = appraise;
        // The comparison is exact text, so a value such as 0.0 or one with a space does not match
        // here.
        if (level.equals("0")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("10")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_half);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("20")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("30")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_half);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("40")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("50")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_half);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("60")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("70")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_half);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("80")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_hollow);
        } else if (level.equals("90")) {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star_half);
        } else {
            imgStar1.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar2.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar3.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar4.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
            imgStar5.setBackgroundResource(R.mipmap.sty_merchandise_icon_star);
        }
    }
}
