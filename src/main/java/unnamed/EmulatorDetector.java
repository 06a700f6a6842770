package unnamed;

import android.os.Build;

/** Tells whether the app runs on an emulator, from what the build says of itself. */
public final class EmulatorDetector {

    private EmulatorDetector() {
    }

    public static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || product.startsWith("sdk") || product.contains("emulator");
    }
}
