/*
 * Binds one club news notification preference row: a LinearLayout holding a club logo, a
 * SwitchMaterial toggle and a text label. inflate creates the row without attaching it, attaches
 * it to parent only when asked, and passes it to bind. bind resolves the three children in a fixed
 * order and throws on the first one absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemClubNewsNotificationPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final TextView tvLabel;

  private ItemClubNewsNotificationPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClubLogo, @NonNull SwitchMaterial toggle, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.toggle = toggle;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubNewsNotificationPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubNewsNotificationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the attachToParent flag, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_club_news_notification_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubNewsNotificationPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup: with the logo present and the toggle missing, the break
    // leaves id at R.id.toggle, and the tv_label lookup never runs.
    missingId: {
      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException once all
      // three children are found.
      return new ItemClubNewsNotificationPreferenceBinding((LinearLayout) rootView, ivClubLogo,
          toggle, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
