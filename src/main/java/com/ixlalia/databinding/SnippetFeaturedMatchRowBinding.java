/*
 * Binds a featured-match row whose ConstraintLayout root holds three logo image views. inflate
 * creates the row, optionally adds it to a parent, and passes it to bind. bind resolves the three
 * logos by id in the order event, guest, home. It builds the binding only after all three are
 * found, casting the root to ConstraintLayout at that point; the first missing logo stops binding
 * with a NullPointerException that names its id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class SnippetFeaturedMatchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredMatchEventLogo;

  @NonNull
  public final ImageView featuredMatchGuestLogo;

  @NonNull
  public final ImageView featuredMatchHomeLogo;

  private SnippetFeaturedMatchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featuredMatchEventLogo, @NonNull ImageView featuredMatchGuestLogo,
      @NonNull ImageView featuredMatchHomeLogo) {
    this.rootView = rootView;
    this.featuredMatchEventLogo = featuredMatchEventLogo;
    this.featuredMatchGuestLogo = featuredMatchGuestLogo;
    this.featuredMatchHomeLogo = featuredMatchHomeLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetFeaturedMatchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetFeaturedMatchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent contribute layout params while leaving the
    // choice to add the view to the flag below.
    View root = inflater.inflate(R.layout.snippet_featured_match_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetFeaturedMatchRowBinding bind(@NonNull View rootView) {
    int id;
    // If the guest and home logos were both absent, the error would name
    // featured_match_guest_logo, because the break happens at the second lookup and the third
    // never runs.
    missingId: {
      id = R.id.featured_match_event_logo;
      ImageView featuredMatchEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (featuredMatchEventLogo == null) {
        break missingId;
      }

      id = R.id.featured_match_guest_logo;
      ImageView featuredMatchGuestLogo = ViewBindings.findChildViewById(rootView, id);
      if (featuredMatchGuestLogo == null) {
        break missingId;
      }

      id = R.id.featured_match_home_logo;
      ImageView featuredMatchHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (featuredMatchHomeLogo == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A layout missing a logo therefore reports
      // the missing id even if its root is also not a ConstraintLayout, and the ClassCastException
      // appears only when every logo was found.
      return new SnippetFeaturedMatchRowBinding((ConstraintLayout) rootView, featuredMatchEventLogo,
          featuredMatchGuestLogo, featuredMatchHomeLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
