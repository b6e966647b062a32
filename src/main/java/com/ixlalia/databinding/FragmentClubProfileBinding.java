/*
 * Binds a layout made of one RecyclerView that is both root and clubProfile; bind validates the
 * root and casts it, with no child lookups.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class FragmentClubProfileBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView clubProfile;

  private FragmentClubProfileBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView clubProfile) {
    this.rootView = rootView;
    this.clubProfile = clubProfile;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent; it is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_club_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubProfileBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; casting null would not fail and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clubProfile and getRoot return the same RecyclerView; a root of another type throws
    // ClassCastException.
    RecyclerView clubProfile = (RecyclerView) rootView;

    return new FragmentClubProfileBinding((RecyclerView) rootView, clubProfile);
  }
}
