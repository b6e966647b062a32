/*
 * Binds the matches_matchday_header_row layout, whose ConstraintLayout root holds a single
 * required TextView. It follows the same path as the other row bindings: inflate detached,
 * optionally add to the parent, then look up the text view and throw if it is absent.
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

public final class MatchesMatchdayHeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView matchRowHeader;

  private MatchesMatchdayHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView matchRowHeader) {
    this.rootView = rootView;
    this.matchRowHeader = matchRowHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesMatchdayHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesMatchdayHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation. The view is attached
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.matches_matchday_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesMatchdayHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure message can only name match_row_header.
      id = R.id.match_row_header;
      TextView matchRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (matchRowHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the child is found. A root of
      // another type throws ClassCastException at this point.
      return new MatchesMatchdayHeaderRowBinding((ConstraintLayout) rootView, matchRowHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
