/*
 * Binds the views of the match center layout to typed fields, so callers can reach them without
 * doing their own lookups. inflate adds the layout's views straight into a parent supplied by the
 * caller and then runs bind on that parent, so the parent becomes the root of the binding. bind
 * looks up each required child by id in a fixed order and hands the bottom bar to
 * BroadcasterListItemBinding for its own nested binding. It builds the object only once every
 * lookup has succeeded. If any lookup fails, it throws a NullPointerException that names the first
 * missing id, instead of returning a partly filled binding.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalia.R;
import com.ixlalia.match.PlaytimeIndicatorCustomView;
import com.google.android.material.tabs.TabLayout;

public final class MatchCenterViewBinding implements ViewBinding {
    /**
     * The view that the lookups searched. After inflate this is the caller's parent group, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final PlaytimeIndicatorCustomView cvPlaytimeIndicator;

    @NonNull
    public final View header;

    /**
     * Holds the nested binding of the bottom bar include rather than the raw view, so that
     * layout's own children are reached through this object.
     */
    @NonNull
    public final BroadcasterListItemBinding iBottomBar;

    @NonNull
    public final ImageButton ibMatchEvents;

    @NonNull
    public final ImageButton ibNotificationBell;

    @NonNull
    public final ImageView ivAwayTeamLogo;

    @NonNull
    public final ImageView ivHomeTeamLogo;

    @NonNull
    public final ImageView ivStadiumIcon;

    @NonNull
    public final LinearLayout llBroadcasterContainer;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final RecyclerView rvMatchEvents;

    @NonNull
    public final TabLayout tlMatchCenter;

    @NonNull
    public final TextView tvAwayTeamScore;

    @NonNull
    public final TextView tvAwayTeamTlc;

    @NonNull
    public final TextView tvAwayTeamTlcCompact;

    @NonNull
    public final TextView tvHomeTeamScore;

    @NonNull
    public final TextView tvHomeTeamTlc;

    @NonNull
    public final TextView tvHomeTeamTlcCompact;

    @NonNull
    public final TextView tvKickoff;

    @NonNull
    public final TextView tvPlaytimeLabel;

    @NonNull
    public final TextView tvPostMatchLabel;

    @NonNull
    public final TextView tvStadiumName;

    @NonNull
    public final TextView tvVsLabel;

    @NonNull
    public final View vAwayTeamBox;

    @NonNull
    public final View vHomeTeamBox;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument
     * after it has checked each lookup.
     */
    private MatchCenterViewBinding(@NonNull View rootView, @NonNull PlaytimeIndicatorCustomView cvPlaytimeIndicator,
            @NonNull View header, @NonNull BroadcasterListItemBinding iBottomBar,
            @NonNull ImageButton ibMatchEvents, @NonNull ImageButton ibNotificationBell,
            @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivHomeTeamLogo,
            @NonNull ImageView ivStadiumIcon, @NonNull LinearLayout llBroadcasterContainer,
            @NonNull ViewPager2 pager, @NonNull RecyclerView rvMatchEvents,
            @NonNull TabLayout tlMatchCenter, @NonNull TextView tvAwayTeamScore,
            @NonNull TextView tvAwayTeamTlc, @NonNull TextView tvAwayTeamTlcCompact,
            @NonNull TextView tvHomeTeamScore, @NonNull TextView tvHomeTeamTlc,
            @NonNull TextView tvHomeTeamTlcCompact, @NonNull TextView tvKickoff,
            @NonNull TextView tvPlaytimeLabel, @NonNull TextView tvPostMatchLabel,
            @NonNull TextView tvStadiumName, @NonNull TextView tvVsLabel, @NonNull View vAwayTeamBox,
            @NonNull View vHomeTeamBox) {
        this.rootView = rootView;
        this.cvPlaytimeIndicator = cvPlaytimeIndicator;
        this.header = header;
        this.iBottomBar = iBottomBar;
        this.ibMatchEvents = ibMatchEvents;
        this.ibNotificationBell = ibNotificationBell;
        this.ivAwayTeamLogo = ivAwayTeamLogo;
        this.ivHomeTeamLogo = ivHomeTeamLogo;
        this.ivStadiumIcon = ivStadiumIcon;
        this.llBroadcasterContainer = llBroadcasterContainer;
        this.pager = pager;
        this.rvMatchEvents = rvMatchEvents;
        this.tlMatchCenter = tlMatchCenter;
        this.tvAwayTeamScore = tvAwayTeamScore;
        this.tvAwayTeamTlc = tvAwayTeamTlc;
        this.tvAwayTeamTlcCompact = tvAwayTeamTlcCompact;
        this.tvHomeTeamScore = tvHomeTeamScore;
        this.tvHomeTeamTlc = tvHomeTeamTlc;
        this.tvHomeTeamTlcCompact = tvHomeTeamTlcCompact;
        this.tvKickoff = tvKickoff;
        this.tvPlaytimeLabel = tvPlaytimeLabel;
        this.tvPostMatchLabel = tvPostMatchLabel;
        this.tvStadiumName = tvStadiumName;
        this.tvVsLabel = tvVsLabel;
        this.vAwayTeamBox = vAwayTeamBox;
        this.vHomeTeamBox = vHomeTeamBox;
    }

    /**
     * Returns the view given to bind, so for an instance made by inflate it is the parent passed
     * there.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes a parent but no attach flag because the layout's views are always added to that
     * parent. That parent is then the root that bind searches and getRoot returns.
     */
    @NonNull
    public static MatchCenterViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here with a
        // clear message before inflation would need it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is ignored: when a parent is given, the two-argument inflate attaches
        // the inflated content to that parent and returns the parent itself.
        inflater.inflate(R.layout.match_center_view, parent);
        // Binding the parent rather than a single inflated child works because every required view
        // now sits somewhere below it.
        return bind(parent);
    }

    /**
     * Works on any view whose descendants carry the required ids, so a caller that inflated this
     * layout into a parent itself can pass that parent here.
     */
    @NonNull
    public static MatchCenterViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each successful lookup falls through toward the return inside the block. Only a break
        // reaches the lines after the block, and at that point id still holds the id that failed.
        missingId: {
            id = R.id.cv_playtime_indicator;
            // findChildViewById searches the whole subtree below rootView, not only direct
            // children, and returns null when no view there has the id.
            PlaytimeIndicatorCustomView cvPlaytimeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (cvPlaytimeIndicator == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.i_bottom_bar;
            View iBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (iBottomBar == null) {
                break missingId;
            }
            // The include's root is passed on to BroadcasterListItemBinding.bind, and its result
            // is stored in place of the view found here.
            BroadcasterListItemBinding binding_iBottomBar = BroadcasterListItemBinding.bind(iBottomBar);

            id = R.id.ib_match_events;
            ImageButton ibMatchEvents = ViewBindings.findChildViewById(rootView, id);
            if (ibMatchEvents == null) {
                break missingId;
            }

            id = R.id.ib_notification_bell;
            ImageButton ibNotificationBell = ViewBindings.findChildViewById(rootView, id);
            if (ibNotificationBell == null) {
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

            id = R.id.iv_stadium_icon;
            ImageView ivStadiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStadiumIcon == null) {
                break missingId;
            }

            id = R.id.ll_broadcaster_container;
            LinearLayout llBroadcasterContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBroadcasterContainer == null) {
                break missingId;
            }

            // Lookups run in this order, so when several ids are absent the error names the
            // earliest one: with both pager and tv_kickoff missing, the break happens here and
            // tv_kickoff is never searched.
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rv_match_events;
            RecyclerView rvMatchEvents = ViewBindings.findChildViewById(rootView, id);
            if (rvMatchEvents == null) {
                break missingId;
            }

            id = R.id.tl_match_center;
            TabLayout tlMatchCenter = ViewBindings.findChildViewById(rootView, id);
            if (tlMatchCenter == null) {
                break missingId;
            }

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

            id = R.id.tv_away_team_tlc_compact;
            TextView tvAwayTeamTlcCompact = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTeamTlcCompact == null) {
                break missingId;
            }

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

            id = R.id.tv_home_team_tlc_compact;
            TextView tvHomeTeamTlcCompact = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTeamTlcCompact == null) {
                break missingId;
            }

            id = R.id.tv_kickoff;
            TextView tvKickoff = ViewBindings.findChildViewById(rootView, id);
            if (tvKickoff == null) {
                break missingId;
            }

            id = R.id.tv_playtime_label;
            TextView tvPlaytimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaytimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_post_match_label;
            TextView tvPostMatchLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPostMatchLabel == null) {
                break missingId;
            }

            id = R.id.tv_stadium_name;
            TextView tvStadiumName = ViewBindings.findChildViewById(rootView, id);
            if (tvStadiumName == null) {
                break missingId;
            }

            id = R.id.tv_vs_label;
            TextView tvVsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVsLabel == null) {
                break missingId;
            }

            id = R.id.v_away_team_box;
            View vAwayTeamBox = ViewBindings.findChildViewById(rootView, id);
            if (vAwayTeamBox == null) {
                break missingId;
            }

            id = R.id.v_home_team_box;
            View vHomeTeamBox = ViewBindings.findChildViewById(rootView, id);
            if (vHomeTeamBox == null) {
                break missingId;
            }

            // All lookups succeeded. The cast to View changes nothing, because rootView is already
            // declared as a View.
            return new MatchCenterViewBinding((View) rootView, cvPlaytimeIndicator, header,
                    binding_iBottomBar, ibMatchEvents, ibNotificationBell, ivAwayTeamLogo,
                    ivHomeTeamLogo, ivStadiumIcon, llBroadcasterContainer, pager, rvMatchEvents,
                    tlMatchCenter, tvAwayTeamScore, tvAwayTeamTlc, tvAwayTeamTlcCompact,
                    tvHomeTeamScore, tvHomeTeamTlc, tvHomeTeamTlcCompact, tvKickoff, tvPlaytimeLabel,
                    tvPostMatchLabel, tvStadiumName, tvVsLabel, vAwayTeamBox, vHomeTeamBox);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here rather than returning a binding, so every field of
        // a binding that is returned is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
