package unnamed;

/**
 * The SDK's router at its start: Router keeps its routes in static tables that the module apps fill as they
 * register, so there is nothing to load before the first route.
 */
public class RouterManager {

    public static void init() {
    }
}
