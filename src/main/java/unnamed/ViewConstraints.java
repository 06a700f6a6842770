package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/** A layout's constraints to change and put back (ConstraintSet, copied from a layout by copyFrom). */
public class ViewConstraints extends ConstraintSet {
    public void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
