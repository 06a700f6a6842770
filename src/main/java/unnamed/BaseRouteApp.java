package unnamed;

/** A route handler under the name some modules use for it. */
public abstract class BaseRouteApp extends BaseRouteHandler {
}
