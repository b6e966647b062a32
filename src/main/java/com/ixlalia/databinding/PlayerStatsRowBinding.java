/*
 * Binds one player stats row made of a label TextView and a value TextView. inflate adds the
 * layout into the given parent and binds the parent, so getRoot returns that parent rather than a
 * row view. bind looks up the label, then the value, and throws naming whichever is missing first.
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

public final class PlayerStatsRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView statsRowLabel;

  @NonNull
  public final TextView statsRowValue;

  private PlayerStatsRowBinding(@NonNull View rootView, @NonNull TextView statsRowLabel,
      @NonNull TextView statsRowValue) {
    this.rootView = rootView;
    this.statsRowLabel = statsRowLabel;
    this.statsRowValue = statsRowValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the id that failed.
    int id;
    missingId: {
      id = R.id.statsRowLabel;
      TextView statsRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (statsRowLabel == null) {
        break missingId;
      }

      id = R.id.statsRowValue;
      TextView statsRowValue = ViewBindings.findChildViewById(rootView, id);
      if (statsRowValue == null) {
        break missingId;
      }

      return new PlayerStatsRowBinding(rootView, statsRowLabel, statsRowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early on null, since @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.player_stats_row, parent);
    // bind runs on parent because the inflated views were added directly to it.
    return bind(parent);
  }
}
