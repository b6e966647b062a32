/*
 * Binds a layout inflated straight into a caller-supplied parent: two bar views, a vertical
 * guideline, left and right column labels and a horizontal divider. inflate attaches the layout to
 * parent and then binds parent itself, so getRoot returns that parent rather than a view from the
 * layout. bind can also be called on any view that already contains these children. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class VerticalDoubleBarChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cvLeftVerticalBar;

  @NonNull
  public final View cvRightVerticalBar;

  @NonNull
  public final Guideline gVerticalLine;

  @NonNull
  public final TextView tvLeftColumnLabel;

  @NonNull
  public final TextView tvRightColumnLabel;

  @NonNull
  public final View vHorizontalDivider;

  private VerticalDoubleBarChartBinding(@NonNull View rootView, @NonNull View cvLeftVerticalBar,
      @NonNull View cvRightVerticalBar, @NonNull Guideline gVerticalLine,
      @NonNull TextView tvLeftColumnLabel, @NonNull TextView tvRightColumnLabel,
      @NonNull View vHorizontalDivider) {
    this.rootView = rootView;
    this.cvLeftVerticalBar = cvLeftVerticalBar;
    this.cvRightVerticalBar = cvRightVerticalBar;
    this.gVerticalLine = gVerticalLine;
    this.tvLeftColumnLabel = tvLeftColumnLabel;
    this.tvRightColumnLabel = tvRightColumnLabel;
    this.vHorizontalDivider = vHorizontalDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalDoubleBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Both steps below need parent: it receives the inflated views and becomes the binding's root.
    // A null parent is therefore rejected up front, with its name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Its return value is not kept because
    // the lookups run from parent.
    inflater.inflate(R.layout.vertical_double_bar_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static VerticalDoubleBarChartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each assigning id first, so a break leaves id set to the first
    // absent view. For example, with both bars present and g_vertical_line absent, the message
    // names g_vertical_line.
    missingId: {
      id = R.id.cv_left_vertical_bar;
      View cvLeftVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftVerticalBar == null) {
        break missingId;
      }

      id = R.id.cv_right_vertical_bar;
      View cvRightVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (cvRightVerticalBar == null) {
        break missingId;
      }

      id = R.id.g_vertical_line;
      Guideline gVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (gVerticalLine == null) {
        break missingId;
      }

      id = R.id.tv_left_column_label;
      TextView tvLeftColumnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftColumnLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_column_label;
      TextView tvRightColumnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightColumnLabel == null) {
        break missingId;
      }

      id = R.id.v_horizontal_divider;
      View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDivider == null) {
        break missingId;
      }

      return new VerticalDoubleBarChartBinding(rootView, cvLeftVerticalBar, cvRightVerticalBar,
          gVerticalLine, tvLeftColumnLabel, tvRightColumnLabel, vHorizontalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
