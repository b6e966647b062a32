/*
 * Binds the shorts player overlay: a back button, a player UI container, play/pause, a time bar,
 * like, mute and share buttons, a title, and an included error screen that gets its own nested
 * GoalClipErrorScreenBinding. inflate adds the layout to a caller-given parent and binds that
 * parent as the root. bind resolves the views in a fixed order, building the nested binding as
 * soon as its container is found. It throws naming the first id that is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.button.MaterialButton;

public final class CustomShortsPlayerUiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton bBack;

  @NonNull
  public final ConstraintLayout clPlayerUi;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Exposed as a binding rather than a View, so callers reach the error screen's views through it.
   * It is built from the view with id fl_goal_clip_error_screen.
   */
  @NonNull
  public final GoalClipErrorScreenBinding flGoalClipErrorScreen;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibMute;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final TextView tvTitle;

  private CustomShortsPlayerUiBinding(@NonNull View rootView, @NonNull MaterialButton bBack,
      @NonNull ConstraintLayout clPlayerUi, @NonNull ImageButton exoPlayPause,
      @NonNull DefaultTimeBar exoProgress,
      @NonNull GoalClipErrorScreenBinding flGoalClipErrorScreen, @NonNull ImageButton ibLike,
      @NonNull ImageButton ibMute, @NonNull ImageButton ibShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.clPlayerUi = clPlayerUi;
    this.exoPlayPause = exoPlayPause;
    this.exoProgress = exoProgress;
    this.flGoalClipErrorScreen = flGoalClipErrorScreen;
    this.ibLike = ibLike;
    this.ibMute = ibMute;
    this.ibShare = ibShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShortsPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException named
    // "parent", since the @NonNull annotation alone does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes the inflater attach the content to it. The binding's root is
    // therefore the parent, and getRoot returns that container.
    inflater.inflate(R.layout.custom_shorts_player_ui, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomShortsPlayerUiBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup stores its id before searching, so breaking out on the first null leaves id
    // naming the absent view for the message below.
    missingId: {
      id = R.id.b_back;
      MaterialButton bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.cl_player_ui;
      ConstraintLayout clPlayerUi = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerUi == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      // The time bar uses the media3 UI library's id rather than an app id, so the layout must
      // declare it under that library resource.
      id = androidx.media3.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fl_goal_clip_error_screen;
      // The container is found as a plain View and checked for null like the others, before it is
      // handed on to the nested bind.
      View flGoalClipErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (flGoalClipErrorScreen == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and nothing here catches what it throws.
      // A failure inside it leaves this method before ib_like and the later views are checked.
      GoalClipErrorScreenBinding binding_flGoalClipErrorScreen = GoalClipErrorScreenBinding.bind(flGoalClipErrorScreen);

      id = R.id.ib_like;
      ImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ib_mute;
      ImageButton ibMute = ViewBindings.findChildViewById(rootView, id);
      if (ibMute == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw container view, is what gets stored in the
      // flGoalClipErrorScreen field.
      return new CustomShortsPlayerUiBinding(rootView, bBack, clPlayerUi, exoPlayPause, exoProgress,
          binding_flGoalClipErrorScreen, ibLike, ibMute, ibShare, tvTitle);
    }
    // Only the first missing view is named. For example, with both ib_like and ib_share absent,
    // the message names ib_like, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
