/*
 * A shared analytics property with key "button_target" and value "Article". Since equals accepts
 * any ArticleButtonTarget, copies made with the implicit public constructor still equal the shared
 * instance.
 */
package analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalia.analytics.EventProperty;

public final class ArticleButtonTarget implements EventProperty {
    @NonNull
    public static final ArticleButtonTarget instance = new ArticleButtonTarget();

    @Override
    @Nullable
    public final String getValue() {
        return "Article";
    }

    @Override
    @NonNull
    public final String getKey() {
        return "button_target";
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ArticleButtonTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, because all instances are equal.
        return 1361194817;
    }

    @Override
    @NonNull
    public final String toString() {
        // Returns the same text as getValue.
        return "Article";
    }

}
