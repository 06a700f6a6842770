package unnamed;

/** The base screen under the name some modules use for it. */
public abstract class AppBaseActivity extends BaseActivity {
}
