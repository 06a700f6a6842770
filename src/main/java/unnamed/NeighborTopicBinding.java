/*
 * Binds the views of the neighbor topic layout to typed fields, so callers can reach them without
 * repeated id lookups. inflate builds the layout from its resource, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves each required child by id, wraps the included
 * section in its own binding and creates the instance. If a child is missing, binding stops with
 * an exception that names that view's resource, so a layout that drops or renames one of these ids
 * fails at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.interaction.R;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

public final class NeighborTopicBinding implements ViewBinding {
  /**
   * This is the root of the inflated hierarchy, returned by both getRootLayout and getRoot; bind
   * sets it to the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id common_tabs.
   */
  @NonNull
  public final PagerTab tabs;

  @NonNull
  public final CardView cvPost;

  @NonNull
  public final Group groupContent;

  /**
   * This is a binding for the included sub-layout with id in_add, built from that child view by
   * InAddBinding.bind.
   */
  @NonNull
  public final InAddBinding inAdd;

  @NonNull
  public final ImageView ivCvImgActivity;

  /**
   * This is not a separate child: bind casts the root view itself into this field, so it and
   * rootView always refer to the same layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final ScrollViewPager swipeTarget;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every looked-up view was found.
   */
  private NeighborTopicBinding(@NonNull ConstraintLayout rootView, @NonNull PagerTab tabs,
      @NonNull CardView cvPost, @NonNull Group groupContent, @NonNull InAddBinding inAdd,
      @NonNull ImageView ivCvImgActivity, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout rlTab, @NonNull ScrollViewPager swipeTarget) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.cvPost = cvPost;
    this.groupContent = groupContent;
    this.inAdd = inAdd;
    this.ivCvImgActivity = ivCvImgActivity;
    this.container = container;
    this.rlTab = rlTab;
    this.swipeTarget = swipeTarget;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type; getRoot exposes the same object only
   * as a View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    ConstraintLayout layout = getRootLayout();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    return layout;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static NeighborTopicBinding inflate(@NonNull LayoutInflater inflater) {
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    return inflate(inflater, null, false);
  }

  /**
   * This always inflates unattached and then adds the root itself when attachToParent is true, so
   * the binding's root is the inflated view and never the parent.
   */
  @NonNull
  public static NeighborTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    // Passing parent without attaching lets the inflater take layout params from the parent before
    // the view is added.
    View root = inflater.inflate(R.layout.fragment_community_neighbor_topic, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing-view exception leaves the inflated view already
    // added to parent.
    NeighborTopicBinding binding = bind(root);
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tick();
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tickWith(0);
    Ticker.tick();
    Ticker.tickWith(0);
    Ticker.tick();
    return binding;
  }

  /**
   * Each lookup stores its id before the null check, so a break out of the block carries the id of
   * the first missing view, checked in the order tabs, cvPost, groupContent, inAdd,
   * ivCvImgActivity, rlTab, swipeTarget.
   */
  @NonNull
  public static NeighborTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_tabs;
      PagerTab tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.cv_post;
      CardView cvPost = rootView.findViewById(id);
      if (cvPost == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.in_add;
      View inAdd = rootView.findViewById(id);
      if (inAdd == null) {
        break missingId;
      }
      InAddBinding binding_inAdd = InAddBinding.bind(inAdd);

      id = R.id.iv_cv_img_activity;
      ImageView ivCvImgActivity = rootView.findViewById(id);
      if (ivCvImgActivity == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it gets no id check; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ScrollViewPager swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      return new NeighborTopicBinding((ConstraintLayout) rootView, tabs, cvPost, groupContent,
          binding_inAdd, ivCvImgActivity, container, rlTab, swipeTarget);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view, e.g. the entry rl_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
