/*
 * Declares the collection and query calls of the native module registered as
 * NativeRNFBTurboFirestoreCollection, each one abstract for a subclass to fill in. Every call
 * names the app and the database first. Six of the eight then pass a query as five positional
 * parts: two strings, two arrays and a map, always in that order. Calls that hand back results
 * settle a trailing Promise, while the three snapshot calls take a numeric listener id and return
 * nothing.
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

public abstract class NativeRNFBTurboFirestoreCollectionSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeRNFBTurboFirestoreCollection";

  public NativeRNFBTurboFirestoreCollectionSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void aggregateQuery(String appName, String databaseId, String query1, String query2, ReadableArray query3, ReadableArray query4, ReadableMap query5, ReadableArray aggregations, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void collectionCount(String appName, String databaseId, String query1, String query2, ReadableArray query3, ReadableArray query4, ReadableMap query5, Promise promise);

  /**
   * options is nullable here and in namedQueryGet, so a missing map must be accepted.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void collectionGet(String appName, String databaseId, String query1, String query2, ReadableArray query3, ReadableArray query4, ReadableMap query5, @Nullable ReadableMap options, Promise promise);

  /**
   * Takes only the listener id and no query; the id is a double because JavaScript numbers cross
   * the bridge as doubles.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void collectionOffSnapshot(String appName, String databaseId, double listenerId);

  /**
   * No Promise, so nothing returns through this call, and options carries no nullable mark, unlike
   * in collectionGet.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void collectionOnSnapshot(String appName, String databaseId, String query1, String query2, ReadableArray query3, ReadableArray query4, ReadableMap query5, double listenerId, ReadableMap options);

  @ReactMethod
  @DoNotStrip
  public abstract void namedQueryGet(String appName, String databaseId, String query1, String query2, ReadableArray query3, ReadableArray query4, ReadableMap query5, @Nullable ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void namedQueryOnSnapshot(String appName, String databaseId, String query1, String query2, ReadableArray query3, ReadableArray query4, ReadableMap query5, double listenerId, ReadableMap options);

  /**
   * Takes one map in place of the five query parts the other calls use.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void pipelineExecute(String appName, String databaseId, ReadableMap query1, @Nullable ReadableMap options, Promise promise);
}
