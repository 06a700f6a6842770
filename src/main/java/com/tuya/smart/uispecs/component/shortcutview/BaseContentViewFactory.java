/*
 * Turns content beans into page views and hands each one to the dialog controller through
 * addContentView. The dialog calls createItem once per bean. The base version makes a page only
 * for switch beans and does nothing for any other kind, leaving those to a subclass that overrides
 * it. A switch page keeps its state in its bean, so flipping it, setting it from the device and
 * reading it back all go through the bean.
 */
package com.tuya.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.dialog.ContentDialogController;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

/**
 * Makes the page of each bean of a content dialog. The base makes switch pages; a dialog's own factory
 * makes the kinds it knows. Count down and light colour pages have no view here.
 */
public class BaseContentViewFactory {
    protected final ContentDialogController dialog;

    public BaseContentViewFactory(ContentDialogController dialog) {
        this.dialog = dialog;
    }

    protected void createItem(AbsContentTypeViewBean contentViewBean, int position) {
        // Any bean that is not a switch bean gets no page and no call to addContentView.
        if (contentViewBean instanceof ContentTypeSwitchBean) {
            dialog.addContentView(new SwitchViewHolder(dialog.getContextRef().get(), (ContentTypeSwitchBean) contentViewBean,
                    dialog.getDialogListener()));
        }
    }

    /** On or off: a tap turns it over and tells the listener. */
    private static class SwitchViewHolder extends BaseContentViewHolder {
        private final ContentTypeSwitchBean bean;
        private final TextView status;

        SwitchViewHolder(Context context, ContentTypeSwitchBean bean, IDialogListener listener) {
            super(context, R.layout.uipsecs_layout_content_switch, null);
            this.bean = bean;
            status = rootView.findViewById(R.id.tv_switch_status);
            // Draws the bean's current state before any tap.
            show();
            status.setOnClickListener(v -> {
                ViewTrackerAgent.onClick(v);
                bean.setSwitchStatus(!bean.getSwitchStatus());
                show();
                // Only a ConfirmReturnListener hears the change, with the bean position the dialog
                // set and the new Boolean; any other listener, or null, hears nothing.
                if (listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onConfirm(bean.getPosition(), getValue());
                }
            });
        }

        private void show() {
            List<String> words = bean.getChooseStatus();
            status.setSelected(bean.getSwitchStatus());
            // The first word is the on text and the second the off text: with words ["On","Off"]
            // and status false, the text is "Off". With fewer than two words it shows "true" or
            // "false".
            status.setText(words == null || words.size() < 2 ? String.valueOf(bean.getSwitchStatus())
                    : words.get(bean.getSwitchStatus() ? 0 : 1));
        }

        @Override
        public void setValue(Object object, IDpParseBean data) {
            // Values that are not Boolean are ignored and the page keeps its state; this path does
            // not tell the listener.
            if (object instanceof Boolean) {
                bean.setSwitchStatus((Boolean) object);
                show();
            }
        }

        @Override
        public Object getValue() {
            return bean.getSwitchStatus();
        }
    }
}
