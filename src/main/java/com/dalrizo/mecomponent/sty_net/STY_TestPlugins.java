/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalrizo.mecomponent.sty_net;

public class STY_TestPlugins {
}
