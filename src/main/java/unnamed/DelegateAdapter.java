package unnamed;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * A list adapter that hands each row to the first of its delegates that takes the row's item.
 */
public class DelegateAdapter<T extends List<?>> extends ListDelegationAdapter<T> {
}
