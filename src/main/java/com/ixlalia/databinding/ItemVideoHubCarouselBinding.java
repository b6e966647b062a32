/*
 * Binds the video hub carousel item layout, a row with a title, an all-clips label and a
 * RecyclerView of videos. inflate builds R.layout.item_video_hub_carousel and passes the root to
 * bind. bind takes the root itself as the carousel container and looks up the three children.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemVideoHubCarouselBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as the private rootView field; bind takes it by casting the root, not
     * by a lookup.
     */
    @NonNull
    public final LinearLayout llVideoCarousel;

    @NonNull
    public final RecyclerView rvVideos;

    @NonNull
    public final TextView tvAllClips;

    @NonNull
    public final TextView tvTitle;

    private ItemVideoHubCarouselBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llVideoCarousel, @NonNull RecyclerView rvVideos,
            @NonNull TextView tvAllClips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llVideoCarousel = llVideoCarousel;
        this.rvVideos = rvVideos;
        this.tvAllClips = tvAllClips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoHubCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoHubCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the new row, not the parent;
        // attaching is done by addView when asked. A true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_video_hub_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoHubCarouselBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any missing child is reported.
            LinearLayout llVideoCarousel = (LinearLayout) rootView;
            id = R.id.rv_videos;
            // Lookups run in the order rv_videos, tv_all_clips, tv_title, and the first one found
            // absent is the one named in the exception.
            RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
            if (rvVideos == null) {
                break missingId;
            }

            id = R.id.tv_all_clips;
            TextView tvAllClips = ViewBindings.findChildViewById(rootView, id);
            if (tvAllClips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemVideoHubCarouselBinding((LinearLayout) rootView, llVideoCarousel,
                    rvVideos, tvAllClips, tvTitle);
        }
        // id still holds the failed lookup's id, so the message names that view, for example one
        // ending in id/tv_all_clips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
