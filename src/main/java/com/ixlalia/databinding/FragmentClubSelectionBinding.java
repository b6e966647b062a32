/*
 * Gives typed access to the views of fragment_club_selection so callers avoid repeated lookups.
 * inflate builds the layout and hands its root to bind, or bind can be called on a view inflated
 * elsewhere. bind resolves each ID in a fixed order and either passes every view to the private
 * constructor or throws, naming the first required ID it could not find. The scroll container is
 * the only view allowed to be absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.viewcomponents.CompetitionSwitch;
import com.google.android.material.button.MaterialButton;

public final class FragmentClubSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btContinueWithClubSelection;

  @NonNull
  public final CompetitionSwitch cvCompetitionSwitch;

  @NonNull
  public final GeneralPrivacyFooterBinding iPrivacyFooter;

  @NonNull
  public final RecyclerView rvListOfClubs;

  /**
   * May be null: bind looks up R.id.sv_container without the null check applied to the other
   * views, so a root lacking it still binds and callers must test this field before use.
   */
  @Nullable
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvClubSelectionBody;

  @NonNull
  public final TextView tvClubSelectionLegalNote;

  @NonNull
  public final TextView tvClubSelectionLogin;

  @NonNull
  public final TextView tvClubSelectionTitle;

  /**
   * Private, so instances come only from bind, which has already confirmed that every required
   * view exists before calling here.
   */
  private FragmentClubSelectionBinding(@NonNull View rootView,
      @NonNull MaterialButton btContinueWithClubSelection,
      @NonNull CompetitionSwitch cvCompetitionSwitch,
      @NonNull GeneralPrivacyFooterBinding iPrivacyFooter, @NonNull RecyclerView rvListOfClubs,
      @Nullable ScrollView svContainer, @NonNull TextView tvClubSelectionBody,
      @NonNull TextView tvClubSelectionLegalNote, @NonNull TextView tvClubSelectionLogin,
      @NonNull TextView tvClubSelectionTitle) {
    this.rootView = rootView;
    this.btContinueWithClubSelection = btContinueWithClubSelection;
    this.cvCompetitionSwitch = cvCompetitionSwitch;
    this.iPrivacyFooter = iPrivacyFooter;
    this.rvListOfClubs = rvListOfClubs;
    this.svContainer = svContainer;
    this.tvClubSelectionBody = tvClubSelectionBody;
    this.tvClubSelectionLegalNote = tvClubSelectionLegalNote;
    this.tvClubSelectionLogin = tvClubSelectionLogin;
    this.tvClubSelectionTitle = tvClubSelectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false and done by addView below, so inflate returns the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_club_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubSelectionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below; lookups after the first missing view are never attempted.
    missingId: {
      id = R.id.bt_continue_with_club_selection;
      MaterialButton btContinueWithClubSelection = ViewBindings.findChildViewById(rootView, id);
      if (btContinueWithClubSelection == null) {
        break missingId;
      }

      id = R.id.cv_competition_switch;
      CompetitionSwitch cvCompetitionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvCompetitionSwitch == null) {
        break missingId;
      }

      id = R.id.i_privacy_footer;
      // The footer is an included layout, so it is found as a plain View and then wrapped by
      // GeneralPrivacyFooterBinding.bind, which gives callers typed access to it through
      // iPrivacyFooter.
      View iPrivacyFooter = ViewBindings.findChildViewById(rootView, id);
      if (iPrivacyFooter == null) {
        break missingId;
      }
      GeneralPrivacyFooterBinding binding_iPrivacyFooter = GeneralPrivacyFooterBinding.bind(iPrivacyFooter);

      id = R.id.rv_list_of_clubs;
      RecyclerView rvListOfClubs = ViewBindings.findChildViewById(rootView, id);
      if (rvListOfClubs == null) {
        break missingId;
      }

      ScrollView svContainer = ViewBindings.findChildViewById(rootView, R.id.sv_container);

      id = R.id.tv_club_selection_body;
      TextView tvClubSelectionBody = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSelectionBody == null) {
        break missingId;
      }

      id = R.id.tv_club_selection_legal_note;
      TextView tvClubSelectionLegalNote = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSelectionLegalNote == null) {
        break missingId;
      }

      id = R.id.tv_club_selection_login;
      TextView tvClubSelectionLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSelectionLogin == null) {
        break missingId;
      }

      id = R.id.tv_club_selection_title;
      TextView tvClubSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSelectionTitle == null) {
        break missingId;
      }

      return new FragmentClubSelectionBinding(rootView,
          btContinueWithClubSelection, cvCompetitionSwitch, binding_iPrivacyFooter, rvListOfClubs,
          svContainer, tvClubSelectionBody, tvClubSelectionLegalNote, tvClubSelectionLogin,
          tvClubSelectionTitle);
    }
    // getResourceName gives the full name, so a missing title view yields the message Missing
    // required view with ID: com.ixlalia:id/tv_club_selection_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
