/*
 * Shows an About screen as a RecyclerView list whose rows are built from MenuBean objects passed
 * to showMenus. buildMenuItems turns each bean into a row bean chosen by its tag. The four
 * delegates built in initDelegates render those rows and send clicks back by tag, through
 * findMenuBean, to the presenter's onMenuClick. onCreate sets up the layout, the list and the
 * toolbar before it creates the presenter, and each onResume asks the presenter to refresh the
 * menus. A record text under the list is shown only outside Region.INTERNATION and opens a URL
 * from resources when tapped.
 */
package com.tuya.smart.perosnal.about.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.perosnal.about.model.IAboutView;
import com.tuya.smart.personal.R;
import com.tuya.smart.tuyapackconfig.PackageConfig;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.TextItemBean;
import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextBean;
import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextDelegate;
import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextViewHolder;
import com.tuya.smart.uispec.list.view.IListView;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AboutPresenter;
import unnamed.EmptyDelegate;
import unnamed.EmptyViewHolder;
import unnamed.IconItemData;
import unnamed.ItemSpan;
import unnamed.ListAdapter;
import unnamed.MenuDelegate;
import unnamed.MenuItemData;
import unnamed.MenuTextViewHolder;
import unnamed.Region;
import unnamed.RegionProvider;
import unnamed.TextDelegate;

/**
 * Acts both as the view the presenter drives (IAboutView) and as the host the list delegates are
 * built with (IListView), so each delegate and the presenter receive this activity.
 */
public class AboutActivity extends BaseActivity implements IAboutView, IListView {
    public RecyclerView recyclerView;
    protected AboutPresenter presenter;
    private ListAdapter listAdapter;
    private List<BaseUIDelegate> delegates;
    /**
     * Row beans handed to the adapter. The same list instance is cleared and refilled on every
     * rebuild.
     */
    private List<IUIItemBean> items = new ArrayList<>();
    /**
     * A copy of the last menus received, kept so that a clicked row's tag can be mapped back to
     * its MenuBean.
     */
    private List<MenuBean> menus = new ArrayList<>();

    /**
     * Rebuilds both lists from scratch on every call, so repeated refreshes never stack duplicate
     * rows.
     */
    private void buildMenuItems(List<MenuBean> menus) {
        this.menus.clear();
        items.clear();
        // A null or empty input leaves both lists empty. Beans with an empty tag are still kept in
        // menus but produce no row.
        if (menus != null && menus.size() > 0) {
            this.menus.addAll(menus);
            for (int i = 0; i < menus.size(); i++) {
                MenuBean bean = menus.get(i);
                if (!TextUtils.isEmpty(bean.getTag())) {
                    // Picks the row type from the tag. For example, the tags "service", "empty",
                    // "" and "foo" (icon id 0) give a ClickableTextBean, an ItemSpan, no row, and
                    // a ClickableTextBean, in that order.
                    switch (bean.getTag()) {
                        case "uploadLog":
                        case "service":
                            TextItemBean textItem = new ClickableTextBean();
                            textItem.setTitle(bean.getTitle());
                            textItem.setTag(bean.getTag());
                            items.add(textItem);
                            break;
                        case "consumerHotline":
                        case "currentVersion":
                        case "checkVersion":
                            MenuItemData itemData = new MenuItemData();
                            itemData.setTitle(bean.getTitle());
                            // The subtitle is set only when it is non-empty; otherwise the
                            // MenuItemData keeps whatever subtitle it starts with.
                            if (!TextUtils.isEmpty(bean.getSubTitle())) {
                                itemData.setSubTitle(bean.getSubTitle().toString());
                            }
                            itemData.setTag(bean.getTag());
                            items.add(itemData);
                            break;
                        case "privacy":
                        case "rateUs":
                        case "source":
                        case "aboutUs":
                            TextItemBean item = new ClickableTextBean();
                            item.setTitle(bean.getTitle());
                            item.setTag(bean.getTag());
                            items.add(item);
                            break;
                        case "empty":
                            // Spacer row: the bean's title size and a theme color resource id are
                            // passed into the ItemSpan as they stand.
                            ItemSpan spaceHolder = new ItemSpan();
                            spaceHolder.setPosition(bean.getTitleSize());
                            spaceHolder.setCount(R.color.ty_theme_color_b1);
                            items.add(spaceHolder);
                            break;
                        default:
                            // Unknown tags become an icon row only when a positive icon resource
                            // id is given; otherwise they fall back to a plain clickable text row.
                            if (bean.getIconResId() > 0) {
                                IconItemData iconItemData = new IconItemData();
                                iconItemData.setIconResId(bean.getIconResId());
                                iconItemData.setTitle(bean.getTitle());
                                iconItemData.setTag(bean.getTag());
                                items.add(iconItemData);
                            } else {
                                TextItemBean menuItem = new ClickableTextBean();
                                menuItem.setTitle(bean.getTitle());
                                menuItem.setTag(bean.getTag());
                                items.add(menuItem);
                            }
                            break;
                    }
                }
            }
        }
        // When no rows were built, showItems is not called, so the adapter is not told that the
        // list changed.
        if (items != null && items.size() > 0) {
            showItems(items);
        }
    }

    /**
     * Linear search that returns the first menu whose tag equals the argument, or null when none
     * matches. The tag must be non-null because equals is called on it; every caller checks for an
     * empty tag first.
     */
    private MenuBean findMenuBean(String tag) {
        if (menus != null && menus.size() > 0) {
            for (int i = 0; i < menus.size(); i++) {
                MenuBean menu = menus.get(i);
                if (tag.equals(menu.getTag())) {
                    return menu;
                }
            }
        }
        return null;
    }

    /**
     * Builds one delegate per row kind. The three text-based delegates share identical click
     * handling: look up the MenuBean by tag and pass it to the presenter, ignoring rows whose tag
     * is empty or no longer in menus.
     */
    private void initDelegates() {
        delegates = new ArrayList<>();
        TextDelegate delegate
                = new TextDelegate(this);
        delegate.setItemClickListener(new OnTextItemClickListener() {
            public void onTextItemClick(TextItemBean data) {
                if (!TextUtils.isEmpty(data.getTag())) {
                    MenuBean menu = findMenuBean(data.getTag());
                    if (menu != null) {
                        presenter.onMenuClick(menu);
                    }
                }
            }

            @Override
            public void onItemClick(Object o) {
                onTextItemClick((TextItemBean) o);
            }
        });
        delegate.setHolderViewListener(new BaseUIDelegate.HolderViewListener() {
            @Override
            public void onBind(RecyclerView.ViewHolder holder, IUIItemBean item) {
                // The holder and item are cast to the concrete types this listener expects before
                // binding.
                bindIcon((ClickableTextViewHolder) holder, (IconItemData) item);
            }

            public void bindIcon(ClickableTextViewHolder holder, IconItemData item) {
                // Only the row background is changed here; the background is set to theme color
                // b6.
                holder.itemView.setBackgroundResource(R.color.ty_theme_color_b6);
            }
        });
        delegates.add(delegate);

        ClickableTextDelegate clickableDelegate
                = new ClickableTextDelegate(this);
        clickableDelegate.setItemClickListener(new OnTextItemClickListener() {
            public void onTextItemClick(TextItemBean data) {
                if (!TextUtils.isEmpty(data.getTag())) {
                    MenuBean menu = findMenuBean(data.getTag());
                    if (menu != null) {
                        presenter.onMenuClick(menu);
                    }
                }
            }

            @Override
            public void onItemClick(Object o) {
                onTextItemClick((TextItemBean) o);
            }
        });
        delegates.add(clickableDelegate);

        MenuDelegate menuDelegate
                = new MenuDelegate(this);
        menuDelegate.setItemClickListener(new OnTextItemClickListener() {
            public void onTextItemClick(TextItemBean data) {
                if (!TextUtils.isEmpty(data.getTag())) {
                    MenuBean menu = findMenuBean(data.getTag());
                    if (menu != null) {
                        presenter.onMenuClick(menu);
                    }
                }
            }

            @Override
            public void onItemClick(Object o) {
                onTextItemClick((TextItemBean) o);
            }
        });
        menuDelegate.setHolderViewListener(new BaseUIDelegate.HolderViewListener() {
            @Override
            public void onBind(RecyclerView.ViewHolder holder, IUIItemBean item) {
                bindMenuHolder((MenuTextViewHolder) holder, (MenuItemData) item);
            }

            public void bindMenuHolder(MenuTextViewHolder holder, MenuItemData item) {
                if (!TextUtils.isEmpty(item.getTag())) {
                    String tag = item.getTag();
                    // The current-version and hotline rows have every compound drawable removed
                    // from their text view, while other menu rows keep theirs.
                    switch (tag) {
                        case "currentVersion":
                        case "consumerHotline":
                            holder.getTextView().setCompoundDrawables(null, null, null, null);
                            break;
                    }
                }
            }
        });
        delegates.add(menuDelegate);

        BaseUIDelegate<ItemSpan, EmptyViewHolder> spaceHolderDelegate
                = new EmptyDelegate(this);
        spaceHolderDelegate.setHolderViewListener(new BaseUIDelegate.HolderViewListener<EmptyViewHolder, ItemSpan>() {
            @Override
            public void onBind(EmptyViewHolder holder, ItemSpan item) {
                // The color is resolved through TyTheme at bind time rather than passed as a raw
                // resource id.
                holder.itemView.setBackgroundColor(TyTheme.INSTANCE.getColor(AboutActivity.this, R.color.ty_theme_color_b1));
            }
        });
        delegates.add(spaceHolderDelegate);
    }

    private void setupToolbar() {
        setTitle(getString(R.string.about));
        setDisplayHomeAsUpEnabled();
        // Runs after initToolbar in onCreate, because it calls getToolBar.
        getToolBar().setNavigationContentDescription(R.string.auto_test_about_back);
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when no app can handle the URI; in that case the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void initPresenter() {
        presenter = createPresenter();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.about_list);
        listAdapter = new ListAdapter();
        // createDelegates is called here, so the delegates, and their listeners that refer to
        // presenter, exist before the presenter is created. Clicks reach presenter only after
        // initPresenter has run.
        listAdapter.setup(recyclerView, createDelegates(), createLayoutManager());
        TextView appIcpTv = (TextView) findViewById(R.id.app_icp_tv);
        // The record text is shown for any region other than INTERNATION. Its text comes from
        // PackageConfig under the "ICP_Record" key, with the string resource as the fallback.
        if (Region.INTERNATION != RegionProvider.getRegion()) {
            appIcpTv.setVisibility(View.VISIBLE);
            appIcpTv.setText(PackageConfig.getValue("ICP_Record", getString(R.string.ICP_Record)));
        } else {
            appIcpTv.setVisibility(View.GONE);
        }
        // The listener is attached even when the view is GONE, but a gone view cannot be tapped.
        appIcpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the tracker before handling it.
                ViewTrackerAgent.onClick(v);
                //防止字符串为空
                if (!TextUtils.isEmpty(getString(R.string.icp_url))) {
                    openUrl(getString(R.string.icp_url));
                }
            }
        });
    }

    @Override
    public void showMenus(List<MenuBean> menus) {
        // Entry point for new menu data; it replaces all current rows.
        buildMenuItems(menus);
    }

    /**
     * A hook for subclasses. By default it builds the delegates afresh on each call and returns
     * the field.
     */
    protected List<BaseUIDelegate> createDelegates() {
        initDelegates();
        return delegates;
    }

    /**
     * A hook for subclasses to supply a different presenter. It is called once from onCreate.
     */
    protected AboutPresenter createPresenter() {
        return new AboutPresenter(this, this);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 展示item
     *
     * @param items
     */
    public void showItems(List<IUIItemBean> items) {
        // Passes the shared items list straight to the adapter.
        listAdapter.setItems(items);
    }

    @Override
    public void resumePresenter() {
        // Called from onResume, which Android runs after onCreate, so presenter is already set.
        presenter.refreshMenus();
    }

    @Override
    protected String getPageName() {
        return "AboutActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before views are looked up, and the list is set up
        // before the presenter is created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_about);
        initToolbar();
        initView();
        setupToolbar();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work after the activity itself has been torn down.
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the menus each time the screen returns to the foreground, not only on first
        // creation.
        resumePresenter();
    }
}
