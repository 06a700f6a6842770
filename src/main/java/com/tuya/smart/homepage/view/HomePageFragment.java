package com.tuya.smart.homepage.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.networktip.NetworkTipCardProvider;
import com.tuya.smart.tydpcore.bean.ExtParam;
import com.tuya.smart.tydpcore.container.base.IContainer;
import com.tuya.smart.tydpcore.provider.base.BaseProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device home page: its providers' parts one under another, each in its own list, which the
 * provider shows or hides.
 */
public class HomePageFragment extends Fragment implements IContainer {
    private final List<BaseProvider> providers = Arrays.<BaseProvider>asList(new NetworkTipCardProvider());
    private final Map<BaseProvider, View> parts = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (BaseProvider provider : providers) {
            provider.initialize(getContext(), this, new ExtParam(null));
            provider.onCreate();
            RecyclerView part = new RecyclerView(getContext());
            part.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView.Adapter<?> adapter = provider.getAdapter();
            part.setAdapter(adapter);
            provider.setAdapter(adapter);
            parts.put(provider, part);
            root.addView(part, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (BaseProvider provider : providers) {
            provider.loadData();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (BaseProvider provider : providers) {
            provider.onDestroy();
        }
        parts.clear();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showProvider(@NonNull BaseProvider provider) {
        setVisible(provider, View.VISIBLE);
    }

    @Override
    public void hideProvider(@NonNull BaseProvider provider) {
        setVisible(provider, View.GONE);
    }

    private void setVisible(BaseProvider provider, int visibility) {
        View part = parts.get(provider);
        if (part != null) {
            part.setVisibility(visibility);
        }
    }

    @Override
    public void notifyProviderLoaded(@NonNull BaseProvider provider) {
    }
}
