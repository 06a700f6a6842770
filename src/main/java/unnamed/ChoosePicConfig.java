package unnamed;

import android.content.res.Resources;

/**
 * How a picture picker looks and what it picks: the size of its cells, how many pictures, the upload subject
 * its files are uploaded under, and the size pictures are cropped to (none: pictures are taken as they are).
 */
public class ChoosePicConfig {
    private static final int DEFAULT_ITEM_SIZE_DP = 80;
    private static final int DEFAULT_PADDING_DP = 8;
    private static final int MULTI_SELECT_MAX_COUNT = 9;

    private String uploadSubjectType;
    private int maxCount = 1;
    private int itemSize;
    private int padding;
    private int itemSpacing;
    private int cornerRadius;
    private int addIconRes;
    private int deleteIconRes;
    private boolean allowDrop;
    private Size cropSize;

    private ChoosePicConfig() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        itemSize = (int) (DEFAULT_ITEM_SIZE_DP * density + 0.5f);
        padding = (int) (DEFAULT_PADDING_DP * density + 0.5f);
    }

    /** The upload subject type the cloud's upload token is asked for. */
    public String getUploadSubjectType() {
        return uploadSubjectType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** A cell's size in pixels. */
    public int getItemSize() {
        return itemSize;
    }

    /** The room for a cell's delete badge, in pixels. */
    public int getPadding() {
        return padding;
    }

    /** The gap between cells in dp; 0 draws none. */
    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** 0: the picker's own icon. */
    public int getAddIconRes() {
        return addIconRes;
    }

    /** 0: the picker's own icon. */
    public int getDeleteIconRes() {
        return deleteIconRes;
    }

    /** Whether the preview offers to remove the picture. */
    public boolean isAllowDrop() {
        return allowDrop;
    }

    public Size getCropSize() {
        return cropSize;
    }

    /** Pictures are cropped only to a crop size. */
    public boolean isSkipCrop() {
        return cropSize == null;
    }

    /** A width and a height in pixels. */
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class ChoosePicConfigBuilder {
        private final ChoosePicConfig config = new ChoosePicConfig();

        /** The kind of file the pictures are uploaded as: the upload subject type. */
        public ChoosePicConfigBuilder setFileType(String fileType) {
            config.uploadSubjectType = fileType;
            return this;
        }

        /** Several pictures (up to nine) instead of one. */
        public ChoosePicConfigBuilder setMultiSelect(boolean multiSelect) {
            config.maxCount = multiSelect ? MULTI_SELECT_MAX_COUNT : 1;
            return this;
        }

        public ChoosePicConfig build() {
            return config;
        }
    }
}
