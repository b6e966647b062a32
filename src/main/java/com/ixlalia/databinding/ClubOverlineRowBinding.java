/*
 * Binds the club overline row, whose root is a LinearLayout holding one TextView. Both inflate
 * overloads end in bind, which finds that text view or throws, naming its id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ClubOverlineRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClubOverline;

  private ClubOverlineRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClubOverline) {
    this.rootView = rootView;
    this.tvClubOverline = tvClubOverline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubOverlineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubOverlineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching is left to addView, so root is always the inflated row and never the
    // parent.
    View root = inflater.inflate(R.layout.club_overline_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubOverlineRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tv_club_overline;
      TextView tvClubOverline = ViewBindings.findChildViewById(rootView, id);
      if (tvClubOverline == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's LinearLayout root; any other view class throws
      // ClassCastException.
      return new ClubOverlineRowBinding((LinearLayout) rootView, tvClubOverline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
