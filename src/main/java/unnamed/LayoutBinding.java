package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A layout's binding written by hand in place of a generated one: it holds the layout's views and
 * puts its variables on them (bindViews) as soon as one is set or an observed value changes.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(View root) {
        super((Object) null, root, 0);
    }

    /** Shows the variables' current values on the views. */
    protected abstract void bindViews();

    @Override
    protected void executeBindings() {
        bindViews();
    }

    @Override
    public void invalidateAll() {
        bindViews();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
