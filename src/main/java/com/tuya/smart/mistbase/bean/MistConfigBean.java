package com.tuya.smart.mistbase.bean;

/**
 * Which page templates the app uses: the style's name ("style0" is the basic one, with the app's
 * own pages) and the template of the phone binding page.
 */
public class MistConfigBean {
    private String styleName = "style0";
    private Template phoneBind = new Template();

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public Template getPhoneBind() {
        return phoneBind;
    }

    public void setPhoneBind(Template phoneBind) {
        this.phoneBind = phoneBind;
    }

    /** A page template, by name. */
    public static class Template {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
