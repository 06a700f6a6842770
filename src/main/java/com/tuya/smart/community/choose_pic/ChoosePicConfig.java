/*
 * Re-exposes unnamed.ChoosePicConfig under this package. The nested builder overrides each setter
 * only to narrow its return type, so a chain of setters keeps this builder's type and ends in a
 * build() that yields this subclass. The constructor is protected, so code outside this package
 * and its subclasses gets an instance through the builder.
 */
package com.tuya.smart.community.choose_pic;

/**
 * How a group of pictures is picked, under the picker module's name: the same as
 * unnamed.ChoosePicConfig; its builder's setters chain as this builder.
 */
public class ChoosePicConfig extends unnamed.ChoosePicConfig {

    /**
     * Hands the builder to the parent, which takes the settings from it; this class adds no state
     * of its own.
     */
    protected ChoosePicConfig(ChoosePicConfigBuilder builder) {
        super(builder);
    }

    public static class ChoosePicConfigBuilder extends unnamed.ChoosePicConfig.ChoosePicConfigBuilder {

        /**
         * Each override calls the parent setter for its effect and returns this builder as the
         * narrower type. Without that, a chained call's static type would be the parent builder,
         * and the result of build() could not be used as this ChoosePicConfig without a cast.
         */
        @Override
        public ChoosePicConfigBuilder setMaxCount(int value) {
            super.setMaxCount(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setUploadBizType(String value) {
            super.setUploadBizType(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setItemWidth(int value) {
            super.setItemWidth(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setHorizontalMargin(int value) {
            super.setHorizontalMargin(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setItemSpacing(int value) {
            super.setItemSpacing(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setCornerRadius(int value) {
            super.setCornerRadius(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setAddResource(int value) {
            super.setAddResource(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setDeleteResource(int value) {
            super.setDeleteResource(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setDeletable(boolean value) {
            super.setDeletable(value);
            return this;
        }

        @Override
        public ChoosePicConfigBuilder setEditable(boolean value) {
            super.setEditable(value);
            return this;
        }

        /**
         * Returns this subclass, built from the settings the setters stored in the parent builder.
         */
        @Override
        public ChoosePicConfig build() {
            return new ChoosePicConfig(this);
        }
    }
}
