/*
 * Receives a hook's name, event type and message as non-null strings.
 */
package app.renlera.sdk;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface RenleraHookCallback {
  void invoke(@NotNull String hookName, @NotNull String eventType, @NotNull String message);
}
