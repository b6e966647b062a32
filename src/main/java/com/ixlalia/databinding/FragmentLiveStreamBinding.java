/*
 * Binds fragment_live_stream: a FrameLayout root holding a media3 PlayerView and two included
 * error screens. bind resolves the two error screens first, wrapping them in
 * GeoBlockErrorScreenBinding and GoalClipErrorScreenBinding, then looks up the player, and throws
 * NullPointerException naming the first ID it cannot find. All three fields are required, so a
 * returned binding always has a player view and both error screens.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentLiveStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GeoBlockErrorScreenBinding drmGeoBlockingErrorScreen;

  /**
   * This layout's error screen is typed as GoalClipErrorScreenBinding, so it exposes the fields of
   * that binding type.
   */
  @NonNull
  public final GoalClipErrorScreenBinding liveStreamErrorScreen;

  @NonNull
  public final PlayerView liveStreamVideoPlayer;

  private FragmentLiveStreamBinding(@NonNull FrameLayout rootView,
      @NonNull GeoBlockErrorScreenBinding drmGeoBlockingErrorScreen,
      @NonNull GoalClipErrorScreenBinding liveStreamErrorScreen,
      @NonNull PlayerView liveStreamVideoPlayer) {
    this.rootView = rootView;
    this.drmGeoBlockingErrorScreen = drmGeoBlockingErrorScreen;
    this.liveStreamErrorScreen = liveStreamErrorScreen;
    this.liveStreamVideoPlayer = liveStreamVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drm_geo_blocking_error_screen;
      View drmGeoBlockingErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (drmGeoBlockingErrorScreen == null) {
        break missingId;
      }
      GeoBlockErrorScreenBinding binding_drmGeoBlockingErrorScreen = GeoBlockErrorScreenBinding.bind(drmGeoBlockingErrorScreen);

      id = R.id.live_stream_error_screen;
      View liveStreamErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamErrorScreen == null) {
        break missingId;
      }
      GoalClipErrorScreenBinding binding_liveStreamErrorScreen = GoalClipErrorScreenBinding.bind(liveStreamErrorScreen);

      id = R.id.live_stream_video_player;
      // The binding only stores this reference; no player is created or attached here, so callers
      // must supply one to the view.
      PlayerView liveStreamVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamVideoPlayer == null) {
        break missingId;
      }

      // FrameLayout is the required root type; the cast fails with ClassCastException for any
      // other root, even after all three IDs resolve.
      return new FragmentLiveStreamBinding((FrameLayout) rootView,
          binding_drmGeoBlockingErrorScreen, binding_liveStreamErrorScreen, liveStreamVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
