package unnamed;

import com.tuya.smart.jsbridge.base.component.INativeComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands an action to the native component of the web container with the given id; a component
 * id that none answers to gives null.
 */
public class ComponentNavigator {
    private final ComponentContext context;
    private final List<INativeComponent> components = new ArrayList<>();

    public ComponentNavigator(ComponentContext context) {
        this.context = context;
    }

    public void register(INativeComponent component) {
        components.add(component);
    }

    public Object navigate(int componentId, int action, Object params) {
        for (INativeComponent component : components) {
            if (component.getId() == componentId) {
                return component.a(context, action, params);
            }
        }
        return null;
    }
}
