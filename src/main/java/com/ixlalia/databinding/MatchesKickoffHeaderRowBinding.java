/*
 * Binds the matches_kickoff_header_row layout: a ConstraintLayout root, also exposed as
 * clMatchesKickoffHeader, and three TextViews for date, time and timezone. Both inflate overloads
 * end in bind. bind finds the three text views in order and throws for the first one missing,
 * naming its resource ID.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class MatchesKickoffHeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMatchesKickoffHeader;

  @NonNull
  public final TextView tvKickoffDate;

  @NonNull
  public final TextView tvKickoffTime;

  @NonNull
  public final TextView tvTimezone;

  private MatchesKickoffHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMatchesKickoffHeader, @NonNull TextView tvKickoffDate,
      @NonNull TextView tvKickoffTime, @NonNull TextView tvTimezone) {
    this.rootView = rootView;
    this.clMatchesKickoffHeader = clMatchesKickoffHeader;
    this.tvKickoffDate = tvKickoffDate;
    this.tvKickoffTime = tvKickoffTime;
    this.tvTimezone = tvTimezone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesKickoffHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesKickoffHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. parent only supplies layout params
    // and is added to explicitly below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.matches_kickoff_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesKickoffHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills clMatchesKickoffHeader without a lookup. The cast sits inside the block
      // before id is first set, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than reaching the missing-view path.
      ConstraintLayout clMatchesKickoffHeader = (ConstraintLayout) rootView;

      // Date, time and timezone are looked up in that order. id always holds the one being
      // checked, so the thrown message names the first absent view.
      id = R.id.tv_kickoff_date;
      TextView tvKickoffDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKickoffDate == null) {
        break missingId;
      }

      id = R.id.tv_kickoff_time;
      TextView tvKickoffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKickoffTime == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      return new MatchesKickoffHeaderRowBinding((ConstraintLayout) rootView,
          clMatchesKickoffHeader, tvKickoffDate, tvKickoffTime, tvTimezone);
    }
    // Builds the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
