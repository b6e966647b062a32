/*
 * Horizontal linear layout that, whenever RecyclerView checks a child's layout params, resizes
 * each child so itemsPerPage children and their gaps fill the width inside the side padding, and
 * gives each child a start margin of spacing.
 */
package com.ixlalia.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSplitLayoutManager extends LinearLayoutManager {
    private final int itemsPerPage;
    private final int spacing;
    private final int sidePadding;

    public HorizontalSplitLayoutManager(Context context, int itemsPerPage, int spacing, int sidePadding) {
        super(context, RecyclerView.HORIZONTAL, false);
        this.itemsPerPage = itemsPerPage;
        this.spacing = spacing;
        this.sidePadding = sidePadding;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        int availableWidth = getWidth() - sidePadding * 2;
        int totalSpacing = spacing * (itemsPerPage - 1);
        // With width 1000, sidePadding 20, spacing 10 and 3 per page: (960 - 20) / 3 = 313.33,
        // truncated to 313 below.
        float itemW = (float) (availableWidth - totalSpacing) / itemsPerPage;
        if (lp != null) {
            lp.width = (int) itemW;
        }
        if (lp != null) {
            lp.setMarginStart(spacing);
        }
        return lp != null;
    }
}
