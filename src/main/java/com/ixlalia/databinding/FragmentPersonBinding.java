/*
 * Binds the fragment_person layout, rooted at a LinearLayout, to image views, name and number text
 * views, a club banner, a TabLayout and a ViewPager2. Its ids are camelCase, so the fields have
 * the same names as the ids. inflate builds the layout detached and may add it to parent. bind
 * resolves all eleven children by id and returns a binding only if every one is present.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixlalia.R;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final ImageView ivPlayerImage;

  /**
   * playerPosition has no type prefix, unlike the other fields, because its id has none.
   */
  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final TabLayout tlPerson;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvPlayerFirstName;

  @NonNull
  public final TextView tvPlayerFullName;

  @NonNull
  public final TextView tvPlayerLastName;

  @NonNull
  public final TextView tvShirtNumber;

  /**
   * vClubBanner is typed only as View, so callers get just the View API for it.
   */
  @NonNull
  public final View vClubBanner;

  @NonNull
  public final ViewPager2 vpPerson;

  private FragmentPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClubLogo, @NonNull ImageView ivPlayerImage, @NonNull TextView playerPosition, @NonNull TabLayout tlPerson, @NonNull TextView tvClubName, @NonNull TextView tvPlayerFirstName, @NonNull TextView tvPlayerFullName, @NonNull TextView tvPlayerLastName, @NonNull TextView tvShirtNumber, @NonNull View vClubBanner, @NonNull ViewPager2 vpPerson) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.ivPlayerImage = ivPlayerImage;
    this.playerPosition = playerPosition;
    this.tlPerson = tlPerson;
    this.tvClubName = tvClubName;
    this.tvPlayerFirstName = tvPlayerFirstName;
    this.tvPlayerFullName = tvPlayerFullName;
    this.tvPlayerLastName = tvPlayerLastName;
    this.tvShirtNumber = tvShirtNumber;
    this.vClubBanner = vClubBanner;
    this.vpPerson = vpPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, inflate returns the LinearLayout root, and parent only
    // supplies layout parameters. Attaching happens through addView.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the missing view's id. Lookups go in
    // field order: for example, a missing tvShirtNumber is reported after eight views were found,
    // and vClubBanner and vpPerson are not searched.
    missingId: {
      id = R.id.ivClubLogo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.playerPosition;
      TextView playerPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerPosition == null) {
        break missingId;
      }

      id = R.id.tlPerson;
      TabLayout tlPerson = ViewBindings.findChildViewById(rootView, id);
      if (tlPerson == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvPlayerFirstName;
      TextView tvPlayerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerFirstName == null) {
        break missingId;
      }

      id = R.id.tvPlayerFullName;
      TextView tvPlayerFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerFullName == null) {
        break missingId;
      }

      id = R.id.tvPlayerLastName;
      TextView tvPlayerLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerLastName == null) {
        break missingId;
      }

      id = R.id.tvShirtNumber;
      TextView tvShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShirtNumber == null) {
        break missingId;
      }

      id = R.id.vClubBanner;
      // Looked up as a plain View, so a view of any type with this id satisfies it.
      View vClubBanner = ViewBindings.findChildViewById(rootView, id);
      if (vClubBanner == null) {
        break missingId;
      }

      id = R.id.vpPerson;
      ViewPager2 vpPerson = ViewBindings.findChildViewById(rootView, id);
      if (vpPerson == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, even though
      // every child was found.
      return new FragmentPersonBinding((LinearLayout) rootView, ivClubLogo, ivPlayerImage, playerPosition, tlPerson, tvClubName, tvPlayerFirstName, tvPlayerFullName, tvPlayerLastName, tvShirtNumber, vClubBanner, vpPerson);
    }
    // getResourceName maps the int id to its full resource name, for example one ending in
    // :id/tvShirtNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
