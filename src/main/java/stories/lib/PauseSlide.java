package stories.lib;

/**
 * The no-argument constructor marks the pause as made by the user; the int constructor does not.
 */
public final class PauseSlide extends Action {
    public final boolean isPausedByUser;

    public PauseSlide() {
        isPausedByUser = true;
    }

    /**
     * The int argument is ignored; only the choice of constructor sets the flag.
     */
    public PauseSlide(int i) {
        isPausedByUser = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests only on who paused, so a user pause never equals a non-user pause.
        return obj instanceof PauseSlide && isPausedByUser == ((PauseSlide) obj).isPausedByUser;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isPausedByUser);
    }

    @Override
    public String toString() {
        return "PauseSlide(isPausedByUser=" + isPausedByUser + ")";
    }
}
