/*
 * Estimates whether the app runs on an emulator by counting how many Build fields match known
 * emulator values, and returns the answer as the string "true", "false" or "unknown". A separate
 * check for one specific emulator profile returns "true" before any scoring. The first computed
 * score is cached in a static field so later calls skip the comparisons.
 */
package app.event;

import android.os.Build;

/**
 * Utility for detecting if the app is running on an emulator
 * Uses multiple heuristics to identify emulator environments
 */
public abstract class EmulatorDetector {

    /**
     * -1 means not yet computed. A computed score is between 0 and 7, because the device, hardware
     * and fingerprint checks each add at most one point.
     */
    public static int cachedScore = -1;

    public EmulatorDetector() {
        super();
    }

    public static String getEmulatorStatus() {

        int score = 0;

        try {
            boolean isNoxEmulator = isNoxEmulator();
            if (isNoxEmulator)
            {
                return "true";
            }

            // The cache is consulted only after the profile check, so that profile is re-tested on
            // every call.
            if (cachedScore >= 0)
            {
                // More than four signals are needed: a score of 5 reports "true", while 4 reports
                // "false".
                return (cachedScore > 4) ? "true" : "false";
            }

            // An exception from here on makes the method return "unknown" without caching a score.
            String product = Build.PRODUCT;

            if (product.equals("sdk") || product.equals("google_sdk") || product.equals("sdk_google_phone_x86") || product.equals("sdk_x86") || product.equals("vbox86p") || product.equals("remix_x86_64") || product.equals("gce_x86_phone")) {
                score++;
            }

            if (Build.MANUFACTURER.equals("unknown") || Build.MANUFACTURER.equals("Genymotion")) {
                score++;
            }
            if (Build.BRAND.equals("generic") || Build.BRAND.equals("generic_x86") || Build.BRAND.equals("Jide")) {
                score++;
            }
            if (Build.DEVICE.equals("generic") || Build.DEVICE.equals("generic_x86") || Build.DEVICE.equals("vbox86p") || Build.DEVICE.equals("gce_x86")) {
                score++;
            }
            if (Build.DEVICE.equals("remix_x86_64")) {
                score++;
            }

            if (Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk") || Build.MODEL.equals("Android SDK built for x86") || Build.MODEL.equals("GCE x86 phone")) {
                score++;
            }

            if (Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("vbox86") || Build.HARDWARE.equals("gce_x86")) {
                score++;
            }
            if (Build.HARDWARE.equals("remix_x86_64")) {
                score++;
            }

            String fingerPrint = Build.FINGERPRINT;

            // The two fingerprint checks are exclusive, so the fingerprint contributes at most one
            // point.
            if (fingerPrint.contains("generic/sdk/generic") || fingerPrint.contains("generic_x86/sdk_x86/generic_x86") || fingerPrint.contains("generic/google_sdk/generic") || fingerPrint.contains("Android/sdk_google_phone_x86/generic_x86") || fingerPrint.contains("generic/vbox86p/vbox86p") || fingerPrint.contains("generic/gce_x86_phone/gce_x86")) {
                score++;
            }
            else if (fingerPrint.contains("Jide/remix_x86_64/remix_x86_64:6.0.1")) {
                score++;
            }

            cachedScore = score;
            return (score > 4) ? "true" : "false";

        } catch (Exception ignored) {
        }

        return "unknown";
    }

    /**
     * All five fields must match; any mismatch or exception gives false.
     */
    public static boolean isNoxEmulator() {
        boolean isNoxEmulator = false;

        try {
            if (Build.VERSION.RELEASE.equals("4.4.2") &&
                    Build.BRAND.equalsIgnoreCase("xiaomi") &&
                    Build.MANUFACTURER.equalsIgnoreCase("Lenovo") &&
                    Build.BOOTLOADER.equalsIgnoreCase("Nox") &&
                    Build.SERIAL.equalsIgnoreCase("Nox"))
            {
                isNoxEmulator = true;
            }

        } catch (Exception ignored) {
        }

        return isNoxEmulator;
    }

}
