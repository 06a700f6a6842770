/*
 * Holds a picture picker's settings, fixed once built. Callers chain setters on
 * ChoosePicConfigBuilder and then call build(), which copies each builder field into the final
 * fields of a new ChoosePicConfig; later builder calls don't reach a config already built. Most
 * alias setters forward to one primary setter, so two aliases of the same setting overwrite each
 * other and the last call wins. Whether cropping is skipped is never set directly: it is derived
 * from whether a crop size was given.
 */
package unnamed;

import android.content.res.Resources;

/**
 * How a picture is picked: the size the chosen picture is cropped to, or no crop at all (no crop
 * size); and, for a group of picked pictures, how many it holds, the size and spacing of its
 * cells, its icons and the upload subject its files go to.
 */
public class ChoosePicConfig {
    private final ImageSize cropSize;
    private final boolean skipCrop;
    /**
     * Starts at the builder's default of 9. It becomes 1 only through setMaxCount(1) or
     * setMultiSelect(false).
     */
    private final int maxCount;
    private final String uploadSubjectType;
    private final int itemSize;
    private final int itemSpacing;
    private final int cornerRadius;
    private final int padding;
    private final int addIconRes;
    private final int deleteIconRes;
    private final boolean canAdd;
    private final boolean canDelete;
    private final boolean allowDrop;

    protected ChoosePicConfig(ChoosePicConfigBuilder builder) {
        this.cropSize = builder.imageSize;
        // A missing image size is what turns cropping off, so skipCrop and a null cropSize always
        // agree. For example, a builder with no setImageSize call gives isSkipCrop() true and
        // getCropSize() null.
        this.skipCrop = builder.imageSize == null;
        this.maxCount = builder.maxCount;
        this.uploadSubjectType = builder.uploadSubjectType;
        this.itemSize = builder.itemSize;
        this.itemSpacing = builder.itemSpacing;
        this.cornerRadius = builder.cornerRadius;
        this.padding = builder.padding;
        this.addIconRes = builder.addIconRes;
        this.deleteIconRes = builder.deleteIconRes;
        this.canAdd = builder.canAdd;
        this.canDelete = builder.canDelete;
        this.allowDrop = builder.allowDrop;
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

    /** A width and height in pixels. */
    public static class ImageSize {
        /**
         * No range is checked here: zero or negative sizes are stored as given.
         */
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
        /**
         * Kept unless setMaxCount or setMultiSelect(false) changes it.
         */
        private int maxCount = 9;
        private String uploadSubjectType;
        /** 80dp and 8dp until set: a cell and its delete badge's room, in pixels. */
        private int itemSize = (int) (80 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        /**
         * itemSpacing and cornerRadius start at 0 pixels until set.
         */
        private int itemSpacing;
        private int cornerRadius;
        /**
         * Converts dp to pixels with the system display density, rounding to the nearest pixel.
         * The density is read once, when the builder is created. At a density of 2.75, 8 * 2.75 +
         * 0.5 = 22.5 truncates to 22 pixels, and the item size gives 80 * 2.75 + 0.5 = 220.5, so
         * 220.
         */
        private int padding = (int) (8 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        private int addIconRes;
        private int deleteIconRes;
        private boolean canAdd = true;
        private boolean canDelete = true;
        private boolean allowDrop;

        public ChoosePicConfigBuilder setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        public ChoosePicConfigBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ChoosePicConfigBuilder setUploadType(String uploadSubjectType) {
            this.uploadSubjectType = uploadSubjectType;
            return this;
        }

        /** The kind of file the pictures are uploaded as: the upload subject type. */
        public ChoosePicConfigBuilder setFileType(String fileType) {
            return setUploadType(fileType);
        }

        /** Several pictures (as many as the maximum count) instead of one. */
        public ChoosePicConfigBuilder setMultiSelect(boolean multiSelect) {
            // Passing true leaves maxCount as it is. Call order matters: setMaxCount(5) after
            // setMultiSelect(false) gives 5, while the reverse order gives 1.
            if (!multiSelect) {
                maxCount = 1;
            }
            return this;
        }

        public ChoosePicConfigBuilder setItemSize(int itemSize) {
            this.itemSize = itemSize;
            return this;
        }

        public ChoosePicConfigBuilder setItemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        public ChoosePicConfigBuilder setItemRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public ChoosePicConfigBuilder setItemPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public ChoosePicConfigBuilder setAddIconRes(int addIconRes) {
            this.addIconRes = addIconRes;
            return this;
        }

        public ChoosePicConfigBuilder setDeleteIconRes(int deleteIconRes) {
            this.deleteIconRes = deleteIconRes;
            return this;
        }

        public ChoosePicConfigBuilder setCanAdd(boolean canAdd) {
            this.canAdd = canAdd;
            return this;
        }

        public ChoosePicConfigBuilder setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
            return this;
        }

        /** The neighbour post form's names for the same settings. */
        public ChoosePicConfigBuilder setBizType(String bizType) {
            return setUploadType(bizType);
        }

        public ChoosePicConfigBuilder setItemMargin(int itemMargin) {
            return setItemSpacing(itemMargin);
        }

        public ChoosePicConfigBuilder setDeleteMargin(int deleteMargin) {
            return setItemPadding(deleteMargin);
        }

        public ChoosePicConfigBuilder setAddResId(int addResId) {
            return setAddIconRes(addResId);
        }

        public ChoosePicConfigBuilder setDeleteResId(int deleteResId) {
            return setDeleteIconRes(deleteResId);
        }

        public ChoosePicConfigBuilder setEditable(boolean editable) {
            return setCanAdd(editable);
        }

        public ChoosePicConfigBuilder setShowDelete(boolean showDelete) {
            return setCanDelete(showDelete);
        }

        /** The group's margin to the screen's edges: the form's layout gives it, so it changes nothing here. */
        public ChoosePicConfigBuilder setEdgeMargin(int edgeMargin) {
            return this;
        }

        public ChoosePicConfigBuilder setUploadBizType(String value) {
            return setUploadType(value);
        }

        public ChoosePicConfigBuilder setItemWidth(int value) {
            return setItemSize(value);
        }

        /**
         * Forwards to setEdgeMargin, so it too leaves the built config unchanged.
         */
        public ChoosePicConfigBuilder setHorizontalMargin(int value) {
            return setEdgeMargin(value);
        }

        public ChoosePicConfigBuilder setCornerRadius(int value) {
            return setItemRadius(value);
        }

        public ChoosePicConfigBuilder setAddResource(int value) {
            return setAddIconRes(value);
        }

        public ChoosePicConfigBuilder setDeleteResource(int value) {
            return setDeleteIconRes(value);
        }

        public ChoosePicConfigBuilder setDeletable(boolean value) {
            return setCanDelete(value);
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can build
         * several configs.
         */
        public ChoosePicConfig build() {
            return new ChoosePicConfig(this);
        }
    }
}
