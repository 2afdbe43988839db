/*
 * Three int mode identifiers, numbered 0 to 2, declared for other code to compare against.
 */
package com.dalrizo.app;

public class ModeConstants {
    /**
     * 第一个模式
     */
    public static final int MODE_FIRST = 0;

    /**
     * 第二个模式
     */
    public static final int MODE_SECOND = 1;

    /**
     * 第三个模式
     */
    public static final int MODE_THIRD = 2;
}
