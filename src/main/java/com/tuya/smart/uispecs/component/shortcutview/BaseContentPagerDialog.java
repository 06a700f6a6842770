/*
 * Builds a dialog that shows one page per content bean, with a title above and an optional confirm
 * button below. onCreate calls the subclass's initContent, which must set fragmentViewModel, and
 * then asks that factory to make a page for each bean that has a content type view bean. Each page
 * comes back through addContentView and is tagged with the bean index held in creating. getPage
 * and showPage match pages to beans by that tag, and only the page of currentPage is shown.
 */
package com.tuya.smart.uispecs.component.shortcutview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.dialog.ContentDialogController;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A dialog of pages, one a content bean, each under its title; one page shows at a time. The pages are made by
 * the factory that initContent sets. With the confirm view, a button closes it.
 */
public abstract class BaseContentPagerDialog extends Dialog implements ContentDialogController {
    /**
     * Set by initContent; onCreate uses it right after, so it must not be null by then.
     */
    protected BaseContentViewFactory fragmentViewModel;
    private final List<ContentViewPagerBean> contentBeans;
    private final boolean isShowConfirmView;
    private final IDialogListener dialogListener;
    private final String confirmText;
    private final WeakReference<Context> contextRef;
    private final List<BaseContentViewHolder> pages = new ArrayList<>();
    private TextView title;
    /**
     * Index into contentBeans; it stays 0 until set, so the first bean's page shows by default.
     */
    private int currentPage;
    /** The position of the page being made. */
    private int creating;

    public BaseContentPagerDialog(Context context, List<ContentViewPagerBean> contentBeans, boolean isShowConfirmView,
                                  IDialogListener dialogListener, String confirmText, boolean canceledOnTouchOutside) {
        super(context);
        this.contentBeans = contentBeans;
        this.isShowConfirmView = isShowConfirmView;
        this.dialogListener = dialogListener;
        this.confirmText = confirmText;
        this.contextRef = new WeakReference<>(context);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    protected abstract void initContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.uipsecs_layout_family_dialog, null);
        title = new TextView(getContext());
        title.setTextSize(17);
        ((ViewGroup) view.findViewById(R.id.ll_title)).addView(title);
        setContentView(view);
        initContent();
        for (int i = 0; i < contentBeans.size(); i++) {
            // Beans with no content type view bean get no page, so page indices can skip; showing
            // such an index sets its title and hides every page.
            if (contentBeans.get(i).getContentTypeViewBean() != null) {
                // Set before createItem so that addContentView, called back from inside it, tags
                // the new page with this index.
                creating = i;
                contentBeans.get(i).getContentTypeViewBean().setPosition(i);
                fragmentViewModel.createItem(contentBeans.get(i).getContentTypeViewBean(), i);
            }
        }
        if (isShowConfirmView) {
            TextView confirm = new TextView(getContext());
            // A null confirmText falls back to the platform's OK string.
            confirm.setText(confirmText == null ? getContext().getString(android.R.string.ok) : confirmText);
            confirm.setOnClickListener(v -> dismiss());
            ((ViewGroup) view.findViewById(R.id.ll_footer)).addView(confirm);
        }
        // Shows whatever index setCurrentPage stored before the dialog was created.
        showPage();
    }

    /** The page to show, by its bean's index. */
    public void setCurrentPage(int position) {
        currentPage = position;
        // title is made only in onCreate; before that the index is just stored, and onCreate shows
        // it.
        if (title != null) {
            showPage();
        }
    }

    /** The page of the bean at position, once made. */
    public BaseContentViewHolder getPage(int position) {
        // Linear search over the made pages by tag; returns null for an index with no page, such
        // as a bean without a view bean or a call before onCreate.
        for (BaseContentViewHolder page : pages) {
            if (page.getRootView().getTag() instanceof Integer && (Integer) page.getRootView().getTag() == position) {
                return page;
            }
        }
        return null;
    }

    private void showPage() {
        // An out of range index leaves the title as it was, and no page's tag matches it, so all
        // pages are hidden.
        if (currentPage >= 0 && currentPage < contentBeans.size()) {
            title.setText(contentBeans.get(currentPage).getTitle());
        }
        for (BaseContentViewHolder page : pages) {
            Object position = page.getRootView().getTag();
            page.getRootView().setVisibility(position instanceof Integer && (Integer) position == currentPage
                    ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public List<ContentViewPagerBean> getContentBeans() {
        return contentBeans;
    }

    @Override
    public void addContentView(BaseContentViewHolder holder) {
        // Tags the page with the index onCreate is making; pages sit in ll_content in the order
        // they are added.
        holder.getRootView().setTag(creating);
        pages.add(holder);
        ((ViewGroup) findViewById(R.id.ll_content)).addView(holder.getRootView());
    }

    @Override
    public WeakReference<Context> getContextRef() {
        return contextRef;
    }

    @Override
    public IDialogListener getDialogListener() {
        return dialogListener;
    }
}
