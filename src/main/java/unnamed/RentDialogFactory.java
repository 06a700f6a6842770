/*
 * Builds pickers that sit at the bottom of the screen as Android Dialogs. Each static builder
 * makes a new Dialog and a new provider, places the provider's view in the dialog, and sizes the
 * window to full width at the bottom edge. When a callback is given, it is wrapped: a chosen value
 * goes to the caller first and the dialog is then dismissed, while a cancel only dismisses.
 * Nothing is stored between calls, so every call gives its own dialog and provider. The dialog
 * comes back unshown. buildLongDialog differs: it uses an IViewProvider, a fixed window height and
 * a hook that runs on each show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tuya.smart.community.renthouse.view.interfances.ICommunityRentDialogProvider;
import com.tuya.smart.community.renthouse.view.interfances.IDialogItemChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;

/**
 * @description: Picker Factory
 */
public class RentDialogFactory {

    /**
     * Builds the integer picker backed by SingleIntDialogProvider. A null callback is allowed. In
     * that case no wrapper is attached at all, so picking a value neither reports anything nor
     * dismisses the dialog, and only Dialog's own cancel paths close it. The result is fully
     * configured but not shown; the caller must call show() on it.
     */
    public static Dialog buildSingleIntDialog(Context context,
                                             IDialogItemChooseCallBack<Integer> callback) {
        // Declared final so the anonymous wrapper below can capture it and dismiss this exact
        // dialog. Every call creates a new Dialog, so a dismiss from one picker can never close a
        // dialog built by an earlier call.
        final Dialog dialog = new Dialog(context);
        // Typed through ICommunityRentDialogProvider<Integer>, so nothing below depends on the
        // concrete class. The other integer builders in this file differ from this one mainly in
        // which provider class is created on this line.
        ICommunityRentDialogProvider<Integer> dialogProvider = new SingleIntDialogProvider(context);
        // This guard decides whether any wrapper is attached. Without it, a null callback would be
        // captured and the forwarding call inside the wrapper would throw a NullPointerException
        // as soon as a value arrived.
        if (null != callback)
            dialogProvider.setCallBack(new IDialogItemChooseCallBack<Integer>() {
                // When this wrapper's a is invoked, it hands the same Integer object to the
                // caller's callback unchanged, including a null if one is delivered. Only after
                // that call returns does it dismiss the dialog.
                @Override
                public void onItemChoose(Integer integer) {
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    // The caller's handler runs while the dialog is still showing. If the handler
                    // throws, the dismiss on the next line never runs and the picker stays open on
                    // screen.
                    callback.onItemChoose(integer);
                    // Dismissing right after forwarding makes a pick a one-shot action. After one
                    // value is reported the picker closes, and the caller does not need to keep
                    // its own reference to the dialog.
                    dialog.dismiss();
                }

                // A cancel never reaches the caller's callback, so the caller gets no signal that
                // the user backed out. Code that must react to a cancel has to set its own
                // listener on the returned Dialog.
                @Override
                public void onCancel() {
                    // Dismiss only hides and detaches the window. The Dialog object and its
                    // provider stay reachable through this wrapper for as long as the caller keeps
                    // the dialog.
                    dialog.dismiss();
                }
            });

        // getView is read once, after the wrapper is attached. The view it returns becomes the
        // entire content of the dialog, so the provider's layout alone decides what is drawn
        // inside it.
        dialog.setContentView(dialogProvider.getView());

        // The window attributes are applied after setContentView and before the dialog is
        // returned. They are therefore already in place when the caller first shows the dialog.
        Window window = dialog.getWindow();
        // A transparent background replaces the default window frame. Only the provider's own view
        // is then visible, with nothing painted around its edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Gravity.BOTTOM pins the window to the bottom edge of the screen instead of the default
        // centered position.
        window.setGravity(Gravity.BOTTOM);
        // The width is MATCH_PARENT, so the window spans the whole screen width. The height is
        // WRAP_CONTENT, so the provider's view decides it. For example, a view that measures 400
        // px tall gives a 400 px window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Inside onShow, the parameter named dialog shadows the outer final Dialog. Any code added
        // there that uses dialog gets the DialogInterface passed in, not the local variable.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
            }
        });
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        // Returned unshown. From here on the caller owns the dialog, including dismissing it if
        // neither a pick nor a cancel ever arrives, for example when no callback was given.
        return dialog;
    }

    /**
     * Selector
     */
    public static Dialog buildAltIntDialog(Context context,
                                           IDialogItemChooseCallBack<Integer> callback) {
        // Follows the same sequence as buildSingleIntDialog: create the dialog, attach the
        // wrapper, set the content, then size the window. Only the provider class differs. Keep
        // these steps in this order if the method is changed, so the window settings always apply
        // to the final content.
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        // A new Dialog for each call. It is held final so the wrapper's a and onCancel can both
        // dismiss it.
        final Dialog dialog = new Dialog(context);
        // The content view and every value this picker reports come from AltIntDialogProvider.
        // This line is the only real difference from the other two integer builders.
        ICommunityRentDialogProvider<Integer> dialogProvider = new AltIntDialogProvider(context);
        // With a null callback nothing is attached to the provider. A pick then leaves the dialog
        // open, and only back or a cancel inside the dialog's own handling closes it.
        if (null != callback)
            dialogProvider.setCallBack(new IDialogItemChooseCallBack<Integer>() {
                // Forwards the chosen Integer to the caller unchanged and then closes the picker.
                // The caller's handler therefore runs while the dialog is still visible.
                @Override
                public void onItemChoose(Integer integer) {
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    // The forward happens before the dismiss. A handler that throws keeps the
                    // dialog on screen, and a handler that opens another dialog opens it on top of
                    // this one before it closes.
                    callback.onItemChoose(integer);
                    // Closing here means at most one value is reported for each pick the provider
                    // delivers. Any later delivery would call the caller again and dismiss a
                    // dialog that is already dismissed.
                    dialog.dismiss();
                }

                // A cancel is not passed on to the caller's callback. The dialog simply closes.
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });

        // The view is taken from the provider after the wrapper is set. It fills the whole dialog,
        // since no other content is added.
        dialog.setContentView(dialogProvider.getView());

        // The same window setup as the other builders: transparent frame, bottom gravity, full
        // width and a height that follows the content.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The onShow parameter shadows the outer dialog variable. Inside this listener, dialog is
        // the DialogInterface that was shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
            }
        });
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        // Returned configured but unshown. The caller must call show() to display it.
        return dialog;
    }

    /**
     * Builds the third integer picker, backed by IntDialogProvider. Its callback wrapper follows
     * the same pattern as the other two: forward the value, then dismiss. A null callback again
     * leaves the provider with no wrapper at all.
     */
    public static Dialog buildIntDialog(Context context,
                                        IDialogItemChooseCallBack<Integer> callback) {
        // A fresh dialog is created on each call and captured by the wrapper below. No two pickers
        // share a window.
        final Dialog dialog = new Dialog(context);
        // IntDialogProvider supplies both the view and the Integer values reported through the
        // wrapper.
        ICommunityRentDialogProvider<Integer> dialogProvider = new IntDialogProvider(context);
        // Skipping the wrapper when callback is null avoids a NullPointerException on the
        // forwarding call.
        if (null != callback)
            dialogProvider.setCallBack(new IDialogItemChooseCallBack<Integer>() {
                // Receives each Integer that reaches this wrapper. It passes the value on
                // unchanged, then closes the dialog.
                @Override
                public void onItemChoose(Integer integer) {
                    // Runs first, so the caller sees the value while the dialog is still attached
                    // to its window.
                    callback.onItemChoose(integer);
                    // If the caller's handler throws, this line is skipped and the dialog stays
                    // open.
                    dialog.dismiss();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                }

                // A cancel only closes this dialog. The caller's callback receives no call on this
                // path.
                @Override
                public void onCancel() {
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    // Dismissing an already dismissed Dialog is allowed by Android. A cancel that
                    // arrives after a pick therefore does no harm.
                    dialog.dismiss();
                }
            });

        // The provider's view becomes the full content of the dialog. It is read once, after the
        // wrapper is attached.
        dialog.setContentView(dialogProvider.getView());

        // The window is sized after the content is set, to full width and content height, and
        // anchored at the bottom with no visible frame.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // As in the other builders, the onShow parameter named dialog hides the outer variable
        // within this listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
            }
        });
        // Returned without being shown. Showing, and dismissing when no value is ever picked, is
        // left to the caller.
        return dialog;
    }

    /**
     * Builds a picker over String values. It passes selectedIndex, strArrayResId and
     * strArrayColorResId straight to StringDialogProvider. No range check is made here:
     * selectedIndex 5 with a shorter array reaches the provider unchanged, so that constructor
     * decides what happens. The wrapper mirrors the integer builders but carries a String.
     */
    public static Dialog buildStringDialog(Context context,
                                          int selectedIndex,
                                          int strArrayResId,
                                          int strArrayColorResId,
                                          IDialogItemChooseCallBack<String> callback) {
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        // One Dialog for each call, final so the String wrapper's a and onCancel can dismiss it.
        final Dialog dialog = new Dialog(context);
        // All three int arguments are forwarded in the same order they were received. Swapping
        // selectedIndex with either of the other two would compile but give the provider the wrong
        // values.
        ICommunityRentDialogProvider<String> dialogProvider = new StringDialogProvider(context, selectedIndex, strArrayResId,
                strArrayColorResId);
        // With a null callback no wrapper is attached. A chosen string then goes nowhere, and the
        // dialog stays open until it is cancelled through Dialog itself.
        if (null != callback)
            dialogProvider.setCallBack(new IDialogItemChooseCallBack<String>() {
                // Receives the chosen String. It passes the same reference on to the caller,
                // whether that is empty, null or a normal value, and then closes the dialog.
                @Override
                public void onItemChoose(String s) {
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    // The caller's handler runs before the dismiss. If it throws, the dialog
                    // remains on screen.
                    callback.onItemChoose(s);
                    // Closing after the forward makes each pick end the picker. The caller gets
                    // exactly one call for each value delivered to this wrapper.
                    dialog.dismiss();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                }

                // A cancel closes the dialog without calling the caller's callback. The caller
                // cannot tell a cancel apart from a dialog that was never used.
                @Override
                public void onCancel() {
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    // This is the only dialog action on the cancel path. The dialog is dismissed
                    // and nothing is reported.
                    dialog.dismiss();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                }
            });

        // The provider's view fills the dialog. It is set after the wrapper, matching the order
        // used by every builder here.
        dialog.setContentView(dialogProvider.getView());

        // The window setup matches the integer builders: no frame, bottom edge, full width and a
        // height that follows the content.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The onShow parameter shadows the outer dialog variable. Code added here that uses dialog
        // would get the DialogInterface.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.stepWith(0);
                Tracer.stepWith(0);
                Tracer.step();
                Tracer.step();
            }
        });
        // Returned unshown. The caller decides when to show it and owns it afterward.
        return dialog;
    }

    /**
     * Builds a picker that reports a Long and is given a title, a starting dateInMillis and
     * isDateDef. It uses IViewProvider and IDataChooseCallBack instead of the interfaces the other
     * builders use. It also sets a fixed window height and runs the provider's a each time the
     * dialog is shown.
     */
    public static Dialog buildLongDialog(Context context, String title, long dateInMillis, boolean isDateDef,
                                  IDialogItemChooseCallBack<Long> callback) {
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepWith(0);
        Tracer.step();
        // A new Dialog for each call. The wrapper captures it to close it on both pick and cancel.
        final Dialog dialog = new Dialog(context);
        // title, dateInMillis and isDateDef go to LongDialogProvider unchanged. For example, a
        // dateInMillis of 0 is passed as 0 and a null title as null; no default is substituted
        // here.
        IViewProvider dialogProvider = new LongDialogProvider(context, title, dateInMillis, isDateDef);
        // The wrapper is attached through IViewProvider's setCallBack. Its type is IDataChooseCallBack<Long>,
        // whose cancel method takes the place of onCancel.
        if (null != callback)
            dialogProvider.setCallBack(new IDataChooseCallBack<Long>() {
                // Receives the chosen Long as a boxed value, so it may be null. It forwards that
                // value to the caller and then closes the dialog.
                @Override
                public void onDataChosen(Long date) {
                    if (null != callback)
                        callback.onItemChoose(date);
                    // Runs after the caller's handler returns. If that handler throws, the dialog
                    // stays open.
                    dialog.dismiss();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                }

                // Closes the dialog without notifying the caller's callback, matching the cancel
                // handling of the other builders.
                @Override
                public void onCancel() {
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    // This is the only effect on the dialog along the cancel path.
                    dialog.dismiss();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.stepWith(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                    Tracer.step();
                }
            });

        // The view is taken from the IViewProvider after the wrapper is attached through setCallBack. It
        // becomes the dialog's entire content.
        dialog.setContentView(dialogProvider.getView());

        // Same frame and gravity handling as the other builders. Only the height setting below
        // differs.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // The height is DensityUtils.dpToPx(context, (float) 300) rather than WRAP_CONTENT. The window therefore
        // gets a fixed height from that result instead of following the view's measured size. The
        // int 300 is cast to float before the call.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(context, (float) 300));
        // Runs every time the dialog is shown, after the window is on screen. It calls the
        // provider's no-argument a, so showing the same dialog twice makes that call twice.
        dialog.setOnShowListener(dialogInterface -> {
            Tracer.stepWith(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.stepWith(0);
            Tracer.step();
            Tracer.step();
            Tracer.stepWith(0);
            Tracer.stepWith(0);
            Tracer.step();
            // dialogProvider is captured from the enclosing method. This is legal in the lambda
            // because it is never reassigned after its declaration, and it is the same instance
            // that supplied the view.
            dialogProvider.onShow();
        });
        // Returned configured but unshown. The on-show hook above runs only once the caller calls
        // show().
        return dialog;
    }
}
