/*
 * Gives typed access to a team-form layout: a club logo, a club name, an expand icon, two
 * LinearLayouts and two RecyclerViews. inflate adds the layout's views to a required parent and
 * passes that parent to bind, so the parent becomes the root. bind looks up all seven children in
 * a fixed order and throws on the first one that is absent. No adapters, layout managers or
 * listeners are attached here, so both lists need setup by the caller before they show anything.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ViewTeamFormBinding implements ViewBinding {
  /**
   * Root is the argument to bind, and through inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llFormInfo;

  @NonNull
  public final LinearLayout llTeamFormContainer;

  @NonNull
  public final RecyclerView rvDetailedResults;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvClubName;

  private ViewTeamFormBinding(@NonNull View rootView, @NonNull ImageView ivClubLogo,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llFormInfo,
      @NonNull LinearLayout llTeamFormContainer, @NonNull RecyclerView rvDetailedResults,
      @NonNull RecyclerView rvResults, @NonNull TextView tvClubName) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.ivExpand = ivExpand;
    this.llFormInfo = llFormInfo;
    this.llTeamFormContainer = llTeamFormContainer;
    this.rvDetailedResults = rvDetailedResults;
    this.rvResults = rvResults;
    this.tvClubName = tvClubName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // iv_club_logo is checked first and tv_club_name last. For example, if only tv_club_name is
    // missing, six lookups succeed before the break and the message names tv_club_name.
    missingId: {
      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_form_info;
      LinearLayout llFormInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFormInfo == null) {
        break missingId;
      }

      id = R.id.ll_team_form_container;
      LinearLayout llTeamFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeamFormContainer == null) {
        break missingId;
      }

      id = R.id.rv_detailed_results;
      // Both RecyclerViews are required, so a layout holding only one of them fails here or at
      // rv_results.
      RecyclerView rvDetailedResults = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailedResults == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      return new ViewTeamFormBinding(rootView, ivClubLogo, ivExpand, llFormInfo,
          llTeamFormContainer, rvDetailedResults, rvResults, tvClubName);
    }
    // getResourceName gives the "package:type/name" form of whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTeamFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and bind then searches parent, so the returned
    // view is not needed.
    inflater.inflate(R.layout.view_team_form, parent);
    return bind(parent);
  }
}
