package com.tuya.smart.ipc.panel.api.base.mircoservice;

import com.tuya.smart.api.service.ServiceRouter;

/**
 * Finds a panel micro service: the one registered with the service router under the abstract class's name,
 * else a new one of the default class.
 */
public class MicroServiceHelper {
    private final Class<?> serviceClass;
    private Class<?> defaultImpl;

    private MicroServiceHelper(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public static MicroServiceHelper create(Class<?> serviceClass) {
        return new MicroServiceHelper(serviceClass);
    }

    public MicroServiceHelper setDefaultServiceImpl(Class<?> defaultImpl) {
        this.defaultImpl = defaultImpl;
        return this;
    }

    public <T> T getService(Class<T> type) {
        Object service = ServiceRouter.getInstance().findService(serviceClass.getName());
        if (!type.isInstance(service)) {
            try {
                service = defaultImpl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no " + type.getName(), e);
            }
        }
        return type.cast(service);
    }
}
