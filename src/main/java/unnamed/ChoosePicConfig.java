package unnamed;

/**
 * How a group of picked pictures looks and behaves: how many it holds, the size and spacing of its
 * cells, its icons, the upload subject its files go to, and the size a picture is cropped to (no
 * crop size: pictures are taken as they are).
 */
public class ChoosePicConfig {
    private int maxCount = 9;
    private String uploadSubjectType;
    private int itemSize;
    private int itemSpacing;
    private int cornerRadius;
    private int padding;
    private int addIconRes;
    private int deleteIconRes;
    private boolean canAdd = true;
    private boolean canDelete = true;
    private boolean allowDrop;
    private Size cropSize;

    public int getMaxCount() {
        return maxCount;
    }

    public String getUploadSubjectType() {
        return uploadSubjectType;
    }

    public int getItemSize() {
        return itemSize;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getPadding() {
        return padding;
    }

    public int getAddIconRes() {
        return addIconRes;
    }

    public int getDeleteIconRes() {
        return deleteIconRes;
    }

    public boolean isAllowDrop() {
        return allowDrop;
    }

    public Size getCropSize() {
        return cropSize;
    }

    public boolean isSkipCrop() {
        return cropSize == null;
    }

    /** A width and height in pixels. */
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

        public ChoosePicConfigBuilder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public ChoosePicConfigBuilder setUploadType(String uploadSubjectType) {
            config.uploadSubjectType = uploadSubjectType;
            return this;
        }

        public ChoosePicConfigBuilder setItemSize(int itemSize) {
            config.itemSize = itemSize;
            return this;
        }

        public ChoosePicConfigBuilder setItemSpacing(int itemSpacing) {
            config.itemSpacing = itemSpacing;
            return this;
        }

        public ChoosePicConfigBuilder setItemRadius(int cornerRadius) {
            config.cornerRadius = cornerRadius;
            return this;
        }

        public ChoosePicConfigBuilder setItemPadding(int padding) {
            config.padding = padding;
            return this;
        }

        public ChoosePicConfigBuilder setAddIconRes(int addIconRes) {
            config.addIconRes = addIconRes;
            return this;
        }

        public ChoosePicConfigBuilder setDeleteIconRes(int deleteIconRes) {
            config.deleteIconRes = deleteIconRes;
            return this;
        }

        public ChoosePicConfigBuilder setCanAdd(boolean canAdd) {
            config.canAdd = canAdd;
            return this;
        }

        public ChoosePicConfigBuilder setCanDelete(boolean canDelete) {
            config.canDelete = canDelete;
            return this;
        }

        public ChoosePicConfig build() {
            return config;
        }
    }
}
