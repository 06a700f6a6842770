package com.tuya.smart.theme.config.bean;

/** The app's theme configuration: its fonts. */
public class ThemeBean {
    private Font font = new Font();

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    /** The theme's font files: the medium and the bold one (null when the theme has none). */
    public static class Font {
        private String appFont;
        private String appBoldFont;

        public String getAppFont() {
            return appFont;
        }

        public void setAppFont(String appFont) {
            this.appFont = appFont;
        }

        public String getAppBoldFont() {
            return appBoldFont;
        }

        public void setAppBoldFont(String appBoldFont) {
            this.appBoldFont = appBoldFont;
        }
    }
}
