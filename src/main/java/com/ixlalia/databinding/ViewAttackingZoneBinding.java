/*
 * Binds an attacking-zone layout inflated into a caller-supplied parent: an AttackingZoneChart, a
 * MatchFactsAdvertisement, a title FrameLayout, an info ImageView, and an included club switch
 * wrapped in its own ClubSwitchAttackingZoneBinding. inflate attaches the layout to parent and
 * binds parent, so the parent becomes the root. bind finds each child by id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.AttackingZoneChart;
import com.ixlalia.ui.view.MatchFactsAdvertisement;

public final class ViewAttackingZoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AttackingZoneChart cvAttackingZoneChart;

  @NonNull
  public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

  @NonNull
  public final FrameLayout flAttackingZoneTitle;

  @NonNull
  public final ClubSwitchAttackingZoneBinding iAttackingZoneClubSwitch;

  @NonNull
  public final ImageView ivAttackingZoneInfoButton;

  private ViewAttackingZoneBinding(@NonNull View rootView,
      @NonNull AttackingZoneChart cvAttackingZoneChart,
      @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner,
      @NonNull FrameLayout flAttackingZoneTitle,
      @NonNull ClubSwitchAttackingZoneBinding iAttackingZoneClubSwitch,
      @NonNull ImageView ivAttackingZoneInfoButton) {
    this.rootView = rootView;
    this.cvAttackingZoneChart = cvAttackingZoneChart;
    this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
    this.flAttackingZoneTitle = flAttackingZoneTitle;
    this.iAttackingZoneClubSwitch = iAttackingZoneClubSwitch;
    this.ivAttackingZoneInfoButton = ivAttackingZoneInfoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttackingZoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it receives the inflated views and is what bind searches and
    // stores as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_attacking_zone, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAttackingZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_attacking_zone_chart;
      AttackingZoneChart cvAttackingZoneChart = ViewBindings.findChildViewById(rootView, id);
      if (cvAttackingZoneChart == null) {
        break missingId;
      }

      id = R.id.cv_aws_match_facts_banner;
      MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvAwsMatchFactsBanner == null) {
        break missingId;
      }

      id = R.id.fl_attacking_zone_title;
      FrameLayout flAttackingZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (flAttackingZoneTitle == null) {
        break missingId;
      }

      id = R.id.i_attacking_zone_club_switch;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call below.
      View iAttackingZoneClubSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iAttackingZoneClubSwitch == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates from this call and is not reported through this
      // method's missing-id message. If iv_attacking_zone_info_button is also absent, the nested
      // failure is the one seen, because it runs first.
      ClubSwitchAttackingZoneBinding binding_iAttackingZoneClubSwitch = ClubSwitchAttackingZoneBinding.bind(iAttackingZoneClubSwitch);

      id = R.id.iv_attacking_zone_info_button;
      ImageView ivAttackingZoneInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAttackingZoneInfoButton == null) {
        break missingId;
      }

      return new ViewAttackingZoneBinding(rootView, cvAttackingZoneChart, cvAwsMatchFactsBanner,
          flAttackingZoneTitle, binding_iAttackingZoneClubSwitch, ivAttackingZoneInfoButton);
    }
    // Example: if cv_aws_match_facts_banner is absent, the chart lookup passes and id stays
    // R.id.cv_aws_match_facts_banner, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
