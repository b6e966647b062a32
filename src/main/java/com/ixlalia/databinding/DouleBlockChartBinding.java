/*
 * Binds the doule_block_chart layout, which is inflated straight into a caller-supplied parent.
 * The parent itself then becomes the bound root. bind finds a title and left and right value texts
 * below that root and needs all three. No overload without a parent exists, so one must always be
 * given.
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

public final class DouleBlockChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightValue;

  private DouleBlockChartBinding(@NonNull View rootView, @NonNull TextView tvChartTitle,
      @NonNull TextView tvLeftValue, @NonNull TextView tvRightValue) {
    this.rootView = rootView;
    this.tvChartTitle = tvChartTitle;
    this.tvLeftValue = tvLeftValue;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DouleBlockChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check so a null parent fails here with the message "parent" instead of inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they are added at once
    // and no separate addView is needed.
    inflater.inflate(R.layout.doule_block_chart, parent);
    // Binds the parent rather than a new view, so getRoot returns the caller's ViewGroup. Calling
    // inflate twice on one parent adds the layout twice.
    return bind(parent);
  }

  @NonNull
  public static DouleBlockChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_chart_title;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // No cast is made, so the parent may be any ViewGroup.
      return new DouleBlockChartBinding(rootView, tvChartTitle, tvLeftValue, tvRightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
