package unnamed;

/**
 * How FeedbackImageLoader shows a single picture: as a circle or not, its width and the bounds of its height, in
 * pixels.
 */
public class ImageConfig {
    private boolean circle;
    private int width;
    private int minHeight;
    private int maxHeight;

    public static class Builder {
        private final ImageConfig config = new ImageConfig();

        public Builder setCircle(boolean circle) {
            config.circle = circle;
            return this;
        }

        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        public Builder setMinHeight(int minHeight) {
            config.minHeight = minHeight;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            config.maxHeight = maxHeight;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
