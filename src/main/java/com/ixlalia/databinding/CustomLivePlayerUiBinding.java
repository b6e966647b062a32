/*
 * Binds the custom live player controls: a bottom bar, centre controls, a controls background, a
 * live container with its label and dot icon, a play/pause image and a media3 DefaultTimeBar.
 * inflate adds the layout to a caller-given parent and binds that parent as the root. bind checks
 * eight views in order, mixing ids declared by the app with ids from the media3 UI library's
 * resources, and throws on the first one that is missing.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class CustomLivePlayerUiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final LinearLayout exoLiveContainer;

  @NonNull
  public final TextView exoLiveLabel;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView ivExoLiveDot;

  private CustomLivePlayerUiBinding(@NonNull View rootView, @NonNull FrameLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
      @NonNull LinearLayout exoLiveContainer, @NonNull TextView exoLiveLabel,
      @NonNull ImageView exoPlayPause, @NonNull DefaultTimeBar exoProgress,
      @NonNull AppCompatImageView ivExoLiveDot) {
    this.rootView = rootView;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoLiveContainer = exoLiveContainer;
    this.exoLiveLabel = exoLiveLabel;
    this.exoPlayPause = exoPlayPause;
    this.exoProgress = exoProgress;
    this.ivExoLiveDot = ivExoLiveDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLivePlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but that is not checked at run time, so a null parent
    // fails here with the message "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent. The parent is then bound directly,
    // so lookups cover everything under it.
    inflater.inflate(R.layout.custom_live_player_ui, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomLivePlayerUiBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // A null result from any lookup leaves this block with id naming that view. Views after it are
    // not looked up.
    missingId: {
      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      // This id comes from the media3 UI library's R class, not the app's. The layout must declare
      // the view with that library id, or this lookup returns null and bind throws.
      id = androidx.media3.ui.R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_live_container;
      LinearLayout exoLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoLiveContainer == null) {
        break missingId;
      }

      id = R.id.exo_live_label;
      TextView exoLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (exoLiveLabel == null) {
        break missingId;
      }

      // exo_play_pause and exo_live_label resolve through the app's own R class, while
      // exo_progress below uses the media3 one. Each view in the layout must carry the id from the
      // resource set its lookup names.
      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.iv_exo_live_dot;
      AppCompatImageView ivExoLiveDot = ViewBindings.findChildViewById(rootView, id);
      if (ivExoLiveDot == null) {
        break missingId;
      }

      // The views are passed in the same order as the constructor's parameters. Reordering either
      // side would bind views to the wrong fields wherever two neighbouring parameters share a
      // type, such as the two LinearLayouts.
      return new CustomLivePlayerUiBinding(rootView, exoBottomBar, exoCenterControls,
          exoControlsBackground, exoLiveContainer, exoLiveLabel, exoPlayPause, exoProgress,
          ivExoLiveDot);
    }
    // getResourceName works for library ids too. For example, a missing time bar gives a name
    // under the media3 UI package instead of the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
