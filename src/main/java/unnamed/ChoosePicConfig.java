package unnamed;

/**
 * How a picture is picked: the size the chosen picture is cropped to, or no crop at all.
 */
public class ChoosePicConfig {
    private final ImageSize cropSize;
    private final boolean skipCrop;

    private ChoosePicConfig(ChoosePicConfigBuilder builder) {
        this.cropSize = builder.imageSize;
        this.skipCrop = builder.skipCrop;
    }

    /** The size of the cropped picture, or null for the crop screen's default. */
    public ImageSize getCropSize() {
        return cropSize;
    }

    public boolean isSkipCrop() {
        return skipCrop;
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

        public ChoosePicConfigBuilder setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        public ChoosePicConfig build() {
            return new ChoosePicConfig(this);
        }
    }
}
