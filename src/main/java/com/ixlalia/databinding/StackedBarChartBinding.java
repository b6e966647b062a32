/*
 * Binds the stacked_bar_chart layout, with two HorizontalBarChart views and three TextViews, into
 * the fields of one object. inflate adds the layout's views directly into the given parent and
 * binds against that parent, so the parent becomes the root. bind looks up each child by id and
 * throws on the first one that is absent.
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

public final class StackedBarChartBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalBarChart cvBottomBarChart;

  @NonNull
  public final HorizontalBarChart cvTopBarChart;

  @NonNull
  public final TextView tvBottomBarChartLabel;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final TextView tvTopBarChartLabel;

  private StackedBarChartBinding(@NonNull View rootView,
      @NonNull HorizontalBarChart cvBottomBarChart, @NonNull HorizontalBarChart cvTopBarChart,
      @NonNull TextView tvBottomBarChartLabel, @NonNull TextView tvChartTitle,
      @NonNull TextView tvTopBarChartLabel) {
    this.rootView = rootView;
    this.cvBottomBarChart = cvBottomBarChart;
    this.cvTopBarChart = cvTopBarChart;
    this.tvBottomBarChartLabel = tvBottomBarChartLabel;
    this.tvChartTitle = tvChartTitle;
    this.tvTopBarChartLabel = tvTopBarChartLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StackedBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a null parent an exception named "parent" before any inflation
    // happens, since the views need a container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views, so parent itself is what bind
    // must search.
    inflater.inflate(R.layout.stacked_bar_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static StackedBarChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run bottom chart, top chart, bottom label, title, top label. A break at any step
    // leaves id on that step's id and skips the constructor call.
    missingId: {
      id = R.id.cv_bottom_bar_chart;
      HorizontalBarChart cvBottomBarChart = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomBarChart == null) {
        break missingId;
      }

      id = R.id.cv_top_bar_chart;
      HorizontalBarChart cvTopBarChart = ViewBindings.findChildViewById(rootView, id);
      if (cvTopBarChart == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_chart_label;
      TextView tvBottomBarChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarChartLabel == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_chart_label;
      TextView tvTopBarChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarChartLabel == null) {
        break missingId;
      }

      return new StackedBarChartBinding(rootView, cvBottomBarChart, cvTopBarChart,
          tvBottomBarChartLabel, tvChartTitle, tvTopBarChartLabel);
    }
    // For example, with every view present except tv_chart_title, id is R.id.tv_chart_title and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
