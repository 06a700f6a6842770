package unnamed;

import android.content.res.Resources;

/**
 * How a picture is picked: the size the chosen picture is cropped to, or no crop at all; and, for a picker
 * that shows its pictures in a row, the size of its cells, how many pictures, and the upload subject its files
 * are uploaded under.
 */
public class ChoosePicConfig {
    private static final int DEFAULT_ITEM_SIZE_DP = 80;
    private static final int DEFAULT_PADDING_DP = 8;
    private static final int MULTI_SELECT_MAX_COUNT = 9;

    private final ImageSize cropSize;
    private final boolean skipCrop;
    private final String uploadSubjectType;
    private final int maxCount;
    private final int itemSize;
    private final int padding;
    private int itemSpacing;
    private int cornerRadius;
    private int addIconRes;
    private int deleteIconRes;
    private boolean allowDrop;

    private ChoosePicConfig(ChoosePicConfigBuilder builder) {
        this.cropSize = builder.imageSize;
        this.skipCrop = builder.skipCrop;
        this.uploadSubjectType = builder.uploadSubjectType;
        this.maxCount = builder.maxCount;
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.itemSize = (int) (DEFAULT_ITEM_SIZE_DP * density + 0.5f);
        this.padding = (int) (DEFAULT_PADDING_DP * density + 0.5f);
    }

    /** The size of the cropped picture, or null for the crop screen's default. */
    public ImageSize getCropSize() {
        return cropSize;
    }

    public boolean isSkipCrop() {
        return skipCrop;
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

    /** A width and height in pixels. */
    public static class ImageSize {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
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
        private ImageSize imageSize;
        private boolean skipCrop;
        private String uploadSubjectType;
        private int maxCount = 1;

        public ChoosePicConfigBuilder setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        /** The kind of file the pictures are uploaded as: the upload subject type. */
        public ChoosePicConfigBuilder setFileType(String fileType) {
            this.uploadSubjectType = fileType;
            return this;
        }

        /** Several pictures (up to nine) instead of one; they are taken as they are, a crop being for one picture. */
        public ChoosePicConfigBuilder setMultiSelect(boolean multiSelect) {
            this.maxCount = multiSelect ? MULTI_SELECT_MAX_COUNT : 1;
            this.skipCrop = multiSelect;
            return this;
        }

        public ChoosePicConfig build() {
            return new ChoosePicConfig(this);
        }
    }
}
