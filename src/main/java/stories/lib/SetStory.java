/*
 * An action that carries a story index. Two SetStory actions are equal exactly when their index
 * values match, and hashCode is derived from the index, so equal actions hash alike.
 */
package stories.lib;

public final class SetStory extends Action {
    /**
     * No range check is made; any int is stored as given.
     */
    public final int index;

    public SetStory(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SetStory && index == ((SetStory) obj).index;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public String toString() {
        return "SetStory(index=" + index + ")";
    }
}
