package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services modules offer each other, by name: the app's start registers each implementation
 * under its abstract service class's name, and callers look it up by that name (null when none).
 */
public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();

    private final Map<String, BaseService> services = new ConcurrentHashMap<>();

    protected ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return instance;
    }

    public void registerService(String name, BaseService service) {
        services.put(name, service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(String name) {
        return (T) services.get(name);
    }

    public <T> T findService(String name) {
        return getService(name);
    }

    public <T> T findServiceByName(String name) {
        return getService(name);
    }

    public <T> T findServiceByInterface(String name) {
        return getService(name);
    }

    public <T> T findBizService(String name) {
        return getService(name);
    }
}
