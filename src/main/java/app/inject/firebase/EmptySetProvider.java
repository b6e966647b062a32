/*
 * Implements a Firebase Provider whose get returns the immutable empty set from
 * Collections.emptySet on every call.
 */
package app.inject.firebase;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements Provider<Set<Object>> {

    @Override
    public final Set<Object> get() {
        return Collections.emptySet();
    }

}
