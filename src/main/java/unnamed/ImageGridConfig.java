/*
 * A builder fills one grid config, build() returns that same instance, and the getters expose
 * size, count and spacing. Fields left unset stay 0 or false.
 */
package unnamed;

/**
 * How FeedbackImageLoader lays out a picture grid: square items of itemSize pixels, at most maxCount of them,
 * spacing pixels apart.
 */
public class ImageGridConfig {
    private boolean enabled;
    private int itemSize;
    private int maxCount;
    private int spacing;

    public int getItemSize() {
        return itemSize;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getSpacing() {
        return spacing;
    }

    public static class Builder {
        /**
         * build() does not copy, so calling a setter after build changes the config already handed
         * out.
         */
        private final ImageGridConfig config = new ImageGridConfig();

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder setItemSize(int itemSize) {
            config.itemSize = itemSize;
            return this;
        }

        /**
         * maxCount is stored as given, zero or negative included.
         */
        public Builder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder setSpacing(int spacing) {
            config.spacing = spacing;
            return this;
        }

        public ImageGridConfig build() {
            return config;
        }
    }
}
