/*
 * Compound search bar made of an input field, a clear icon and a cancel label, all inflated from
 * one layout. Gaining focus switches it into an active state and shows the cancel label. Every
 * text change goes straight to the listener, and the clear icon tracks whether the text is empty.
 * Cancelling leaves the active state, drops focus and hides the keyboard. The searchActive flag is
 * the state shared between the focus path and the cancel path.
 */
package com.tuya.smart.community.family.house.certification.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.family.house.certification.R;

public class CommunitySearchView extends FrameLayout {

    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelButton;

    /**
     * Set on the first focus gain and cleared only by cancelSearch, so refocusing while active
     * does not fire onSearchFocused again.
     */
    private boolean searchActive = false;

    private OnBehaviorChangeListener behaviorListener;

    public CommunitySearchView(Context context) {
        this(context, null);
    }

    public CommunitySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunitySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain to this one, so every instance inflates its children and binds
        // its listeners before any setter such as setHint can run.
        initView(context);
    }

    public void setOnBehaviorChangeListener(OnBehaviorChangeListener behaviorChangeListener) {
        behaviorListener = behaviorChangeListener;
    }

    public void clearText() {
        // Clearing also passes through the TextWatcher, so the listener receives an empty query
        // and the clear icon hides.
        searchInput.setText("");
    }

    public void setHint(String hint) {
        searchInput.setHint(hint);
    }

    public boolean isSearchActive() {
        return searchActive;
    }

    public String getKeyWord() {
        return searchInput.getText().toString();
    }

    private void initView(Context context) {
        inflateViews(context);
        bindListeners();
    }

    private void inflateViews(Context context) {
        // With attachToRoot set to true, the layout becomes this view's child, and the returned
        // root is this view, so the lookups below search inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.family_community_search_view, this, true);
        searchInput = (EditText) rootView.findViewById(R.id.et_search_query);
        clearButton = (ImageView) rootView.findViewById(R.id.iv_clear_icon);
        cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel);
    }

    private void bindListeners() {
        searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus is ignored here; only cancelSearch resets the active state.
                if (hasFocus && !searchActive) {
                    searchActive = true;
                    cancelButton.setVisibility(VISIBLE);
                    if (null != behaviorListener)
                        behaviorListener.onSearchFocused();
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including programmatic setText calls, with no debouncing at
                // this level.
                if (null != behaviorListener)
                    behaviorListener.onQueryChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editStr = editable.toString();
                clearButton.setVisibility(TextUtils.isEmpty(editStr) ? GONE : VISIBLE);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                }
                // Returning false lets the default editor-action handling continue after the
                // keyboard is hidden.
                return false;
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                searchInput.setText("");
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                cancelSearch();
            }
        });
    }

    public void cancelSearch() {
        // Resetting the flag first means the next focus gain counts as a fresh search start and
        // notifies the listener again.
        searchActive = false;
        if (null != behaviorListener)
            behaviorListener.onSearchCancelled();
        cancelButton.setVisibility(GONE);
        searchInput.clearFocus();
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this view's window token, which exists only while the view is attached.
        // HIDE_NOT_ALWAYS leaves open a keyboard the user showed explicitly.
        imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface OnBehaviorChangeListener {
        void onSearchFocused();

        void onQueryChanged(String searchKey);

        void onSearchCancelled();
    }
}
