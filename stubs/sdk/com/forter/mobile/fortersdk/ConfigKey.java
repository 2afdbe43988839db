// Stand-in for the Forter SDK's feature-flag keys (com.forter.mobile.fortersdk.ConfigKey; not served). The app names none.
package com.forter.mobile.fortersdk;

public enum ConfigKey {
}
