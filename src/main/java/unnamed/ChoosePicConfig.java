package unnamed;

/**
 * How a picture is picked: the size the chosen picture is cropped to, or no crop at all; and how a group of picked
 * pictures looks: how many it holds, the size and spacing of its cells, its icons, the upload subject its files go to.
 */
public class ChoosePicConfig {
    private final ImageSize cropSize;
    private final boolean skipCrop;
    private final int maxCount;
    private final String uploadSubjectType;
    private final int itemSize;
    private final int itemSpacing;
    private final int padding;
    private final int addIconRes;
    private final int deleteIconRes;
    private int cornerRadius;
    private boolean allowDrop;

    private ChoosePicConfig(ChoosePicConfigBuilder builder) {
        this.cropSize = builder.imageSize;
        this.skipCrop = builder.skipCrop;
        this.maxCount = builder.maxCount;
        this.uploadSubjectType = builder.bizType;
        this.itemSize = builder.itemSize;
        this.itemSpacing = builder.itemMargin;
        this.padding = builder.deleteMargin;
        this.addIconRes = builder.addResId;
        this.deleteIconRes = builder.deleteResId;
    }

    /** The size of the cropped picture, or null for the crop screen's default. */
    public ImageSize getCropSize() {
        return cropSize;
    }

    public boolean isSkipCrop() {
        return skipCrop;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** The upload subject the picked files are sent under. */
    public String getUploadSubjectType() {
        return uploadSubjectType;
    }

    public int getItemSize() {
        return itemSize;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    /** The size of a picture's delete badge. */
    public int getPadding() {
        return padding;
    }

    public int getAddIconRes() {
        return addIconRes;
    }

    public int getDeleteIconRes() {
        return deleteIconRes;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** Whether the preview offers to drop a picture. */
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
        private int maxCount = 9;
        private String bizType;
        private int itemSize;
        private int edgeMargin;
        private int itemMargin;
        private int deleteMargin;
        private int addResId;
        private int deleteResId;
        private boolean editable = true;
        private boolean showDelete = true;

        public ChoosePicConfigBuilder setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        public ChoosePicConfigBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ChoosePicConfigBuilder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public ChoosePicConfigBuilder setItemSize(int itemSize) {
            this.itemSize = itemSize;
            return this;
        }

        public ChoosePicConfigBuilder setEdgeMargin(int edgeMargin) {
            this.edgeMargin = edgeMargin;
            return this;
        }

        public ChoosePicConfigBuilder setItemMargin(int itemMargin) {
            this.itemMargin = itemMargin;
            return this;
        }

        public ChoosePicConfigBuilder setDeleteMargin(int deleteMargin) {
            this.deleteMargin = deleteMargin;
            return this;
        }

        public ChoosePicConfigBuilder setAddResId(int addResId) {
            this.addResId = addResId;
            return this;
        }

        public ChoosePicConfigBuilder setDeleteResId(int deleteResId) {
            this.deleteResId = deleteResId;
            return this;
        }

        public ChoosePicConfigBuilder setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public ChoosePicConfigBuilder setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        public ChoosePicConfig build() {
            return new ChoosePicConfig(this);
        }
    }
}
