/*
 * Binds the leading contestant row layout, which is inflated directly into a caller's container.
 * inflate attaches R.layout.leading_contestant_row to the parent and binds that parent, so the
 * parent becomes the binding's root. bind finds fifteen descendants, among them a
 * MatchFactsAdvertisement banner and a Guideline, in a fixed order, and throws on the first one
 * that is missing. Callers then reach every view through the public final fields.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.ui.view.MatchFactsAdvertisement;

public final class LeadingContestantRowBinding implements ViewBinding {
    /**
     * The parent given to inflate, or whatever view is passed to bind. It is typed View and never
     * cast, so any container can serve as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clInfoContainer;

    /**
     * Typed as the app's own MatchFactsAdvertisement view. The lookup therefore throws
     * ClassCastException if the view under this id has a different class.
     */
    @NonNull
    public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

    @NonNull
    public final FrameLayout flLastNameFrame;

    /**
     * A ConstraintLayout Guideline, which is a View and is found the same way as the other
     * children.
     */
    @NonNull
    public final Guideline guidelineLeadingPlayerVertical;

    @NonNull
    public final ImageView ivBigClubLogo;

    @NonNull
    public final ImageView ivDetailsIcon;

    @NonNull
    public final ImageView ivInfoIcon;

    @NonNull
    public final ImageView ivPlayerImage;

    @NonNull
    public final ImageView ivSmallClubLogo;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvLastName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvRankingSubtitle;

    @NonNull
    public final TextView tvRankingTitle;

    @NonNull
    public final TextView tvValue;

    /**
     * Private, so only bind creates instances, and each instance holds all fifteen looked-up views
     * together with the root.
     */
    private LeadingContestantRowBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clInfoContainer,
            @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner,
            @NonNull FrameLayout flLastNameFrame,
            @NonNull Guideline guidelineLeadingPlayerVertical, @NonNull ImageView ivBigClubLogo,
            @NonNull ImageView ivDetailsIcon, @NonNull ImageView ivInfoIcon,
            @NonNull ImageView ivPlayerImage, @NonNull ImageView ivSmallClubLogo,
            @NonNull TextView tvFirstName, @NonNull TextView tvLastName, @NonNull TextView tvRank,
            @NonNull TextView tvRankingSubtitle, @NonNull TextView tvRankingTitle,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.clInfoContainer = clInfoContainer;
        this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
        this.flLastNameFrame = flLastNameFrame;
        this.guidelineLeadingPlayerVertical = guidelineLeadingPlayerVertical;
        this.ivBigClubLogo = ivBigClubLogo;
        this.ivDetailsIcon = ivDetailsIcon;
        this.ivInfoIcon = ivInfoIcon;
        this.ivPlayerImage = ivPlayerImage;
        this.ivSmallClubLogo = ivSmallClubLogo;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvRank = tvRank;
        this.tvRankingSubtitle = tvRankingSubtitle;
        this.tvRankingTitle = tvRankingTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no form without a parent, because the views are added into an existing container; a
     * null parent throws NullPointerException with the message "parent".
     */
    @NonNull
    public static LeadingContestantRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the inflated views to parent,
        // so they become descendants of parent.
        inflater.inflate(R.layout.leading_contestant_row, parent);
        // Binds the parent rather than the inflated root, so lookups search all of parent's
        // descendants and getRoot returns parent.
        return bind(parent);
    }

    @NonNull
    public static LeadingContestantRowBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still names the view that was not found.
        int id;
        // Any failed lookup breaks out to the throw after this block. Only a run where all fifteen
        // lookups succeed reaches the return.
        missingId: {
            id = R.id.cl_info_container;
            ConstraintLayout clInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (clInfoContainer == null) {
                break missingId;
            }

            id = R.id.cv_aws_match_facts_banner;
            // The lookup's result is cast to the declared type, so a match of another class throws
            // ClassCastException instead of breaking out with a missing-id error.
            MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
            if (cvAwsMatchFactsBanner == null) {
                break missingId;
            }

            id = R.id.fl_last_name_frame;
            FrameLayout flLastNameFrame = ViewBindings.findChildViewById(rootView, id);
            if (flLastNameFrame == null) {
                break missingId;
            }

            id = R.id.guideline_leading_player_vertical;
            Guideline guidelineLeadingPlayerVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeadingPlayerVertical == null) {
                break missingId;
            }

            id = R.id.iv_big_club_logo;
            ImageView ivBigClubLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBigClubLogo == null) {
                break missingId;
            }

            id = R.id.iv_details_icon;
            ImageView ivDetailsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailsIcon == null) {
                break missingId;
            }

            id = R.id.iv_info_icon;
            ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoIcon == null) {
                break missingId;
            }

            id = R.id.iv_player_image;
            ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerImage == null) {
                break missingId;
            }

            // Looked up as R.id.iv_small_clubLogo, exactly as spelled. The layout's id has to keep
            // this spelling for the reference to compile.
            id = R.id.iv_small_clubLogo;
            ImageView ivSmallClubLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallClubLogo == null) {
                break missingId;
            }

            id = R.id.tv_first_name;
            TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstName == null) {
                break missingId;
            }

            id = R.id.tv_last_name;
            TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvLastName == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_ranking_subtitle;
            TextView tvRankingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_ranking_title;
            TextView tvRankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // rootView is passed through without a cast, unlike the other bindings whose roots are
            // cast to a layout class.
            return new LeadingContestantRowBinding(rootView, clInfoContainer, cvAwsMatchFactsBanner,
                    flLastNameFrame, guidelineLeadingPlayerVertical, ivBigClubLogo, ivDetailsIcon,
                    ivInfoIcon, ivPlayerImage, ivSmallClubLogo, tvFirstName, tvLastName, tvRank,
                    tvRankingSubtitle, tvRankingTitle, tvValue);
        }
        // The id of the failed lookup is resolved to its full resource name. For example, if
        // cl_info_container and the banner are found but fl_last_name_frame is not, the message
        // ends in id/fl_last_name_frame.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
