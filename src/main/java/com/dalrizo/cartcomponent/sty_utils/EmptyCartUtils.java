/*
 * Declares an empty class with no fields or methods.
 */
package com.dalrizo.cartcomponent.sty_utils;

public class EmptyCartUtils {
}
