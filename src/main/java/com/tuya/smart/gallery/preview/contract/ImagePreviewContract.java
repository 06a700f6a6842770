package com.tuya.smart.gallery.preview.contract;

/**
 * The image preview screen's parts.
 */
public interface ImagePreviewContract {
    interface Presenter {
    }
}
