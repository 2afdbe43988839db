/*
 * Final class with no members, state or behaviour.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity;

public final class EmptyActivityHolder {
}
