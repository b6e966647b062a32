/*
 * Holds typed references to the two HorizontalBarChart views and three TextViews of the
 * splitbar_chart layout, so callers need no id lookups. The layout is inflated straight into a
 * parent supplied by the caller, and that parent becomes the binding's root. bind then resolves
 * each child by id under that root. It either returns a binding with every field set or throws,
 * naming the first id it could not find.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.HorizontalBarChart;

public final class SplitbarChartBinding implements ViewBinding {
  /**
   * This is the view passed to bind; after inflate it is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalBarChart cvLeftBar;

  @NonNull
  public final HorizontalBarChart cvRightBar;

  @NonNull
  public final TextView tvLeftBarValue;

  @NonNull
  public final TextView tvRightBarValue;

  @NonNull
  public final TextView tvSplitbarChartTitle;

  private SplitbarChartBinding(@NonNull View rootView, @NonNull HorizontalBarChart cvLeftBar,
      @NonNull HorizontalBarChart cvRightBar, @NonNull TextView tvLeftBarValue,
      @NonNull TextView tvRightBarValue, @NonNull TextView tvSplitbarChartTitle) {
    this.rootView = rootView;
    this.cvLeftBar = cvLeftBar;
    this.cvRightBar = cvRightBar;
    this.tvLeftBarValue = tvLeftBarValue;
    this.tvRightBarValue = tvRightBarValue;
    this.tvSplitbarChartTitle = tvSplitbarChartTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitbarChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since this layout can only be
    // inflated into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, which is why bind receives
    // parent rather than the inflater's return value.
    inflater.inflate(R.layout.splitbar_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static SplitbarChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so control falls to the
    // error path with id still holding the failed id.
    missingId: {
      id = R.id.cv_left_bar;
      HorizontalBarChart cvLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftBar == null) {
        break missingId;
      }

      id = R.id.cv_right_bar;
      HorizontalBarChart cvRightBar = ViewBindings.findChildViewById(rootView, id);
      if (cvRightBar == null) {
        break missingId;
      }

      id = R.id.tv_left_bar_value;
      TextView tvLeftBarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBarValue == null) {
        break missingId;
      }

      id = R.id.tv_right_bar_value;
      TextView tvRightBarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBarValue == null) {
        break missingId;
      }

      id = R.id.tv_splitbar_chart_title;
      TextView tvSplitbarChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitbarChartTitle == null) {
        break missingId;
      }

      return new SplitbarChartBinding(rootView, cvLeftBar, cvRightBar, tvLeftBarValue,
          tvRightBarValue, tvSplitbarChartTitle);
    }
    // If cv_left_bar and cv_right_bar resolve but tv_left_bar_value does not, id is
    // R.id.tv_left_bar_value here. getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
