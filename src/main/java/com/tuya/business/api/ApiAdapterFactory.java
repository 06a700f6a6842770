package com.tuya.business.api;

/** Makes the adapter of a cloud API class: an instance of it, whose methods send its requests. */
public final class ApiAdapterFactory {
    private ApiAdapterFactory() {
    }

    public static <T> T create(Class<T> api) {
        try {
            return api.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No adapter for " + api.getName(), e);
        }
    }
}
