/*
 * Wraps a layout whose root view is itself a RecyclerView, exposing that one view twice, as
 * getRoot and as squad, with no child lookups.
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

public final class FragmentSquadBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView squad;

  private FragmentSquadBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView squad) {
    this.rootView = rootView;
    this.squad = squad;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_squad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquadBinding bind(@NonNull View rootView) {
    // Needed because no id lookup happens here to produce the usual missing-view error; a root
    // that is not a RecyclerView fails instead with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // squad and rootView end up as the same object.
    RecyclerView squad = (RecyclerView) rootView;

    return new FragmentSquadBinding((RecyclerView) rootView, squad);
  }
}
