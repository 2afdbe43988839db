/*
 * Removes space characters from strings; stringReplaceAll also truncates the result and regroups
 * it in blocks of four.
 */
package com.dalrizo.commonbase.sty_utils;

public class STY_StringReplaceAllUtils {
    public String stringReplaceAll(String str, int num) {
        // 去除空格
        String str1 = str.replaceAll(" ", "");
        // num caps the length before grouping: a negative num makes substring throw, and 0 yields
        // an empty string.
        if (str1.length() > num) {
            str1 = str1.substring(0, num);
        }
        StringBuilder sb = new StringBuilder();
        // For example, "1234 5678 90" with num 8 becomes "12345678" and then "1234 5678", with no
        // trailing space.
        for (int i = 1; i <= str1.length(); i++) {
            // 每四个字符后加空格（末尾除外）
            if (i % 4 == 0 && i != str1.length()) {
                sb.append(str1.charAt(i - 1) + " ");
            } else {
                sb.append(str1.charAt(i - 1));
            }
        }
        return sb.toString();
    }

    public String stringReplace(String str) {
        // 去除空格
        String str1 = str.replaceAll(" ", "");

        return str1;
    }
}
