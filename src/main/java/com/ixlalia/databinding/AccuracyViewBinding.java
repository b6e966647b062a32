/*
 * Binds the accuracy_view layout's two accuracy text views. inflate puts the layout straight into
 * the given parent and binds against that parent, so the parent becomes the root. bind looks up
 * each required child by id and throws if one is absent.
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

public final class AccuracyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAwayAccuracy;

  @NonNull
  public final TextView tvHomeAccuracy;

  private AccuracyViewBinding(@NonNull View rootView, @NonNull TextView tvAwayAccuracy,
      @NonNull TextView tvHomeAccuracy) {
    this.rootView = rootView;
    this.tvAwayAccuracy = tvAwayAccuracy;
    this.tvHomeAccuracy = tvHomeAccuracy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccuracyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout is attached to it, and it serves as the root of the binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.accuracy_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccuracyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failed lookup leaves id on the view that was missing. The
    // block is left at the first missing view, and later ones are not searched.
    missingId: {
      id = R.id.tv_away_accuracy;
      TextView tvAwayAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_home_accuracy;
      TextView tvHomeAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAccuracy == null) {
        break missingId;
      }

      return new AccuracyViewBinding(rootView, tvAwayAccuracy, tvHomeAccuracy);
    }
    // Resources.getResourceName gives the full name, for example one ending in
    // :id/tv_home_accuracy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
