/*
 * Action property with the value "Pause Click", used through the shared instance. Every PauseClick
 * equals every other, and hashCode returns one fixed constant to match.
 */
package analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PauseClick extends ActionProperty {
    @NonNull
    public static final PauseClick instance = new PauseClick();

    public PauseClick() {
        super("Pause Click");
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PauseClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -459647532;
    }

    @Override
    @NonNull
    public final String toString() {
        // Returns the class name, not the logged value "Pause Click".
        return "PauseClick";
    }

}
