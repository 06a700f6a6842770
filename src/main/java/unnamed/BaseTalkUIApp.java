package unnamed;

/**
 * The base of the intercom's route apps: a route handler that the router starts for the talk
 * screens' route keys.
 */
public abstract class BaseTalkUIApp extends BaseRouteHandler {
}
