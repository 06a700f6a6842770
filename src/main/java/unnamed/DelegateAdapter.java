package unnamed;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * A list adapter whose rows are each drawn by the delegate that claims them: the adapterdelegates
 * library's list adapter under the name this app's code uses.
 */
public class DelegateAdapter<T extends List<?>> extends ListDelegationAdapter<T> {
}
