package com.tuya.smart.ipc.panel.api.dialog;

import android.app.Dialog;
import android.content.Context;

/** A camera dialog's texts and buttons: what was tapped goes to the click listener. */
public class DialogBuilder<T> {
    public enum CLICK {TYPE_CONFIRM, TYPE_CANCEL, TYPE_DISMISS}

    public interface DialogClick {
        /** True: the tap is handled. */
        boolean onClick(DialogBuilder builder, CLICK click);
    }

    private Context context;
    private String title;
    private String content;
    private String confirm;
    private String cancel;
    private String hintTxt;
    private Integer confirmColor;
    private Integer cancelColor;
    private DialogClick dialogClick;
    private T value;

    public DialogBuilder<T> setContext(Context context) {
        this.context = context;
        return this;
    }

    public DialogBuilder<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder<T> setContent(String content) {
        this.content = content;
        return this;
    }

    public DialogBuilder<T> setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public DialogBuilder<T> setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public DialogBuilder<T> setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
        return this;
    }

    /** Both colours given: the buttons take them. */
    public DialogBuilder<T> setButtonColors(Integer confirmColor, Integer cancelColor) {
        this.confirmColor = confirmColor;
        this.cancelColor = cancelColor;
        return this;
    }

    public DialogBuilder<T> setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCancel() {
        return cancel;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public Integer getConfirmColor() {
        return confirmColor;
    }

    public Integer getCancelColor() {
        return cancelColor;
    }

    /** What was typed or chosen, once confirmed. */
    public T getValue() {
        return value;
    }

    /** Tells the click listener of confirm; true: the dialog may close. */
    public boolean onConfirm() {
        return dialogClick == null || dialogClick.onClick(this, CLICK.TYPE_CONFIRM);
    }

    /** Tells the click listener of cancel; true: the dialog may close. */
    public boolean onCancel() {
        return dialogClick == null || dialogClick.onClick(this, CLICK.TYPE_CANCEL);
    }

    /** The text typed, confirmed. */
    public boolean onInputConfirm(T text) {
        value = text;
        return onConfirm();
    }

    /** The item chosen from a list, confirmed. */
    public void onItemClick(int position, T item) {
        value = item;
        onConfirm();
    }

    public IDialog buildDialog(Dialog dialog) {
        return new DefaultDialogAdapter(this, dialog);
    }

    public IProgressDialog buildProgressDialog(IProgressDialog dialog) {
        return dialog;
    }
}
