/*
 * Wraps the fragment_shorts_player layout, whose root is a media3 PlayerView, in a binding. bind
 * does no child lookups: getRoot and spvVideoPlayer both refer to the view it receives.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class FragmentShortsPlayerBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView spvVideoPlayer;

  private FragmentShortsPlayerBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView spvVideoPlayer) {
    this.rootView = rootView;
    this.spvVideoPlayer = spvVideoPlayer;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shorts_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortsPlayerBinding bind(@NonNull View rootView) {
    // With no lookups to fail on a null root, this check is the only guard; the cast alone would
    // let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the player itself, so a root of any other type throws ClassCastException here.
    PlayerView spvVideoPlayer = (PlayerView) rootView;

    return new FragmentShortsPlayerBinding((PlayerView) rootView, spvVideoPlayer);
  }
}
