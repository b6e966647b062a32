/*
 * Action property with the value "CTA Click", used through the shared instance. All CtaClick
 * objects are equal, and hashCode returns a constant so that it agrees with equals.
 */
package analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CtaClick extends ActionProperty {
    @NonNull
    public static final CtaClick instance = new CtaClick();

    public CtaClick() {
        super("CTA Click");
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CtaClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1562065530;
    }

    @Override
    @NonNull
    public final String toString() {
        // Differs from the logged value "CTA Click".
        return "CtaClick";
    }

}
