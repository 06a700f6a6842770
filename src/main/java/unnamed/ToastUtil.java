package unnamed;

/** The short messages of {@link ToastUtils}, under the name the neighbour screens use. */
public class ToastUtil extends ToastUtils {
}
