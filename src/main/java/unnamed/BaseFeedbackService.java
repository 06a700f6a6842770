package unnamed;

/** A service under the name the feedback module uses for it. */
public abstract class BaseFeedbackService extends BaseService {
}
