/*
 * Binds the matches_ad_row layout. Its root RelativeLayout is exposed both through getRoot and as
 * matchesAdRow, together with a FrameLayout container and a title TextView found below it. inflate
 * creates the view, and bind resolves the two children, throwing if either is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class MatchesAdRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout matchesAdRow;

  @NonNull
  public final FrameLayout matchesAdViewContainer;

  @NonNull
  public final TextView matchesAdViewTitle;

  private MatchesAdRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout matchesAdRow,
      @NonNull FrameLayout matchesAdViewContainer, @NonNull TextView matchesAdViewTitle) {
    this.rootView = rootView;
    this.matchesAdRow = matchesAdRow;
    this.matchesAdViewContainer = matchesAdViewContainer;
    this.matchesAdViewTitle = matchesAdViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the returned view is the row's own
    // root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.matches_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesAdRowBinding bind(@NonNull View rootView) {
    // The root stands for matchesAdRow with no lookup. This cast runs before the labelled block,
    // so a root of another type fails with ClassCastException before any child is checked.
    RelativeLayout matchesAdRow = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The container is checked before the title, so if both are missing the message names
      // matchesAdViewContainer.
      id = R.id.matchesAdViewContainer;
      FrameLayout matchesAdViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchesAdViewContainer == null) {
        break missingId;
      }

      id = R.id.matchesAdViewTitle;
      TextView matchesAdViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchesAdViewTitle == null) {
        break missingId;
      }

      return new MatchesAdRowBinding((RelativeLayout) rootView, matchesAdRow, matchesAdViewContainer,
          matchesAdViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
