package unnamed;

/** A service under the name some modules use for it. */
public abstract class MicroService extends BaseService {
}
