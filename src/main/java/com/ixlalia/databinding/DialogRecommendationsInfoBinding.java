/*
 * Holds the views of the dialog_recommendations_info layout: a title, an info text, a close
 * button, a settings button and an optional guideline under a ConstraintLayout root. bind looks up
 * each view by id, and a missing required view ends binding with a NullPointerException naming it.
 * The guideline lookup has no null check, so the holder can be built without it. The inflate
 * overloads differ only in whether a parent is used.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRecommendationsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btRecommendationsClose;

  @NonNull
  public final MaterialButton btRecommendationsSettings;

  /**
   * May be null when the bound tree has no view with the guideline id, so callers must check it
   * before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final TextView recommendationsInfoText;

  @NonNull
  public final TextView recommendationsInfoTitle;

  private DialogRecommendationsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btRecommendationsClose,
      @NonNull MaterialButton btRecommendationsSettings, @Nullable Guideline guideline,
      @NonNull TextView recommendationsInfoText, @NonNull TextView recommendationsInfoTitle) {
    this.rootView = rootView;
    this.btRecommendationsClose = btRecommendationsClose;
    this.btRecommendationsSettings = btRecommendationsSettings;
    this.guideline = guideline;
    this.recommendationsInfoText = recommendationsInfoText;
    this.recommendationsInfoTitle = recommendationsInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendationsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendationsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recommendations_info, parent, false);
    // Only reached when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendationsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run close button, settings button, guideline, info text and then title; the
      // exception reports the first required view that is absent in this order.
      id = R.id.bt_recommendations_close;
      MaterialButton btRecommendationsClose = ViewBindings.findChildViewById(rootView, id);
      if (btRecommendationsClose == null) {
        break missingId;
      }

      id = R.id.bt_recommendations_settings;
      MaterialButton btRecommendationsSettings = ViewBindings.findChildViewById(rootView, id);
      if (btRecommendationsSettings == null) {
        break missingId;
      }

      // Unlike the other lookups, a null result here does not break out. The guideline is kept as
      // null, and id is set again by the next lookup, so it can never be named in the error.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recommendations_info_text;
      TextView recommendationsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsInfoText == null) {
        break missingId;
      }

      id = R.id.recommendations_info_title;
      TextView recommendationsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsInfoTitle == null) {
        break missingId;
      }

      // The guideline argument may be null; every other argument has passed its null check by this
      // point.
      return new DialogRecommendationsInfoBinding((ConstraintLayout) rootView,
          btRecommendationsClose, btRecommendationsSettings, guideline, recommendationsInfoText,
          recommendationsInfoTitle);
    }
    // Reached only by a break, with id set to the required view that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
