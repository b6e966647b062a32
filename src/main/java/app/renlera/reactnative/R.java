package app.renlera.reactnative;

public final class R {
}
