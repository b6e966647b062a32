/*
 * Binds the item_match_events_footer layout. Both inflate overloads inflate it and hand its root
 * to bind. bind looks up five required child views by id and stores them with the root in an
 * immutable holder. Callers therefore get either a binding with every field set or an exception
 * naming the first view that could not be found.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemMatchEventsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStadiumIcon;

  @NonNull
  public final ImageView ivWhistleIcon;

  @NonNull
  public final TextView tvReferee;

  @NonNull
  public final TextView tvStadiumName;

  @NonNull
  public final View vDivider;

  private ItemMatchEventsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStadiumIcon, @NonNull ImageView ivWhistleIcon,
      @NonNull TextView tvReferee, @NonNull TextView tvStadiumName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivStadiumIcon = ivStadiumIcon;
    this.ivWhistleIcon = ivWhistleIcon;
    this.tvReferee = tvReferee;
    this.tvStadiumName = tvStadiumName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchEventsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchEventsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than the parent, and
    // bind needs that root. A non-null parent still supplies the layout params. Attaching is done
    // separately below, so passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_match_events_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchEventsFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order and stop at the first null. If several views are missing,
    // only the first one's id reaches the message.
    missingId: {
      id = R.id.iv_stadium_icon;
      ImageView ivStadiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStadiumIcon == null) {
        break missingId;
      }

      id = R.id.iv_whistle_icon;
      ImageView ivWhistleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhistleIcon == null) {
        break missingId;
      }

      id = R.id.tv_referee;
      TextView tvReferee = ViewBindings.findChildViewById(rootView, id);
      if (tvReferee == null) {
        break missingId;
      }

      id = R.id.tv_stadium_name;
      TextView tvStadiumName = ViewBindings.findChildViewById(rootView, id);
      if (tvStadiumName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ItemMatchEventsFooterBinding((ConstraintLayout) rootView, ivStadiumIcon,
          ivWhistleIcon, tvReferee, tvStadiumName, vDivider);
    }
    // The numeric id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
