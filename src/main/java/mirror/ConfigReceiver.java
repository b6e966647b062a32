/*
 * Forwards every broadcast it receives, whatever the intent's action, to the owning ScreenMirror's
 * configuration-change handler.
 */
package mirror;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConfigReceiver extends BroadcastReceiver {
  public final ScreenMirror owner;

  public ConfigReceiver(ScreenMirror owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    owner.handleConfigurationChange();
  }
}
