/*
 * Lists social posts in a RecyclerView from a single request made when the view is created.
 * newInstance stores the showMine flag and group id in the arguments. onCreateView builds an
 * adapter over the shared posts list and calls load, which resolves the community id, asks
 * listParams for the query and sends it through the business object. On success the list is
 * replaced wholesale and the empty tip toggled; on failure the server's message is toasted.
 * Subclasses change the query only by overriding listParams, and onDestroy releases the business
 * object.
 */
package com.tuya.smart.community.interaction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborPostBean;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborResponseBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunitySocietyBusiness;
import unnamed.PostListParams;
import unnamed.ToastUtils;

/**
 * A social group's posts (or all the resident's groups'), all of them or the resident's own, newest first, from the
 * social cloud: each row its writer and text; a tip when there are none.
 */
public class CommunitySocialPostListFragment extends Fragment {
    /**
     * Page size sent with every query, here and in subclasses; load sends only one request, so
     * later pages are never asked for.
     */
    protected static final int PAGE_SIZE = 20;

    /**
     * Backing list the adapter reads by position; only onSuccess changes it, and each change is
     * followed by notifyDataSetChanged so the RecyclerView is told of every new size.
     */
    private final List<CommunityNeighborPostBean> posts = new ArrayList<>();
    /**
     * Owns the network calls for this fragment; onDestroy releases it.
     */
    private final CommunitySocietyBusiness business = new CommunitySocietyBusiness();
    private TextView emptyView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static CommunitySocialPostListFragment newInstance(boolean mine, String socialGroupId) {
        CommunitySocialPostListFragment fragment = new CommunitySocialPostListFragment();
        Bundle arguments = new Bundle();
        // Keys read back by load and listParams through requireArguments, which throws if the
        // fragment was built without arguments.
        arguments.putBoolean("showMine", mine);
        arguments.putString("socialGroupId", socialGroupId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_social_post_list, container, false);
        emptyView = view.findViewById(R.id.tv_social_posts_empty);
        RecyclerView list = view.findViewById(R.id.rv_social_posts);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Anonymous adapter with a bare ViewHolder subclass that caches no views, so each bind
        // looks up both TextViews again with findViewById.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_community_social_post, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CommunityNeighborPostBean post = posts.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_social_post_user)).setText(post.getUserName());
                ((TextView) holder.itemView.findViewById(R.id.tv_social_post_content)).setText(post.getPostContent());
            }

            @Override
            public int getItemCount() {
                return posts.size();
            }
        };
        list.setAdapter(adapter);
        // Runs on every view creation, so a view rebuilt from the back stack fetches the posts
        // afresh.
        load();
        return view;
    }

    /** A group's posts (all the resident's groups' when no group is named). */
    protected PostListParams listParams(String blockId, boolean mine) {
        // The group id comes from the arguments, not a parameter, so an override can ignore it, as
        // the topic list does by passing null and false instead.
        return new PostListParams(blockId, requireArguments().getString("socialGroupId"), mine, true, null, null,
                PAGE_SIZE);
    }

    /** The community of the screen's extras, or else of the current house. */
    private String blockId() {
        // A block_id extra on the hosting activity takes precedence over the current house.
        String blockId = requireActivity().getIntent().getStringExtra("block_id");
        if (blockId == null) {
            // Fallback chain: a missing family service, no house bean for the current home id, or
            // no community id each leave blockId null, and load then sends the query with a null
            // block.
            AbsFamilyService family = (AbsFamilyService) ServiceRouter.getInstance().findService(
                    AbsFamilyService.class.getName());
            TuyaCommunityHouseBean house = family == null ? null
                    : TuyaCommunitySDK.getHouseDataInstance().getHouseBean(family.getCurrentHomeId());
            blockId = house == null ? null : house.getCommunityId();
        }
        return blockId;
    }

    private void load() {
        PostListParams params = listParams(blockId(), requireArguments().getBoolean("showMine"));
        business.listPosts(params, new Business.ResultListener<CommunityNeighborResponseBean>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityNeighborResponseBean result, String apiName) {
                // The callback can arrive after the fragment is detached; getContext is null then
                // and the toast is skipped.
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityNeighborResponseBean result, String apiName) {
                // No view means the layout is gone, and emptyView and adapter would belong to a
                // discarded view, so the result is dropped.
                if (getView() == null) {
                    return;
                }
                // Clear then add: the single page replaces what was shown, and a null list from
                // the cloud shows as empty with the tip visible.
                posts.clear();
                if (result.getList() != null) {
                    posts.addAll(result.getList());
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
        super.onDestroy();
    }
}
