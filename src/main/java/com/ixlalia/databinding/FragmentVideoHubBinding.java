/*
 * Binds the fragment_video_hub layout, rooted in a SwipeRefreshLayout, to a nested login-button
 * binding, an empty-state panel, two login panels and a RecyclerView. inflate builds the tree from
 * the layout resource and hands its root to bind, which can also wrap a tree built elsewhere. bind
 * resolves the children one at a time and stops at the first absent id with a NullPointerException
 * naming it. getRoot and swipeToRefresh return the same root object.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentVideoHubBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Wraps the included layout under layout_buttons in its own binding, so its inner views are
   * reached through that object rather than through fields here.
   */
  @NonNull
  public final ItemLoginButtonBinding layoutButtons;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout llLoginExplanation;

  /**
   * The view under ll_login_required is taken as a CardView; a view of any other class there
   * throws ClassCastException at assignment.
   */
  @NonNull
  public final CardView llLoginRequired;

  @NonNull
  public final RecyclerView rvVideoHub;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentVideoHubBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ItemLoginButtonBinding layoutButtons, @NonNull LinearLayout layoutEmptyState,
      @NonNull LinearLayout llLoginExplanation, @NonNull CardView llLoginRequired,
      @NonNull RecyclerView rvVideoHub, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.layoutButtons = layoutButtons;
    this.layoutEmptyState = layoutEmptyState;
    this.llLoginExplanation = llLoginExplanation;
    this.llLoginRequired = llLoginRequired;
    this.rvVideoHub = rvVideoHub;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached by hand after inflation, because inflating with attachToRoot true
    // would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_video_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A break from any check jumps past the return to the throw below, with id left at the value
    // whose lookup failed.
    missingId: {
      id = R.id.layout_buttons;
      View layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }
      // Built right after its container is found and before the remaining lookups, so an exception
      // from the nested binding comes before any later missing id here could be reported.
      ItemLoginButtonBinding binding_layoutButtons = ItemLoginButtonBinding.bind(layoutButtons);

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_login_explanation;
      LinearLayout llLoginExplanation = ViewBindings.findChildViewById(rootView, id);
      if (llLoginExplanation == null) {
        break missingId;
      }

      id = R.id.ll_login_required;
      CardView llLoginRequired = ViewBindings.findChildViewById(rootView, id);
      if (llLoginRequired == null) {
        break missingId;
      }

      id = R.id.rv_video_hub;
      RecyclerView rvVideoHub = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoHub == null) {
        break missingId;
      }

      // Taken from the root by cast, not searched for, so it never triggers the missing-view path;
      // a root of another class throws ClassCastException instead.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentVideoHubBinding((SwipeRefreshLayout) rootView, binding_layoutButtons,
          layoutEmptyState, llLoginExplanation, llLoginRequired, rvVideoHub, swipeToRefresh);
    }
    // Only a break reaches this point, and id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
