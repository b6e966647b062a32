/*
 * Binds the views of one match snippet row to typed fields, with the row's own ConstraintLayout as
 * root. Both inflate overloads create the row without attaching it during inflation, optionally
 * add it to a parent afterwards, and then hand the row to bind. bind finds each child by id in a
 * fixed order and wraps the EPG container in its nested EpgContainerBinding. It throws a
 * NullPointerException naming the first missing required id. The two team-name views are looked up
 * without a check, so they may be null in a returned binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class MatchSnippetRowBinding implements ViewBinding {
    /**
     * The row itself. bind casts whatever view it receives to ConstraintLayout, so a root of
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EpgContainerBinding clEpgContainer;

    @NonNull
    public final ConstraintLayout clMatchInfoContainer;

    /**
     * The same object as rootView, exposed as a public field.
     */
    @NonNull
    public final ConstraintLayout clMatchSnippetRow;

    @NonNull
    public final ConstraintLayout clOpponentsContainer;

    @NonNull
    public final ConstraintLayout clTeamInfos;

    @NonNull
    public final Guideline glOpponentsContainer;

    @NonNull
    public final ImageView ivAwayTeamLogo;

    @NonNull
    public final ImageView ivHomeTeamLogo;

    /**
     * May be null, because bind stores whatever the lookup returns for this id without checking
     * it. Test it for null before use.
     */
    @Nullable
    public final TextView tvAwayTeamName;

    @NonNull
    public final TextView tvAwayTeamScore;

    @NonNull
    public final TextView tvAwayTeamTlc;

    @NonNull
    public final TextView tvAwayTeamTlcCentered;

    /**
     * Nullable for the same reason as tvAwayTeamName.
     */
    @Nullable
    public final TextView tvHomeTeamName;

    @NonNull
    public final TextView tvHomeTeamScore;

    @NonNull
    public final TextView tvHomeTeamTlc;

    @NonNull
    public final TextView tvHomeTeamTlcCentered;

    @NonNull
    public final TextView tvMatchInfo;

    @NonNull
    public final View vAwayTeamBox;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vHomeTeamBox;

    @NonNull
    public final View vSubscriptionIndicator;

    /**
     * Reached only from bind. The two team-name arguments are the only ones that may be null.
     */
    private MatchSnippetRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull EpgContainerBinding clEpgContainer,
            @NonNull ConstraintLayout clMatchInfoContainer,
            @NonNull ConstraintLayout clMatchSnippetRow,
            @NonNull ConstraintLayout clOpponentsContainer,
            @NonNull ConstraintLayout clTeamInfos, @NonNull Guideline glOpponentsContainer,
            @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivHomeTeamLogo,
            @Nullable TextView tvAwayTeamName, @NonNull TextView tvAwayTeamScore,
            @NonNull TextView tvAwayTeamTlc, @NonNull TextView tvAwayTeamTlcCentered,
            @Nullable TextView tvHomeTeamName, @NonNull TextView tvHomeTeamScore,
            @NonNull TextView tvHomeTeamTlc, @NonNull TextView tvHomeTeamTlcCentered,
            @NonNull TextView tvMatchInfo, @NonNull View vAwayTeamBox, @NonNull View vDivider,
            @NonNull View vHomeTeamBox, @NonNull View vSubscriptionIndicator) {
        this.rootView = rootView;
        this.clEpgContainer = clEpgContainer;
        this.clMatchInfoContainer = clMatchInfoContainer;
        this.clMatchSnippetRow = clMatchSnippetRow;
        this.clOpponentsContainer = clOpponentsContainer;
        this.clTeamInfos = clTeamInfos;
        this.glOpponentsContainer = glOpponentsContainer;
        this.ivAwayTeamLogo = ivAwayTeamLogo;
        this.ivHomeTeamLogo = ivHomeTeamLogo;
        this.tvAwayTeamName = tvAwayTeamName;
        this.tvAwayTeamScore = tvAwayTeamScore;
        this.tvAwayTeamTlc = tvAwayTeamTlc;
        this.tvAwayTeamTlcCentered = tvAwayTeamTlcCentered;
        this.tvHomeTeamName = tvHomeTeamName;
        this.tvHomeTeamScore = tvHomeTeamScore;
        this.tvHomeTeamTlc = tvHomeTeamTlc;
        this.tvHomeTeamTlcCentered = tvHomeTeamTlcCentered;
        this.tvMatchInfo = tvMatchInfo;
        this.vAwayTeamBox = vAwayTeamBox;
        this.vDivider = vDivider;
        this.vHomeTeamBox = vHomeTeamBox;
        this.vSubscriptionIndicator = vSubscriptionIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the row gets no layout parameters from a parent
     * and is left detached for the caller to add.
     */
    @NonNull
    public static MatchSnippetRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchSnippetRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters to the row.
        // The row stays detached until the explicit addView below.
        View root = inflater.inflate(R.layout.match_snippet_row, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated row itself, not the parent, so getRoot returns the row whether or not
        // it was attached.
        return bind(root);
    }

    /**
     * Expects the row's root view as produced by inflate. It searches that view's subtree and also
     * uses the view itself as clMatchSnippetRow.
     */
    @NonNull
    public static MatchSnippetRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cl_epg_container;
            View clEpgContainer = ViewBindings.findChildViewById(rootView, id);
            if (clEpgContainer == null) {
                break missingId;
            }
            // The found view is passed on to EpgContainerBinding.bind, and the field keeps that
            // nested binding instead of the raw view.
            EpgContainerBinding binding_clEpgContainer = EpgContainerBinding.bind(clEpgContainer);

            id = R.id.cl_match_info_container;
            ConstraintLayout clMatchInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (clMatchInfoContainer == null) {
                break missingId;
            }

            // The root itself fills this field, so there is no lookup and no null check. A root
            // that is not a ConstraintLayout throws a ClassCastException here, after the first two
            // lookups have passed.
            ConstraintLayout clMatchSnippetRow = (ConstraintLayout) rootView;

            id = R.id.cl_opponents_container;
            ConstraintLayout clOpponentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (clOpponentsContainer == null) {
                break missingId;
            }

            id = R.id.cl_team_infos;
            ConstraintLayout clTeamInfos = ViewBindings.findChildViewById(rootView, id);
            if (clTeamInfos == null) {
                break missingId;
            }

            id = R.id.gl_opponents_container;
            Guideline glOpponentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (glOpponentsContainer == null) {
                break missingId;
            }

            id = R.id.iv_away_team_logo;
            ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAwayTeamLogo == null) {
                break missingId;
            }

            id = R.id.iv_home_team_logo;
            ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeTeamLogo == null) {
                break missingId;
            }

            // No null check follows, so a missing view is stored as null rather than ending the
            // block. The id set here is overwritten by the next lookup and never reaches the error
            // message.
            id = R.id.tv_away_team_name;
            TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tv_away_team_score;
            TextView tvAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTeamScore == null) {
                break missingId;
            }

            id = R.id.tv_away_team_tlc;
            TextView tvAwayTeamTlc = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTeamTlc == null) {
                break missingId;
            }

            id = R.id.tv_away_team_tlc_centered;
            TextView tvAwayTeamTlcCentered = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTeamTlcCentered == null) {
                break missingId;
            }

            // Unchecked in the same way as the away team name, so a missing view leaves this value
            // null.
            id = R.id.tv_home_team_name;
            TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tv_home_team_score;
            TextView tvHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTeamScore == null) {
                break missingId;
            }

            id = R.id.tv_home_team_tlc;
            TextView tvHomeTeamTlc = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTeamTlc == null) {
                break missingId;
            }

            id = R.id.tv_home_team_tlc_centered;
            TextView tvHomeTeamTlcCentered = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTeamTlcCentered == null) {
                break missingId;
            }

            id = R.id.tv_match_info;
            TextView tvMatchInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchInfo == null) {
                break missingId;
            }

            id = R.id.v_away_team_box;
            View vAwayTeamBox = ViewBindings.findChildViewById(rootView, id);
            if (vAwayTeamBox == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_home_team_box;
            View vHomeTeamBox = ViewBindings.findChildViewById(rootView, id);
            if (vHomeTeamBox == null) {
                break missingId;
            }

            id = R.id.v_subscription_indicator;
            View vSubscriptionIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vSubscriptionIndicator == null) {
                break missingId;
            }

            // Reached only when every checked lookup succeeded. For example, with
            // tv_away_team_name absent and everything else present, a binding is still returned
            // with that field null.
            return new MatchSnippetRowBinding((ConstraintLayout) rootView, binding_clEpgContainer,
                    clMatchInfoContainer, clMatchSnippetRow, clOpponentsContainer, clTeamInfos,
                    glOpponentsContainer, ivAwayTeamLogo, ivHomeTeamLogo, tvAwayTeamName,
                    tvAwayTeamScore, tvAwayTeamTlc, tvAwayTeamTlcCentered, tvHomeTeamName,
                    tvHomeTeamScore, tvHomeTeamTlc, tvHomeTeamTlcCentered, tvMatchInfo,
                    vAwayTeamBox, vDivider, vHomeTeamBox, vSubscriptionIndicator);
        }
        // Only a break reaches here. If both tv_match_info and v_divider are missing,
        // tv_match_info is checked first, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
