/*
 * Holds short language code strings, plus an "auto" value, as shared constants; it has no
 * behavior.
 */
package com.dalrizo.commonbase.sty_base;

public class LanguageCodes {
    public static final String AUTO = "auto";
    public static final String ENGLISH = "en";
    public static final String ARABIC = "ar";
    public static final String GERMAN = "de";
    public static final String SPANISH = "es";
    public static final String FRENCH = "fr";
}
