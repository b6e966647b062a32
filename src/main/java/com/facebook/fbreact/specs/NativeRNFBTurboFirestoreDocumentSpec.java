/*
 * Declares the single-document calls of the native module registered as
 * NativeRNFBTurboFirestoreDocument, for a subclass to implement. Each call names the app and the
 * database first. Apart from the batch and off-snapshot calls, a document path comes next. Reads
 * and writes settle a trailing Promise, while the two snapshot calls take a numeric listener id
 * and return nothing to the caller.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeRNFBTurboFirestoreDocumentSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeRNFBTurboFirestoreDocument";

  public NativeRNFBTurboFirestoreDocumentSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * Takes an array of writes instead of a single path.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void documentBatch(String appName, String databaseId, ReadableArray writes, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void documentDelete(String appName, String databaseId, String path, Promise promise);

  /**
   * options is nullable, so a get without options must be handled.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void documentGet(String appName, String databaseId, String path, @Nullable ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void documentOffSnapshot(String appName, String databaseId, double listenerId);

  @ReactMethod
  @DoNotStrip
  public abstract void documentOnSnapshot(String appName, String databaseId, String path, double listenerId, ReadableMap options);

  /**
   * Neither data nor options is nullable here, unlike options in documentGet.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void documentSet(String appName, String databaseId, String path, ReadableMap data, ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void documentUpdate(String appName, String databaseId, String path, ReadableMap data, Promise promise);
}
