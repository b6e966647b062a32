/*
 * Declares the instance-wide calls of the native module registered as NativeRNFBTurboFirestore,
 * each abstract for a subclass to supply. Every call except setLogLevel names the app and the
 * database first. Eight settle a trailing Promise. addSnapshotsInSync, removeSnapshotsInSync,
 * setLogLevel and useEmulator return nothing to the caller.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeRNFBTurboFirestoreSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeRNFBTurboFirestore";

  public NativeRNFBTurboFirestoreSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * Void with no Promise, and the listener id is a double, as all JavaScript numbers are on this
   * bridge.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void addSnapshotsInSync(String appName, String databaseId, double listenerId);

  @ReactMethod
  @DoNotStrip
  public abstract void clearPersistence(String appName, String databaseId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void disableNetwork(String appName, String databaseId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void enableNetwork(String appName, String databaseId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void loadBundle(String appName, String databaseId, String bundle, Promise promise);

  /**
   * action arrives as a double, so a whole-number value such as 1 comes in as 1.0.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void persistenceCacheIndexManager(String appName, String databaseId, double action, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void removeSnapshotsInSync(String appName, String databaseId, double listenerId);

  /**
   * The only call here that takes no app or database name.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setLogLevel(String loglevel);

  @ReactMethod
  @DoNotStrip
  public abstract void settings(String appName, String databaseId, ReadableMap settings, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void terminate(String appName, String databaseId, Promise promise);

  /**
   * Returns nothing to the caller; the last argument arrives as a double.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void useEmulator(String appName, String databaseId, String _origin, double _options);

  @ReactMethod
  @DoNotStrip
  public abstract void waitForPendingWrites(String appName, String databaseId, Promise promise);
}
