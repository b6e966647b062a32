/*
 * Binds the large spacer row layout, whose only bound view is its ConstraintLayout root. inflate
 * builds R.layout.large_spacer_row and passes it to bind, which does no child lookups at all.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class LargeSpacerRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself under a second name; it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout spacer;

    private LargeSpacerRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout spacer) {
        this.rootView = rootView;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LargeSpacerRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeSpacerRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the new row comes back; it is added to parent
        // afterwards only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.large_spacer_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LargeSpacerRowBinding bind(@NonNull View rootView) {
        // With no child lookups, the only ways bind can fail are this null check, which throws
        // NullPointerException with the message "rootView", and a root that is not a
        // ConstraintLayout, which throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout spacer = (ConstraintLayout) rootView;

        return new LargeSpacerRowBinding((ConstraintLayout) rootView, spacer);
    }
}
