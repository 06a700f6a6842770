package com.tuyasmart.stencil.bean.home;

/** What the dashboard shows while the home has no location: the time, a greeting and a day or night picture. */
public class HomeTipBean {
    private String timeText;
    private String greetText;
    private int imageId;

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getGreetText() {
        return greetText;
    }

    public void setGreetText(String greetText) {
        this.greetText = greetText;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
