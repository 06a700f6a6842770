package com.tuya.smart.tuyamall_template_ui.bean;

/** One of the mall's cards for the home page, as the cloud answers them: its title and the mall page it opens. */
public class MallCard {
    private String title;
    private String subTitle;
    private String jumpDomain;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getJumpDomain() {
        return jumpDomain;
    }

    public void setJumpDomain(String jumpDomain) {
        this.jumpDomain = jumpDomain;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
