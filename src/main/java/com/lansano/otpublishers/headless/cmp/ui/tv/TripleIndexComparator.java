/*
 * Sorts kotlin Triple objects ascending by their first component, which must be an Integer.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleIndexComparator<T> implements Comparator {
    @Override
    public final int compare(final Object a, final Object b) {
        // compareValues puts a null first component before any number; other types throw
        // ClassCastException.
        return ComparisonsKt.compareValues((Integer) ((Triple) a).getFirst(), (Integer) ((Triple) b).getFirst());
    }
}
