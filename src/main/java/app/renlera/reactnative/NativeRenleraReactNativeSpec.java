/*
 * Declares the JavaScript-facing contract of the RenleraReactNative module as an abstract bridge
 * module that is also marked as a TurboModule. A concrete subclass supplies every method. Each
 * method is annotated as a React method, so the bridge exposes it to JavaScript under the name
 * that getName returns. Each method takes a Promise last, which the implementation settles to hand
 * the outcome back to the JavaScript caller. Arguments marked Nullable arrive as null when
 * JavaScript leaves them out.
 */
package app.renlera.reactnative;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeRenleraReactNativeSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * JavaScript looks the module up by this exact string, so renaming it breaks every JavaScript
   * call site.
   */
  public static final String NAME = "RenleraReactNative";

  public NativeRenleraReactNativeSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * DoNotStrip keeps each method through code shrinking, because the bridge reaches it only by
   * name. channelId is required, and every other setup argument may be null.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void initSdk(String channelId, @Nullable String userId, @Nullable ReadableMap config, @Nullable ReadableMap identity, @Nullable ReadableMap properties, @Nullable String screenName, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void trackEvent(String eventName, @Nullable ReadableMap properties, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void trackScreen(String screenName, @Nullable ReadableMap properties, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setIdentity(String userId, @Nullable ReadableMap properties, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void resetIdentity(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setProperties(@Nullable ReadableMap properties, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void closeSdk(Promise promise);

  /**
   * startMessage and startSurvey take the same argument list. The flags are boxed Booleans so
   * JavaScript can pass null for an absent value instead of a forced false.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void startMessage(String messageId, @Nullable Boolean allowMultiple, @Nullable ReadableMap hiddenFields, @Nullable Boolean ignoreStatus, @Nullable ReadableMap hooks, @Nullable String language, @Nullable String distributionId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void startSurvey(String surveyId, @Nullable Boolean allowMultiple, @Nullable ReadableMap hiddenFields, @Nullable Boolean ignoreStatus, @Nullable ReadableMap hooks, @Nullable String language, @Nullable String distributionId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void closeMessage(@Nullable String messageId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void closeSurvey(@Nullable String surveyId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getIdentity(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void handleDeepLink(String url, Promise promise);

  /**
   * hookId and params are the only map-bearing arguments here declared without Nullable.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void onHookResult(String hookId, ReadableMap params, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void debug(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void debugTargeting(Promise promise);

  /**
   * type may be null but groupId may not. unassignGroup takes the same arguments in the same
   * order.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void assignGroup(@Nullable String type, String groupId, @Nullable ReadableMap properties, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void unassignGroup(@Nullable String type, String groupId, @Nullable ReadableMap properties, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sessionReplayStart(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sessionReplayStop(Promise promise);
}
