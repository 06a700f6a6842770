package com.tuya.smart.android.camera.sdk.bean;

import java.util.List;

/**
 * The video resolutions a camera reports in its resolution data point: each stream type with its
 * size ("width*height").
 */
public class SupportResolution {
    private List<VideoResolution> video;

    public List<VideoResolution> getVideo() {
        return video;
    }

    public void setVideo(List<VideoResolution> video) {
        this.video = video;
    }

    public static class VideoResolution {
        private String restype;
        private String newres;

        public String getRestype() {
            return restype;
        }

        public void setRestype(String restype) {
            this.restype = restype;
        }

        public String getNewres() {
            return newres;
        }

        public void setNewres(String newres) {
            this.newres = newres;
        }
    }
}
