/*
 * Binds the recommendations title layout: a ConstraintLayout root holding a single TextView.
 * inflate builds R.layout.layout_recommendations_title and passes its root to bind, which finds
 * the title or throws.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class LayoutRecommendationsTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found in bind by R.id.recommendations_title below the root; it is never the root itself.
     */
    @NonNull
    public final TextView recommendationsTitle;

    private LayoutRecommendationsTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView recommendationsTitle) {
        this.rootView = rootView;
        this.recommendationsTitle = recommendationsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecommendationsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecommendationsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the new root comes back for bind; it is added to
        // parent afterwards only when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_recommendations_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecommendationsTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, the only view the exception can name is recommendations_title.
            id = R.id.recommendations_title;
            TextView recommendationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendationsTitle == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a missing title is reported before a root that
            // is not a ConstraintLayout fails with ClassCastException.
            return new LayoutRecommendationsTitleBinding((ConstraintLayout) rootView,
                    recommendationsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
