/*
 * Action property with the value "Close Click", used through the shared instance. Every CloseClick
 * equals every other, and hashCode returns one fixed constant to match.
 */
package analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CloseClick extends ActionProperty {
    @NonNull
    public static final CloseClick instance = new CloseClick();

    public CloseClick() {
        super("Close Click");
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CloseClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1820938002;
    }

    @Override
    @NonNull
    public final String toString() {
        // Returns the class name, not the logged value "Close Click".
        return "CloseClick";
    }

}
