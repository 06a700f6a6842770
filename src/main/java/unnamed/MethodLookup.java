/*
 * Returns a public method, inherited ones included, whose name matches exactly, or null for a null
 * name or no match.
 */
package unnamed;

import java.lang.reflect.Method;

/** A plugin's public method by name. */
public class MethodLookup {

    public static Method findMethod(Class clazz, String name) {
        if (name == null) {
            return null;
        }
        for (Method method : clazz.getMethods()) {
            // Object's own methods never match; among overloads, the first in getMethods'
            // unspecified order wins.
            if (method.getName().equals(name) && method.getDeclaringClass() != Object.class) {
                return method;
            }
        }
        return null;
    }
}
