/*
 * Binds the compound tactical lineup layout. bind resolves the state-info container, icon and
 * texts, the lineup view, the formation name, the divider and an included title row, then builds
 * an instance. inflate places the layout into a required parent and binds that parent, so the
 * parent becomes the root. The included row is wrapped in a LineupTitleRowBinding built from the
 * found view, so callers reach its children through iLineupTitle rather than as a raw view.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.viewcomponents.TacticalLineupView;

public final class ViewCompoundTacticalLineupBinding implements ViewBinding {
  /**
   * Is the view given to bind; after inflate it is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clStateInfo;

  @NonNull
  public final TacticalLineupView cvTacticalLineupView;

  /**
   * A nested binding rather than a view, built by LineupTitleRowBinding.bind on the view found
   * under i_lineup_title.
   */
  @NonNull
  public final LineupTitleRowBinding iLineupTitle;

  @NonNull
  public final ImageView ivStateInfoIcon;

  @NonNull
  public final TextView tvFullTacticalFormationName;

  @NonNull
  public final TextView tvStateInfoMessage;

  @NonNull
  public final TextView tvStateInfoTitle;

  @NonNull
  public final View vDivider;

  private ViewCompoundTacticalLineupBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clStateInfo, @NonNull TacticalLineupView cvTacticalLineupView,
      @NonNull LineupTitleRowBinding iLineupTitle, @NonNull ImageView ivStateInfoIcon,
      @NonNull TextView tvFullTacticalFormationName, @NonNull TextView tvStateInfoMessage,
      @NonNull TextView tvStateInfoTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clStateInfo = clStateInfo;
    this.cvTacticalLineupView = cvTacticalLineupView;
    this.iLineupTitle = iLineupTitle;
    this.ivStateInfoIcon = ivStateInfoIcon;
    this.tvFullTacticalFormationName = tvFullTacticalFormationName;
    this.tvStateInfoMessage = tvStateInfoMessage;
    this.tvStateInfoTitle = tvStateInfoTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompoundTacticalLineupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_state_info;
      ConstraintLayout clStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (clStateInfo == null) {
        break missingId;
      }

      id = R.id.cv_tactical_lineup_view;
      TacticalLineupView cvTacticalLineupView = ViewBindings.findChildViewById(rootView, id);
      if (cvTacticalLineupView == null) {
        break missingId;
      }

      id = R.id.i_lineup_title;
      // Found as a plain View because the nested binding, not this class, resolves the children
      // inside it.
      View iLineupTitle = ViewBindings.findChildViewById(rootView, id);
      if (iLineupTitle == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything it throws surfaces before iv_state_info_icon
      // and the rest are checked, while id is still set to i_lineup_title.
      LineupTitleRowBinding binding_iLineupTitle = LineupTitleRowBinding.bind(iLineupTitle);

      id = R.id.iv_state_info_icon;
      ImageView ivStateInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateInfoIcon == null) {
        break missingId;
      }

      id = R.id.tv_full_tactical_formation_name;
      TextView tvFullTacticalFormationName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTacticalFormationName == null) {
        break missingId;
      }

      id = R.id.tv_state_info_message;
      TextView tvStateInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStateInfoMessage == null) {
        break missingId;
      }

      id = R.id.tv_state_info_title;
      TextView tvStateInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateInfoTitle == null) {
        break missingId;
      }

      // Last lookup; once it succeeds all eight values are non-null and construction follows.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ViewCompoundTacticalLineupBinding(rootView, clStateInfo, cvTacticalLineupView,
          binding_iLineupTitle, ivStateInfoIcon, tvFullTacticalFormationName, tvStateInfoMessage,
          tvStateInfoTitle, vDivider);
    }
    // Reached only via a break; if tv_state_info_title is missing, id was set to it just before
    // the failed lookup, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCompoundTacticalLineupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the parameter name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached into parent here and then found by binding parent itself.
    inflater.inflate(R.layout.view_compound_tactical_lineup, parent);
    return bind(parent);
  }
}
