package unnamed;

import java.util.LinkedHashMap;

/** The menu's items by name, in the order they were added. */
public class MenuMap<K, V> extends LinkedHashMap<K, V> {
}
