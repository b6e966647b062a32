/*
 * Binds a single player stats block holding a label TextView and a value TextView. inflate adds
 * the layout into the given parent and binds the parent, so getRoot returns that parent. bind
 * throws a NullPointerException naming the label id, or the value id if only that one is absent.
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

public final class PlayerStatsBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView statsBlockLabel;

  @NonNull
  public final TextView statsBlockValue;

  private PlayerStatsBlockBinding(@NonNull View rootView, @NonNull TextView statsBlockLabel,
      @NonNull TextView statsBlockValue) {
    this.rootView = rootView;
    this.statsBlockLabel = statsBlockLabel;
    this.statsBlockValue = statsBlockValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is looked up first, so its id is the one reported when both views are missing.
      id = R.id.statsBlockLabel;
      TextView statsBlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (statsBlockLabel == null) {
        break missingId;
      }

      id = R.id.statsBlockValue;
      TextView statsBlockValue = ViewBindings.findChildViewById(rootView, id);
      if (statsBlockValue == null) {
        break missingId;
      }

      return new PlayerStatsBlockBinding(rootView, statsBlockLabel, statsBlockValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerStatsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent here, and bind then searches parent for the two ids.
    inflater.inflate(R.layout.player_stats_block, parent);
    return bind(parent);
  }
}
