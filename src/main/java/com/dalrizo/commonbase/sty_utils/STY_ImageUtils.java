/*
 * Builds server image URLs by URL-encoding the whole image path as UTF-8 and appending it to the
 * API domain, either under /image/ or under the fixed 335x445 resize cache path.
 */
package com.dalrizo.commonbase.sty_utils;

import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class STY_ImageUtils {


    /**
     * Builds the full-size image URL.
     * **/
    public static String largetUrlString(String imgUrl) {
        String encodeUrl="";
        try {
            // The whole path is encoded, slashes included, so "a/b.jpg" becomes "a%2Fb.jpg".
            encodeUrl = URLEncoder.encode(imgUrl, "UTF-8");
            return STY_BaseApi.getDomain() + "/image/" + encodeUrl;


        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Builds the image URL resized to 335x445.
     * **/
    public static String stateUrlString(String imgUrl) {
        String encodeUrl="";
        try {
            encodeUrl = URLEncoder.encode(imgUrl, "UTF-8");
            return STY_BaseApi.getDomain() + "/image_cache/resize/335x445/image/" + encodeUrl;


        } catch (UnsupportedEncodingException e) {
            return null;
        }

    }
}
