package unnamed;

import com.tuya.smart.api.tab.bar.INavBar;

/**
 * The bottom bar used when no tab style service gives one.
 */
public class DefaultNavBar implements INavBar {
}
