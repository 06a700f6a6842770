/*
 * Callback object for the scene dialog, holding the SceneClickListener that opened it. It answers
 * the two dialog buttons with fixed results: true for confirm and false for cancel. It reads no
 * dialog data and changes no state.
 */
package unnamed;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

class SceneDialogListener implements BooleanConfirmAndCancelListener {
    final SceneClickListener sceneClickListener;

    SceneDialogListener(SceneClickListener sceneClickListener) {
        this.sceneClickListener = sceneClickListener;
    }

    /**
     * Gives the same result on every confirm, whatever object the dialog passes in. The argument
     * is ignored.
     */
    @Override
    public boolean onConfirm(Object o) {
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        return true;
    }

    @Override
    public boolean onCancel(Object o) {
        // Cancel always yields false and likewise ignores its argument.
        return false;
    }
}
