package unnamed;

/**
 * A module's use cases offered as a service: registered with {@link ServiceManager} under its
 * abstract class's name, asked for by the module's managers.
 */
public abstract class BaseUseCaseApi extends BaseService {
}
