/*
 * Binds the views of a player-controls layout that is inflated straight into a caller-supplied
 * parent, so the parent itself becomes the binding's root. inflate adds the layout's views to that
 * parent and passes the parent to bind. bind looks up each required view by id in a fixed order,
 * wraps the nested error-screen view in its own binding, and hands everything to the private
 * constructor. Ids come from two resource classes: the imported media3 UI R for the standard exo
 * controls, and the app's own R for the rest. The first view that cannot be found stops binding
 * with a NullPointerException naming that id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CustomVideoPlayerUiBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, rather than a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoFfwdWithAmount;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final TextView exoRewWithAmount;

  @NonNull
  public final MaterialButton exoSettings;

  @NonNull
  public final LinearLayout exoTime;

  /**
   * Holds the nested binding built from the fl_goal_clip_error_screen view, not that view itself.
   */
  @NonNull
  public final GoalClipErrorScreenBinding flGoalClipErrorScreen;

  @NonNull
  public final ImageButton ibMute;

  @NonNull
  public final MaterialButton ibShare;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever assigned
   * null.
   */
  private CustomVideoPlayerUiBinding(@NonNull View rootView, @NonNull LinearLayout exoBasicControls,
      @NonNull FrameLayout exoBottomBar, @NonNull LinearLayout exoCenterControls,
      @NonNull View exoControlsBackground, @NonNull TextView exoDuration,
      @NonNull TextView exoFfwdWithAmount, @NonNull ImageView exoNext,
      @NonNull ImageView exoPlayPause, @NonNull TextView exoPosition, @NonNull ImageView exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull TextView exoRewWithAmount,
      @NonNull MaterialButton exoSettings, @NonNull LinearLayout exoTime,
      @NonNull GoalClipErrorScreenBinding flGoalClipErrorScreen, @NonNull ImageButton ibMute,
      @NonNull MaterialButton ibShare) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoFfwdWithAmount = exoFfwdWithAmount;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRewWithAmount = exoRewWithAmount;
    this.exoSettings = exoSettings;
    this.exoTime = exoTime;
    this.flGoalClipErrorScreen = flGoalClipErrorScreen;
    this.ibMute = ibMute;
    this.ibShare = ibShare;
  }

  /**
   * Returns the container the controls were inflated into, so callers get their own parent back.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag because the two-argument LayoutInflater.inflate attaches the layout's
   * views to a non-null parent. That is why bind is run on the parent afterwards.
   */
  @NonNull
  public static CustomVideoPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before any inflation, since there would be
    // nothing to attach to or bind from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.ixlalia.R.layout.custom_video_player_ui, parent);
    return bind(parent);
  }

  /**
   * Every id below must be present under rootView. Lookups run in this order, and the first miss
   * leaves the labeled block, so only one id is ever reported. For example, if both exo_next and
   * ib_share are absent, the message names exo_next because it is checked first.
   */
  @NonNull
  public static CustomVideoPlayerUiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The bare R here is the imported media3 UI class, so the matching views in the layout must
      // carry the library's ids, not app ids with the same name.
      id = R.id.exo_basic_controls;
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      // The app's R is written out in full because the bare name R refers to the media3 class in
      // this file.
      id = com.ixlalia.R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.ixlalia.R.id.exo_ffwd_with_amount;
      TextView exoFfwdWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwdWithAmount == null) {
        break missingId;
      }

      id = com.ixlalia.R.id.exo_next;
      ImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = com.ixlalia.R.id.exo_play_pause;
      ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.ixlalia.R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = com.ixlalia.R.id.exo_rew_with_amount;
      TextView exoRewWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoRewWithAmount == null) {
        break missingId;
      }

      id = com.ixlalia.R.id.exo_settings;
      MaterialButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = com.ixlalia.R.id.fl_goal_clip_error_screen;
      View flGoalClipErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (flGoalClipErrorScreen == null) {
        break missingId;
      }
      // The error-screen view is wrapped by its own binding class before the remaining lookups
      // run, and that wrapper is what gets stored.
      GoalClipErrorScreenBinding binding_flGoalClipErrorScreen = GoalClipErrorScreenBinding.bind(flGoalClipErrorScreen);

      id = com.ixlalia.R.id.ib_mute;
      ImageButton ibMute = ViewBindings.findChildViewById(rootView, id);
      if (ibMute == null) {
        break missingId;
      }

      id = com.ixlalia.R.id.ib_share;
      MaterialButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      // Reached only when all lookups found a view, which is what lets each field keep its
      // @NonNull promise.
      return new CustomVideoPlayerUiBinding(rootView, exoBasicControls, exoBottomBar,
          exoCenterControls, exoControlsBackground, exoDuration, exoFfwdWithAmount, exoNext,
          exoPlayPause, exoPosition, exoPrev, exoProgress, exoRewWithAmount, exoSettings, exoTime,
          binding_flGoalClipErrorScreen, ibMute, ibShare);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
