/*
 * Sorts ClickableSpan objects by where each starts in the Spannable given at construction,
 * earliest first.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.style.ClickableSpan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SpanStartComparator<T> implements Comparator {
    public final Spannable spannable;
    public SpanStartComparator(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        // A span not attached to this spannable starts at -1, so it sorts ahead of every attached
        // span.
        return ComparisonsKt.compareValues(this.spannable.getSpanStart((ClickableSpan) a), this.spannable.getSpanStart((ClickableSpan) b));
    }
}
