/*
 * Binds the fragment_table layout to typed fields, so callers reach its two cards, the embedded
 * table view, the legend row and two text views without repeated lookups. Callers either call
 * inflate, which builds the tree and hands it to bind, or pass an already inflated tree straight
 * to bind. bind checks each required child in a fixed order and fails on the first one it cannot
 * find, so a binding it returns has every field set. The root scroll view is held twice, as
 * rootView and as nestedScrollView.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentTableBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as nestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvTableAdViewContainer;

  @NonNull
  public final CardView cvTableContainer;

  /**
   * Nested binding for the included table view, built by ViewTableBinding.bind on the child found
   * under i_table_view rather than kept as a raw view.
   */
  @NonNull
  public final ViewTableBinding iTableView;

  @NonNull
  public final LinearLayout llFullLegend;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView specialNotice;

  @NonNull
  public final TextView tvTableAdViewTitle;

  private FragmentTableBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvTableAdViewContainer, @NonNull CardView cvTableContainer,
      @NonNull ViewTableBinding iTableView, @NonNull LinearLayout llFullLegend,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView specialNotice,
      @NonNull TextView tvTableAdViewTitle) {
    this.rootView = rootView;
    this.cvTableAdViewContainer = cvTableAdViewContainer;
    this.cvTableContainer = cvTableContainer;
    this.iTableView = iTableView;
    this.llFullLegend = llFullLegend;
    this.nestedScrollView = nestedScrollView;
    this.specialNotice = specialNotice;
    this.tvTableAdViewTitle = tvTableAdViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, since attaching during inflation would
    // return parent instead of the layout root; parent only supplies layout params here, and
    // attachment happens below through addView.
    View root = inflater.inflate(R.layout.fragment_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A lookup that returns null breaks out of this block with id still holding the failed id and
    // skips the remaining lookups; only a full pass reaches the return. Example: with
    // cv_table_container absent, the first card is found, id becomes R.id.cv_table_container, the
    // lookup yields null and control drops to the throw with that id.
    missingId: {
      id = R.id.cv_table_ad_view_container;
      CardView cvTableAdViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTableAdViewContainer == null) {
        break missingId;
      }

      id = R.id.cv_table_container;
      CardView cvTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTableContainer == null) {
        break missingId;
      }

      id = R.id.i_table_view;
      View iTableView = ViewBindings.findChildViewById(rootView, id);
      if (iTableView == null) {
        break missingId;
      }
      // Runs only once the included view is found, so the nested bind always gets a non-null view;
      // nothing here catches an exception from it, so one would pass straight out of this method.
      ViewTableBinding binding_iTableView = ViewTableBinding.bind(iTableView);

      id = R.id.ll_full_legend;
      LinearLayout llFullLegend = ViewBindings.findChildViewById(rootView, id);
      if (llFullLegend == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
      // ClassCastException instead of the missing-view error.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.special_notice;
      TextView specialNotice = ViewBindings.findChildViewById(rootView, id);
      if (specialNotice == null) {
        break missingId;
      }

      id = R.id.tv_table_ad_view_title;
      TextView tvTableAdViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableAdViewTitle == null) {
        break missingId;
      }

      return new FragmentTableBinding((NestedScrollView) rootView, cvTableAdViewContainer,
          cvTableContainer, binding_iTableView, llFullLegend, nestedScrollView, specialNotice,
          tvTableAdViewTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
