/*
 * Holds the views of the epg_container layout under a ConstraintLayout root: a label for multiple
 * broadcasters and two logo ImageViews. bind looks up each view by id, and one missing view makes
 * it throw an exception naming that id. Both inflate overloads create the tree without attaching
 * it first, then bind it.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class EpgContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held next to the two logo views, so callers can show the label, the logos or both from one
   * holder.
   */
  @NonNull
  public final TextView epgMultipleBroadcastersLabel;

  @NonNull
  public final ImageView ivEpgLogoOne;

  @NonNull
  public final ImageView ivEpgLogoTwo;

  private EpgContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView epgMultipleBroadcastersLabel, @NonNull ImageView ivEpgLogoOne,
      @NonNull ImageView ivEpgLogoTwo) {
    this.rootView = rootView;
    this.epgMultipleBroadcastersLabel = epgMultipleBroadcastersLabel;
    this.ivEpgLogoOne = ivEpgLogoOne;
    this.ivEpgLogoTwo = ivEpgLogoTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false ensures the root passed to bind is the layout's own
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.epg_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id mixes cases as it stands; the field name is derived from it in camel case.
      id = R.id.epg_multipleBroadcasters_label;
      TextView epgMultipleBroadcastersLabel = ViewBindings.findChildViewById(rootView, id);
      if (epgMultipleBroadcastersLabel == null) {
        break missingId;
      }

      // The first logo is required like the second one, so a layout with one logo fails to bind.
      id = R.id.iv_epg_logo_one;
      ImageView ivEpgLogoOne = ViewBindings.findChildViewById(rootView, id);
      if (ivEpgLogoOne == null) {
        break missingId;
      }

      id = R.id.iv_epg_logo_two;
      ImageView ivEpgLogoTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivEpgLogoTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new EpgContainerBinding((ConstraintLayout) rootView, epgMultipleBroadcastersLabel,
          ivEpgLogoOne, ivEpgLogoTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
