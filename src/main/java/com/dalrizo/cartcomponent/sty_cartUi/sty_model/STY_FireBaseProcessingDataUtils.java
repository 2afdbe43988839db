/*
 * Declares an empty final class, with no fields or methods, that cannot be subclassed.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

public final class STY_FireBaseProcessingDataUtils {




}
