/*
 * Gives typed access to the views of the video clip list item layout so callers never call
 * findViewById themselves. Either inflate variant builds the view tree from
 * R.layout.item_video_clip and hands its root to bind. bind looks up sixteen descendants in a
 * fixed order and stores them, with the root, in one immutable instance. A layout that lacks any
 * of them makes bind throw instead of returning a partly filled binding.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemVideoClipBinding implements ViewBinding {
    /**
     * The LinearLayout given to bind. It is private, unlike the child view fields, so callers
     * reach it only through getRoot, for example to return it from a list adapter.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field from here on is a descendant of the root, found in bind by its matching
     * R.id. None can be null in a built instance, because bind throws before construction if any
     * lookup fails.
     */
    @NonNull
    public final ConstraintLayout goalLayout;

    @NonNull
    public final ImageView ivAwayLogo;

    @NonNull
    public final ImageView ivHomeLogo;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final LinearLayout llVideoData;

    @NonNull
    public final TextView tvAwayScore;

    @NonNull
    public final TextView tvAwayTlc;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvHomeScore;

    @NonNull
    public final TextView tvHomeTlc;

    @NonNull
    public final TextView tvMinuteOfPlay;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to create an instance, and every instance therefore holds
     * all seventeen views.
     */
    private ItemVideoClipBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout goalLayout, @NonNull ImageView ivAwayLogo,
            @NonNull ImageView ivHomeLogo, @NonNull ImageView ivPlay, @NonNull ImageView ivThumbnail,
            @NonNull LinearLayout llVideoData, @NonNull TextView tvAwayScore,
            @NonNull TextView tvAwayTlc, @NonNull TextView tvDate, @NonNull TextView tvDuration,
            @NonNull TextView tvHeader, @NonNull TextView tvHomeScore, @NonNull TextView tvHomeTlc,
            @NonNull TextView tvMinuteOfPlay, @NonNull TextView tvPlayerName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.goalLayout = goalLayout;
        this.ivAwayLogo = ivAwayLogo;
        this.ivHomeLogo = ivHomeLogo;
        this.ivPlay = ivPlay;
        this.ivThumbnail = ivThumbnail;
        this.llVideoData = llVideoData;
        this.tvAwayScore = tvAwayScore;
        this.tvAwayTlc = tvAwayTlc;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.tvHeader = tvHeader;
        this.tvHomeScore = tvHomeScore;
        this.tvHomeTlc = tvHomeTlc;
        this.tvMinuteOfPlay = tvMinuteOfPlay;
        this.tvPlayerName = tvPlayerName;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same LinearLayout on every call. The return type narrows ViewBinding's View, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the new row has no parent and its root layout
     * attributes are not turned into LayoutParams for any container.
     */
    @NonNull
    public static ItemVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, because LayoutInflater then returns the new root
     * rather than the parent, and bind needs that root. The parent only supplies LayoutParams;
     * attaching is done separately below.
     */
    @NonNull
    public static ItemVideoClipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_clip, parent, false);
        // A true attachToParent needs a non-null parent, since a null parent makes this addView
        // call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated copy of this layout, for example a recycled item view, and returns a
     * new binding for it.
     */
    @NonNull
    public static ItemVideoClipBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it still holds the id of the view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw at its end. Only a run
        // in which all sixteen lookups succeed reaches the return.
        missingId: {
            id = R.id.goal_layout;
            // findChildViewById searches below rootView, not rootView itself. The result is cast
            // to the variable's type, so a view of the wrong class under this id throws
            // ClassCastException rather than yielding null.
            ConstraintLayout goalLayout = ViewBindings.findChildViewById(rootView, id);
            if (goalLayout == null) {
                break missingId;
            }

            id = R.id.iv_away_logo;
            ImageView ivAwayLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAwayLogo == null) {
                break missingId;
            }

            id = R.id.iv_home_logo;
            ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeLogo == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.ll_video_data;
            LinearLayout llVideoData = ViewBindings.findChildViewById(rootView, id);
            if (llVideoData == null) {
                break missingId;
            }

            id = R.id.tv_away_score;
            TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayScore == null) {
                break missingId;
            }

            id = R.id.tv_away_tlc;
            TextView tvAwayTlc = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTlc == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_home_score;
            TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeScore == null) {
                break missingId;
            }

            id = R.id.tv_home_tlc;
            TextView tvHomeTlc = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTlc == null) {
                break missingId;
            }

            id = R.id.tv_minute_of_play;
            TextView tvMinuteOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteOfPlay == null) {
                break missingId;
            }

            id = R.id.tv_player_name;
            TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast runs only after every lookup has succeeded. A missing child is therefore
            // reported first, and a root that is not a LinearLayout fails here with
            // ClassCastException.
            return new ItemVideoClipBinding((LinearLayout) rootView, goalLayout, ivAwayLogo,
                    ivHomeLogo, ivPlay, ivThumbnail, llVideoData, tvAwayScore, tvAwayTlc, tvDate,
                    tvDuration, tvHeader, tvHomeScore, tvHomeTlc, tvMinuteOfPlay, tvPlayerName,
                    tvTitle);
        }
        // Turns the saved id into its full resource name, of the form package:id/entry. For
        // example, if goal_layout is present but iv_away_logo is absent, the name ends in
        // id/iv_away_logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
