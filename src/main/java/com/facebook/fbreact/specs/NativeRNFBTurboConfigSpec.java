/*
 * Declares the contract for the native module registered as NativeRNFBTurboConfig, with a subclass
 * filling in each abstract call. Every call names the target app first. Nine settle a trailing
 * Promise, while onConfigUpdated and removeConfigUpdateRegistration return nothing to the caller.
 * getConstants passes on the subclass's constant map after, in debug or internal builds, checking
 * that it holds exactly fetchTimeout, lastFetchStatus, lastFetchTime, minimumFetchInterval and
 * values.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.build.ReactBuildConfig;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeRNFBTurboConfigSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeRNFBTurboConfig";

  public NativeRNFBTurboConfigSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void activate(String appName, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void ensureInitialized(String appName, Promise promise);

  /**
   * The second argument is a JavaScript number and so arrives as a double.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void fetch(String appName, double tssss, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void fetchAndActivate(String appName, Promise promise);

  /**
   * Void with no Promise, so neither a result nor an error reaches the caller through this call.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void onConfigUpdated(String appName);

  @ReactMethod
  @DoNotStrip
  public abstract void removeConfigUpdateRegistration(String appName);

  @ReactMethod
  @DoNotStrip
  public abstract void reset(String appName, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setConfigSettings(String appName, ReadableMap settings, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setCustomSignals(String appName, ReadableMap customSignals, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setDefaults(String appName, ReadableMap config, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setDefaultsFromResource(String appName, String resourceName, Promise promise);

  protected abstract Map<String, Object> getTypedExportedConstants();

  @Override
  @Nullable
  @DoNotStrip
  public final Map<String, Object> getConstants() {
    // Fetched once, so the same map is both checked and returned.
    final Map<String, Object> constants = getTypedExportedConstants();

    // Validate the constant keys only in debug and internal builds
    if (ReactBuildConfig.DEBUG || ReactBuildConfig.IS_INTERNAL_BUILD) {
      // Any key outside these five throws first; then any of the five that is absent throws. A map
      // lacking only values passes the first step and fails the second with {values}.
      Set<String> keys1 = new HashSet<>(Arrays.asList("fetchTimeout", "lastFetchStatus", "lastFetchTime", "minimumFetchInterval", "values"));
      Set<String> keys2 = new HashSet<>();

      // Copied, so the removals below leave the subclass's own map untouched.
      Set<String> keys3 = new HashSet<>(constants.keySet());

      keys3.removeAll(keys1);
      keys3.removeAll(keys2);

      if (!keys3.isEmpty()) {
        throw new IllegalStateException(
            String.format("Native Module Flow doesn't declare constants: %s", keys3));
      }

      keys1.removeAll(constants.keySet());

      if (!keys1.isEmpty()) {
        throw new IllegalStateException(
            String.format("Native Module doesn't fill in constants: %s", keys1));
      }
    }

    // With neither build flag set, the map is returned unchecked.
    return constants;
  }
}
