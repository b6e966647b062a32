/*
 * Binds the average-positions footer layout to typed references. bind looks up each required child
 * view by id under a given root and builds an instance that holds them. inflate first inflates the
 * layout straight into a caller-supplied parent and then binds that parent. Callers reach the
 * switch, its progress bar and labels, the banner, the trends view and the divider through the
 * public final fields. Because inflate binds the parent itself, getRoot returns that parent
 * container rather than a view created by the inflation.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.ui.view.MatchFactsAdvertisement;
import com.ixlalia.viewcomponents.PositionalTrendsView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewAveragePositionsFooterBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent, so it is not a fresh
   * standalone view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSwitchContainer;

  @NonNull
  public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

  @NonNull
  public final PositionalTrendsView cvPositionalTrends;

  @NonNull
  public final LinearLayout llPositionalTrendsContainer;

  @NonNull
  public final ProgressBar pbSwitch;

  @NonNull
  public final SwitchMaterial scAveragePositionSwitch;

  @NonNull
  public final TextView tvSwitchLabel;

  @NonNull
  public final TextView tvSwitchLoadingLabel;

  @NonNull
  public final View vDivider;

  private ViewAveragePositionsFooterBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSwitchContainer,
      @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner,
      @NonNull PositionalTrendsView cvPositionalTrends,
      @NonNull LinearLayout llPositionalTrendsContainer, @NonNull ProgressBar pbSwitch,
      @NonNull SwitchMaterial scAveragePositionSwitch, @NonNull TextView tvSwitchLabel,
      @NonNull TextView tvSwitchLoadingLabel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clSwitchContainer = clSwitchContainer;
    this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
    this.cvPositionalTrends = cvPositionalTrends;
    this.llPositionalTrendsContainer = llPositionalTrendsContainer;
    this.pbSwitch = pbSwitch;
    this.scAveragePositionSwitch = scAveragePositionSwitch;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tvSwitchLoadingLabel = tvSwitchLoadingLabel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Succeeds only when all nine ids resolve inside rootView; the order of the lookups decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static ViewAveragePositionsFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is written before each lookup so that, on a break, it still names the view that
      // failed; if only cv_positional_trends is absent, the first two lookups succeed, id holds
      // cv_positional_trends at the break, and the message names that id.
      id = R.id.cl_switch_container;
      ConstraintLayout clSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchContainer == null) {
        break missingId;
      }

      id = R.id.cv_aws_match_facts_banner;
      MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvAwsMatchFactsBanner == null) {
        break missingId;
      }

      id = R.id.cv_positional_trends;
      PositionalTrendsView cvPositionalTrends = ViewBindings.findChildViewById(rootView, id);
      if (cvPositionalTrends == null) {
        break missingId;
      }

      id = R.id.ll_positional_trends_container;
      LinearLayout llPositionalTrendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPositionalTrendsContainer == null) {
        break missingId;
      }

      id = R.id.pb_switch;
      ProgressBar pbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pbSwitch == null) {
        break missingId;
      }

      id = R.id.sc_average_position_switch;
      SwitchMaterial scAveragePositionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scAveragePositionSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_label;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tv_switch_loading_label;
      TextView tvSwitchLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoadingLabel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast is to View, which rootView already is, so any view type can serve as the root
      // here.
      return new ViewAveragePositionsFooterBinding((View) rootView, clSwitchContainer,
          cvAwsMatchFactsBanner, cvPositionalTrends, llPositionalTrendsContainer, pbSwitch,
          scAveragePositionSwitch, tvSwitchLabel, tvSwitchLoadingLabel, vDivider);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAveragePositionsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name despite the @NonNull annotation, since the layout's views
    // need a parent to be placed into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so binding parent
    // afterwards finds them inside it.
    inflater.inflate(R.layout.view_average_positions_footer, parent);
    return bind(parent);
  }
}
