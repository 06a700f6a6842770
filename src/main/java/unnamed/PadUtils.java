package unnamed;

/** Whether the app runs on a pad: a screen at least 600dp wide at its narrowest. */
public final class PadUtils {
    private PadUtils() {
    }

    public static boolean isPadDevice() {
        return AppContextProvider.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Whether the app shows maps: on phones, not on pads. */
    public static boolean isMapSupported() {
        return !isPadDevice();
    }
}
