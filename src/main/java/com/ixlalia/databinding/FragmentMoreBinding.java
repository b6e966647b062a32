/*
 * Holds typed references to the views of the fragment_more layout, so callers reach each one
 * through a field instead of repeated ID lookups. Either inflate overload creates the layout and
 * hands its root to bind, or a caller passes an existing root to bind directly. bind searches for
 * each required ID in a fixed order and calls the private constructor only once all of them are
 * found. If any lookup fails, bind throws with that view's resource name, so a binding object
 * never exists with a null field. getRoot returns the scroll container the whole layout hangs
 * under.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. Every field is final, is assigned once in the constructor, and no method changes it
 * afterwards.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and exposed only through getRoot with its NestedScrollView
   * type. bind casts the passed View to this type, so a layout whose root is any other class fails
   * with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is annotated NonNull and, because bind checks every lookup before
   * construction, holds a view that existed under the root when bind ran. The fields are final and
   * are not refreshed if views are later removed or replaced.
   */
  @NonNull
  public final CardView cvAdviewContainer;

  @NonNull
  public final ImageView ivDarkModeIcon;

  @NonNull
  public final ImageView ivUserFavoriteClubIcon;

  @NonNull
  public final ImageView ivUserLoginIcon;

  @NonNull
  public final ImageView ivUserProfileIcon;

  @NonNull
  public final ImageView ivUserSignupIcon;

  @NonNull
  public final Spinner spinnerLanguageSelection;

  /**
   * The five TableLayout fields are looked up from the root like every other view. bind does not
   * check which rows sit inside which table, so moving a row between tables in the layout needs no
   * change here as long as its ID stays.
   */
  @NonNull
  public final TableLayout tlAccount;

  @NonNull
  public final TableLayout tlDebug;

  @NonNull
  public final TableLayout tlLegal;

  @NonNull
  public final TableLayout tlMoreProducts;

  @NonNull
  public final TableLayout tlSettings;

  @NonNull
  public final TableRow trDarkMode;

  @NonNull
  public final TableRow trEditFollowedClubs;

  @NonNull
  public final TableRow trEditNotifications;

  @NonNull
  public final TableRow trEditPrivacySettings;

  @NonNull
  public final TableRow trFantasyManager;

  @NonNull
  public final TableRow trFeedback;

  @NonNull
  public final TableRow trImprint;

  @NonNull
  public final TableRow trJobs;

  @NonNull
  public final TableRow trLegalNotices;

  @NonNull
  public final TableRow trMiniGames;

  @NonNull
  public final TableRow trPrivacyPolicy;

  @NonNull
  public final TableRow trReview;

  @NonNull
  public final TableRow trRideSharing;

  @NonNull
  public final TableRow trTermsOfService;

  @NonNull
  public final TableRow trTvPartners;

  @NonNull
  public final TableRow trUserFavoriteClub;

  @NonNull
  public final TableRow trUserLogin;

  @NonNull
  public final TableRow trUserProfile;

  @NonNull
  public final TableRow trUserSignup;

  @NonNull
  public final TextView tvAdviewTitle;

  @NonNull
  public final TextView tvDarkModeLabel;

  @NonNull
  public final TextView tvDebugHeader;

  @NonNull
  public final TextView tvFantasyManagerLabel;

  @NonNull
  public final TextView tvLanguageLabel;

  @NonNull
  public final TextView tvLegalHeader;

  @NonNull
  public final TextView tvMinigamesLabel;

  @NonNull
  public final TextView tvMoreProductsHeader;

  @NonNull
  public final TextView tvSettingsHeader;

  @NonNull
  public final TextView tvUserFavoriteClubLabel;

  @NonNull
  public final TextView tvUserLoginLabel;

  @NonNull
  public final TextView tvUserProfileLabel;

  @NonNull
  public final TextView tvUserSignupLabel;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so callers get only View methods, and bind accepts a view of any class
   * under this ID.
   */
  @NonNull
  public final View vDarkDivider;

  /**
   * Private, so bind is the only caller, and it passes each argument only after that argument's
   * null check. Parameter order must match the return statement in bind. Adding or removing a view
   * therefore means changing the field list, this signature, the assignments and that call
   * together.
   */
  private FragmentMoreBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvAdviewContainer,
      @NonNull ImageView ivDarkModeIcon, @NonNull ImageView ivUserFavoriteClubIcon,
      @NonNull ImageView ivUserLoginIcon, @NonNull ImageView ivUserProfileIcon,
      @NonNull ImageView ivUserSignupIcon, @NonNull Spinner spinnerLanguageSelection,
      @NonNull TableLayout tlAccount, @NonNull TableLayout tlDebug, @NonNull TableLayout tlLegal,
      @NonNull TableLayout tlMoreProducts, @NonNull TableLayout tlSettings,
      @NonNull TableRow trDarkMode, @NonNull TableRow trEditFollowedClubs,
      @NonNull TableRow trEditNotifications, @NonNull TableRow trEditPrivacySettings,
      @NonNull TableRow trFantasyManager, @NonNull TableRow trFeedback, @NonNull TableRow trImprint,
      @NonNull TableRow trJobs, @NonNull TableRow trLegalNotices, @NonNull TableRow trMiniGames,
      @NonNull TableRow trPrivacyPolicy, @NonNull TableRow trReview, @NonNull TableRow trRideSharing,
      @NonNull TableRow trTermsOfService, @NonNull TableRow trTvPartners,
      @NonNull TableRow trUserFavoriteClub, @NonNull TableRow trUserLogin,
      @NonNull TableRow trUserProfile, @NonNull TableRow trUserSignup,
      @NonNull TextView tvAdviewTitle, @NonNull TextView tvDarkModeLabel,
      @NonNull TextView tvDebugHeader, @NonNull TextView tvFantasyManagerLabel,
      @NonNull TextView tvLanguageLabel, @NonNull TextView tvLegalHeader,
      @NonNull TextView tvMinigamesLabel, @NonNull TextView tvMoreProductsHeader,
      @NonNull TextView tvSettingsHeader, @NonNull TextView tvUserFavoriteClubLabel,
      @NonNull TextView tvUserLoginLabel, @NonNull TextView tvUserProfileLabel,
      @NonNull TextView tvUserSignupLabel, @NonNull TextView tvVersion, @NonNull View vDarkDivider) {
    this.rootView = rootView;
    this.cvAdviewContainer = cvAdviewContainer;
    this.ivDarkModeIcon = ivDarkModeIcon;
    this.ivUserFavoriteClubIcon = ivUserFavoriteClubIcon;
    this.ivUserLoginIcon = ivUserLoginIcon;
    this.ivUserProfileIcon = ivUserProfileIcon;
    this.ivUserSignupIcon = ivUserSignupIcon;
    this.spinnerLanguageSelection = spinnerLanguageSelection;
    this.tlAccount = tlAccount;
    this.tlDebug = tlDebug;
    this.tlLegal = tlLegal;
    this.tlMoreProducts = tlMoreProducts;
    this.tlSettings = tlSettings;
    this.trDarkMode = trDarkMode;
    this.trEditFollowedClubs = trEditFollowedClubs;
    this.trEditNotifications = trEditNotifications;
    this.trEditPrivacySettings = trEditPrivacySettings;
    this.trFantasyManager = trFantasyManager;
    this.trFeedback = trFeedback;
    this.trImprint = trImprint;
    this.trJobs = trJobs;
    this.trLegalNotices = trLegalNotices;
    this.trMiniGames = trMiniGames;
    this.trPrivacyPolicy = trPrivacyPolicy;
    this.trReview = trReview;
    this.trRideSharing = trRideSharing;
    this.trTermsOfService = trTermsOfService;
    this.trTvPartners = trTvPartners;
    this.trUserFavoriteClub = trUserFavoriteClub;
    this.trUserLogin = trUserLogin;
    this.trUserProfile = trUserProfile;
    this.trUserSignup = trUserSignup;
    this.tvAdviewTitle = tvAdviewTitle;
    this.tvDarkModeLabel = tvDarkModeLabel;
    this.tvDebugHeader = tvDebugHeader;
    this.tvFantasyManagerLabel = tvFantasyManagerLabel;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvLegalHeader = tvLegalHeader;
    this.tvMinigamesLabel = tvMinigamesLabel;
    this.tvMoreProductsHeader = tvMoreProductsHeader;
    this.tvSettingsHeader = tvSettingsHeader;
    this.tvUserFavoriteClubLabel = tvUserFavoriteClubLabel;
    this.tvUserLoginLabel = tvUserLoginLabel;
    this.tvUserProfileLabel = tvUserProfileLabel;
    this.tvUserSignupLabel = tvUserSignupLabel;
    this.tvVersion = tvVersion;
    this.vDarkDivider = vDarkDivider;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView and returns the same root instance
   * on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root element are not turned into
   * LayoutParams. The caller adds the returned root to a container itself if it needs one.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type while still returning the inflated view itself. With true,
    // LayoutInflater would return the parent instead, which is not the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws for a missing view, the
      // inflated root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds all the listed IDs. The root must be a
   * NestedScrollView, but that is checked only by the cast at the end, after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing leaves the block
    // and its ID is reported in the exception below.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first in the
    // sequence is named. For example, if both tl_debug and tv_version are absent, the message
    // names tl_debug and tv_version is never searched.
    missingId: {
      // id is set before each lookup so that a break leaves it equal to the ID just searched;
      // reordering these two statements would report the previous view instead.
      id = R.id.cv_adview_container;
      // findChildViewById searches below rootView and returns the match typed as the declared
      // local. A view of a different class under this ID fails here with ClassCastException rather
      // than producing a null and the missing-view message.
      CardView cvAdviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAdviewContainer == null) {
        break missingId;
      }

      id = R.id.iv_dark_mode_icon;
      ImageView ivDarkModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_favorite_club_icon;
      ImageView ivUserFavoriteClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFavoriteClubIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_login_icon;
      ImageView ivUserLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLoginIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_icon;
      ImageView ivUserProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_signup_icon;
      ImageView ivUserSignupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSignupIcon == null) {
        break missingId;
      }

      id = R.id.spinner_language_selection;
      Spinner spinnerLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguageSelection == null) {
        break missingId;
      }

      id = R.id.tl_account;
      TableLayout tlAccount = ViewBindings.findChildViewById(rootView, id);
      if (tlAccount == null) {
        break missingId;
      }

      id = R.id.tl_debug;
      TableLayout tlDebug = ViewBindings.findChildViewById(rootView, id);
      if (tlDebug == null) {
        break missingId;
      }

      id = R.id.tl_legal;
      TableLayout tlLegal = ViewBindings.findChildViewById(rootView, id);
      if (tlLegal == null) {
        break missingId;
      }

      id = R.id.tl_more_products;
      TableLayout tlMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (tlMoreProducts == null) {
        break missingId;
      }

      id = R.id.tl_settings;
      TableLayout tlSettings = ViewBindings.findChildViewById(rootView, id);
      if (tlSettings == null) {
        break missingId;
      }

      id = R.id.tr_dark_mode;
      TableRow trDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (trDarkMode == null) {
        break missingId;
      }

      id = R.id.tr_edit_followed_clubs;
      TableRow trEditFollowedClubs = ViewBindings.findChildViewById(rootView, id);
      if (trEditFollowedClubs == null) {
        break missingId;
      }

      id = R.id.tr_edit_notifications;
      TableRow trEditNotifications = ViewBindings.findChildViewById(rootView, id);
      if (trEditNotifications == null) {
        break missingId;
      }

      id = R.id.tr_edit_privacy_settings;
      TableRow trEditPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (trEditPrivacySettings == null) {
        break missingId;
      }

      id = R.id.tr_fantasy_manager;
      TableRow trFantasyManager = ViewBindings.findChildViewById(rootView, id);
      if (trFantasyManager == null) {
        break missingId;
      }

      id = R.id.tr_feedback;
      TableRow trFeedback = ViewBindings.findChildViewById(rootView, id);
      if (trFeedback == null) {
        break missingId;
      }

      id = R.id.tr_imprint;
      TableRow trImprint = ViewBindings.findChildViewById(rootView, id);
      if (trImprint == null) {
        break missingId;
      }

      id = R.id.tr_jobs;
      TableRow trJobs = ViewBindings.findChildViewById(rootView, id);
      if (trJobs == null) {
        break missingId;
      }

      id = R.id.tr_legal_notices;
      TableRow trLegalNotices = ViewBindings.findChildViewById(rootView, id);
      if (trLegalNotices == null) {
        break missingId;
      }

      id = R.id.tr_mini_games;
      TableRow trMiniGames = ViewBindings.findChildViewById(rootView, id);
      if (trMiniGames == null) {
        break missingId;
      }

      id = R.id.tr_privacy_policy;
      TableRow trPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (trPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tr_review;
      TableRow trReview = ViewBindings.findChildViewById(rootView, id);
      if (trReview == null) {
        break missingId;
      }

      id = R.id.tr_ride_sharing;
      TableRow trRideSharing = ViewBindings.findChildViewById(rootView, id);
      if (trRideSharing == null) {
        break missingId;
      }

      id = R.id.tr_terms_of_service;
      TableRow trTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (trTermsOfService == null) {
        break missingId;
      }

      id = R.id.tr_tv_partners;
      TableRow trTvPartners = ViewBindings.findChildViewById(rootView, id);
      if (trTvPartners == null) {
        break missingId;
      }

      id = R.id.tr_user_favorite_club;
      TableRow trUserFavoriteClub = ViewBindings.findChildViewById(rootView, id);
      if (trUserFavoriteClub == null) {
        break missingId;
      }

      id = R.id.tr_user_login;
      TableRow trUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (trUserLogin == null) {
        break missingId;
      }

      id = R.id.tr_user_profile;
      TableRow trUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (trUserProfile == null) {
        break missingId;
      }

      id = R.id.tr_user_signup;
      TableRow trUserSignup = ViewBindings.findChildViewById(rootView, id);
      if (trUserSignup == null) {
        break missingId;
      }

      id = R.id.tv_adview_title;
      TextView tvAdviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode_label;
      TextView tvDarkModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_debug_header;
      TextView tvDebugHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugHeader == null) {
        break missingId;
      }

      id = R.id.tv_fantasy_manager_label;
      TextView tvFantasyManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyManagerLabel == null) {
        break missingId;
      }

      id = R.id.tv_language_label;
      TextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLabel == null) {
        break missingId;
      }

      id = R.id.tv_legal_header;
      TextView tvLegalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalHeader == null) {
        break missingId;
      }

      id = R.id.tv_minigames_label;
      TextView tvMinigamesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinigamesLabel == null) {
        break missingId;
      }

      // The resource name and the field name differ here. The only link between them is this
      // assignment, so renaming the layout ID means changing this line.
      id = R.id.tv_more__products_header;
      TextView tvMoreProductsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProductsHeader == null) {
        break missingId;
      }

      id = R.id.tv_settings_header;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_favorite_club_label;
      TextView tvUserFavoriteClubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFavoriteClubLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_login_label;
      TextView tvUserLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLoginLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_label;
      TextView tvUserProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_signup_label;
      TextView tvUserSignupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSignupLabel == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required view was found.
      id = R.id.v_dark_divider;
      View vDarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDarkDivider == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a missing child is reported before a wrong root
      // type. A root that is not a NestedScrollView throws ClassCastException here.
      return new FragmentMoreBinding((NestedScrollView) rootView, cvAdviewContainer, ivDarkModeIcon,
          ivUserFavoriteClubIcon, ivUserLoginIcon, ivUserProfileIcon, ivUserSignupIcon,
          spinnerLanguageSelection, tlAccount, tlDebug, tlLegal, tlMoreProducts, tlSettings,
          trDarkMode, trEditFollowedClubs, trEditNotifications, trEditPrivacySettings,
          trFantasyManager, trFeedback, trImprint, trJobs, trLegalNotices, trMiniGames,
          trPrivacyPolicy, trReview, trRideSharing, trTermsOfService, trTvPartners,
          trUserFavoriteClub, trUserLogin, trUserProfile, trUserSignup, tvAdviewTitle,
          tvDarkModeLabel, tvDebugHeader, tvFantasyManagerLabel, tvLanguageLabel, tvLegalHeader,
          tvMinigamesLabel, tvMoreProductsHeader, tvSettingsHeader, tvUserFavoriteClubLabel,
          tvUserLoginLabel, tvUserProfileLabel, tvUserSignupLabel, tvVersion, vDarkDivider);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, for example a name ending in id/tl_debug.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. No binding is returned on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
