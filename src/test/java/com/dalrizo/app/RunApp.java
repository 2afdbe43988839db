/*
 * Runs AppSession through JUnitCore from a plain main with Robolectric's preinstrumented jars
 * switched off, prints each failure's header and trace, and exits 1 on any failure.
 */
package com.dalrizo.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start command's main(): runs AppSession in Robolectric's sandbox outside surefire. */
public final class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(AppSession.class);
        r.getFailures().forEach(f -> { System.err.println(f.getTestHeader()); System.err.println(f.getTrace()); });
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
