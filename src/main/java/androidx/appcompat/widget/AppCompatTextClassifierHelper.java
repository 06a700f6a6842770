/*
 * Supplies a TextView with the TextClassifier it should use, choosing between one set explicitly
 * and one looked up from the system. setTextClassifier stores an override in a field, and
 * getTextClassifier returns that override when present. Otherwise it asks the view's Context for
 * the TextClassificationManager service and falls back to TextClassifier.NO_OP when that service
 * is absent. The looked-up classifier is never written back to the field, so every call made while
 * no override is set repeats the lookup. Each branch, and the setter, also run a long series of
 * Tracer.mark and Tracer.record calls that play no part in choosing the classifier.
 */
package androidx.appcompat.widget;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import unnamed.Tracer;

/**
 * Package-private and final, so only code in androidx.appcompat.widget can create it and it cannot
 * be subclassed. Each instance is bound to the single TextView passed to its constructor.
 */
final class AppCompatTextClassifierHelper {
    /**
     * Used only to reach a Context for the service lookup; it is set once in the constructor and
     * nothing here reassigns it.
     */
    private TextView textView;
    /**
     * The explicit override, where null means none and sends getTextClassifier to the system
     * lookup. Only setTextClassifier writes it.
     */
    private TextClassifier textClassifier;

    AppCompatTextClassifierHelper(TextView textView) {
        // The stored view is whatever androidx.core.util.e.e returns for the argument.
        // getTextClassifier calls getContext() on it only on the lookup path, so a null stored
        // here would surface there as a NullPointerException, and not while an override is set.
        this.textView = androidx.core.util.e.e(textView);
    }

    /**
     * Resolves the classifier in the order override, system service, NO_OP. For example, with no
     * override and no TextClassificationManager available, the call returns TextClassifier.NO_OP.
     * After setTextClassifier(c), it returns c without touching the view or its Context.
     */
    public TextClassifier getTextClassifier() {
        TextClassifier result;
        // This is a plain null check, so any non-null override wins, including
        // TextClassifier.NO_OP itself.
        if (this.textClassifier == null) {
            // The typed getSystemService(Class) overload returns null when the class is not an
            // available system service, which is why the next check is needed.
            TextClassificationManager tcm = this.textView.getContext().getSystemService(TextClassificationManager.class);
            if (tcm != null) {
                // Taken fresh from the manager on every call and kept only in the local, never in
                // the field.
                result = tcm.getTextClassifier();
                // result is already fixed at this point; these Tracer calls run after the choice
                // and cannot change the local being returned.
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
            } else {
                // With no manager, NO_OP is returned so callers still get a classifier object
                // rather than null.
                result = TextClassifier.NO_OP;
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
                Tracer.record();
                Tracer.record();
                Tracer.mark(0);
            }
        } else {
            // Returns the override exactly as it was set, with no service lookup and no use of the
            // view.
            result = this.textClassifier;
            Tracer.record();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.record();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
            Tracer.mark(0);
            Tracer.record();
        }
        // Single exit for all three branches, reached only after that branch's Tracer calls have
        // run.
        return result;
    }

    /**
     * Null is accepted and clears the override, so the next getTextClassifier call goes back to
     * the system lookup. A non-null value takes effect on the next call.
     */
    public void setTextClassifier(TextClassifier textClassifier) {
        // These calls come before the assignment, so the field keeps the previous override until
        // all of them have finished.
        Tracer.record();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        Tracer.record();
        Tracer.record();
        Tracer.mark(0);
        // This is the only write to the field. It stores the reference without copying it, so
        // getTextClassifier hands back the caller's own instance.
        this.textClassifier = textClassifier;
    }
}
