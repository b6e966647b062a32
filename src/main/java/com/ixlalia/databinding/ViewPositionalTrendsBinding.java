/*
 * Binds the positional trends layout's five text views under a root and builds an instance holding
 * them. inflate places the layout into a required parent and binds that parent. The ids here are
 * camelCase, and each field keeps its id's spelling.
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

public final class ViewPositionalTrendsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accumulated;

  @NonNull
  public final TextView entirePlayTime;

  @NonNull
  public final TextView last10Minutes;

  @NonNull
  public final TextView withBall;

  @NonNull
  public final TextView withoutBall;

  /**
   * Private; only bind constructs instances, after all five text views are found.
   */
  private ViewPositionalTrendsBinding(@NonNull View rootView, @NonNull TextView accumulated,
      @NonNull TextView entirePlayTime, @NonNull TextView last10Minutes, @NonNull TextView withBall,
      @NonNull TextView withoutBall) {
    this.rootView = rootView;
    this.accumulated = accumulated;
    this.entirePlayTime = entirePlayTime;
    this.last10Minutes = last10Minutes;
    this.withBall = withBall;
    this.withoutBall = withoutBall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPositionalTrendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The five lookups run in field order, so with both withBall and withoutBall missing, the
      // message names withBall.
      id = R.id.accumulated;
      TextView accumulated = ViewBindings.findChildViewById(rootView, id);
      if (accumulated == null) {
        break missingId;
      }

      id = R.id.entirePlayTime;
      TextView entirePlayTime = ViewBindings.findChildViewById(rootView, id);
      if (entirePlayTime == null) {
        break missingId;
      }

      id = R.id.last10Minutes;
      TextView last10Minutes = ViewBindings.findChildViewById(rootView, id);
      if (last10Minutes == null) {
        break missingId;
      }

      id = R.id.withBall;
      TextView withBall = ViewBindings.findChildViewById(rootView, id);
      if (withBall == null) {
        break missingId;
      }

      id = R.id.withoutBall;
      TextView withoutBall = ViewBindings.findChildViewById(rootView, id);
      if (withoutBall == null) {
        break missingId;
      }

      return new ViewPositionalTrendsBinding(rootView, accumulated, entirePlayTime, last10Minutes,
          withBall, withoutBall);
    }
    // Reached only via a break; the message carries the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPositionalTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the parameter name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views into parent, which bind then searches and keeps as the root.
    inflater.inflate(R.layout.view_positional_trends, parent);
    return bind(parent);
  }
}
