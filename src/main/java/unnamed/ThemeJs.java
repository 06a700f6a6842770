package unnamed;

/** The script that tells a mini-app page the phone's theme (dark or light). */
public class ThemeJs {

    public static String getThemeJs() {
        boolean dark = ThemeUtils2.instance.isSystemDark();
        return "window.gzlConstant.systemInfo.theme='" + (dark ? "dark" : "light") + "'";
    }
}
