package unnamed;

import androidx.core.util.Pair;

/** Two values kept together, read as first and second. */
public class ValuePair<F, S> extends Pair<F, S> {
    public ValuePair(F first, S second) {
        super(first, second);
    }
}
