/*
 * Binds a player stats component: a title TextView plus a LinearLayout that holds its content.
 * inflate adds the layout's views into the parent and binds that parent, making it the root. bind
 * checks stat_content before stat_title and throws on the first id that has no view.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class PlayerStatsComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A LinearLayout container; this binding only references it and adds no views to it.
   */
  @NonNull
  public final LinearLayout statContent;

  @NonNull
  public final TextView statTitle;

  private PlayerStatsComponentBinding(@NonNull View rootView, @NonNull LinearLayout statContent,
      @NonNull TextView statTitle) {
    this.rootView = rootView;
    this.statContent = statContent;
    this.statTitle = statTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stat_content;
      LinearLayout statContent = ViewBindings.findChildViewById(rootView, id);
      if (statContent == null) {
        break missingId;
      }

      id = R.id.stat_title;
      TextView statTitle = ViewBindings.findChildViewById(rootView, id);
      if (statTitle == null) {
        break missingId;
      }

      return new PlayerStatsComponentBinding(rootView, statContent, statTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerStatsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go straight into parent, so bind searches parent for both ids.
    inflater.inflate(R.layout.player_stats_component, parent);
    return bind(parent);
  }
}
