/*
 * Declares the contract that a native auth module must fulfil to be callable from JavaScript under
 * the name NativeRNFBTurboAuth, with each abstract method one call the script side can make and a
 * subclass supplying its body. Two methods are blocking synchronous calls that hand their value
 * straight back. The rest return void, and most of them take a Promise as the last argument,
 * through which the subclass reports the outcome later. Every call names the target app as its
 * first argument. getConstants wraps the subclass's constant map and, in debug or internal builds,
 * checks its keys against a fixed set before handing it out.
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

public abstract class NativeRNFBTurboAuthSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * Name React Native registers this module under; getName returns it unchanged, so the script
   * side must ask for exactly this string.
   */
  public static final String NAME = "NativeRNFBTurboAuth";

  /**
   * Only passes the context to the base class; subclasses reach it from there.
   */
  public NativeRNFBTurboAuthSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * Blocking synchronous, so the JavaScript caller waits and receives the boolean as the return
   * value instead of through a Promise; a slow body stalls the caller for that whole time.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean isSignInWithEmailLink(String appName, String emailLink);

  /**
   * Also synchronous: the String goes straight back to the caller, so any waiting done inside the
   * body holds the caller up too.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String generateQrCodeUrl(
      String appName, String secretKey, String accountName, String issuer);

  /**
   * No Promise and a void return, so the caller gets no result and no error back from this call;
   * the same holds for the other three listener calls below.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void addAuthStateListener(String appName);

  @ReactMethod
  @DoNotStrip
  public abstract void addIdTokenListener(String appName);

  @ReactMethod
  @DoNotStrip
  public abstract void removeAuthStateListener(String appName);

  @ReactMethod
  @DoNotStrip
  public abstract void removeIdTokenListener(String appName);

  /**
   * From here on, a method with a trailing Promise must settle it, by resolving or rejecting, or
   * the script-side call never completes.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void applyActionCode(String appName, String code, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void checkActionCode(String appName, String code, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void confirmPasswordReset(
      String appName, String code, String newPassword, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void confirmationResultConfirm(
      String appName, String verificationCode, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void createUserWithEmailAndPassword(
      String appName, String email, String password, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void fetchSignInMethodsForEmail(String appName, String email, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void forceRecaptchaFlowForTesting(
      String appName, boolean forceRecaptchaFlow, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getCustomAuthDomain(String appName, Promise promise);

  /**
   * forceRefresh arrives as a plain boolean, and the caller's choice is passed through to the
   * subclass untouched.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getIdToken(String appName, boolean forceRefresh, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getIdTokenResult(String appName, boolean forceRefresh, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getSession(String appName, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void revokeToken(String appName, String authorizationCode, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setAppVerificationDisabledForTesting(
      String appName, boolean disabled, Promise promise);

  /**
   * tenantId is marked nullable, so an implementation has to accept null here as well as a string.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setTenantId(String appName, @Nullable String tenantId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setAutoRetrievedSmsCodeForPhoneNumber(
      String appName, String verificationId, String code, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void verifyPasswordResetCode(String appName, String code, Promise promise);

  /**
   * Takes no Promise, so nothing comes back through this call itself. forceResendingToken is a
   * double because JavaScript numbers cross the bridge as doubles, so a whole number such as 3
   * arrives as 3.0.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void verifyPhoneNumber(
      String appName,
      String phoneNumber,
      String autoVerifyTimeoutId,
      double forceResendingToken,
      boolean requestKey);

  @ReactMethod
  @DoNotStrip
  public abstract void deleteUser(String appName, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void linkWithCredential(
      String appName,
      String providerId,
      String authToken,
      String authSecret,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void linkWithProvider(String appName, ReadableMap provider, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void reauthenticateWithCredential(
      String appName,
      String providerId,
      String authToken,
      String authSecret,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void reauthenticateWithProvider(
      String appName, ReadableMap provider, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void reload(String appName, Promise promise);

  /**
   * actionCodeSettings is nullable here and in sendPasswordResetEmail, so a null map must be
   * handled.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void sendEmailVerification(
      String appName, @Nullable ReadableMap actionCodeSettings, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sendPasswordResetEmail(
      String appName, String email, @Nullable ReadableMap actionCodeSettings, Promise promise);

  /**
   * Unlike the two calls above, actionCodeSettings here carries no nullable mark.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void sendSignInLinkToEmail(
      String appName, String email, ReadableMap actionCodeSettings, Promise promise);

  /**
   * Void with no Promise, yet code may be null, so an implementation must accept a null value.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setLanguageCode(String appName, @Nullable String code);

  @ReactMethod
  @DoNotStrip
  public abstract void signInAnonymously(String appName, Promise promise);

  /**
   * Only additionalArgs is nullable; the provider id, token and secret all carry no nullable mark.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void signInWithCredential(
      String appName,
      String providerId,
      String authToken,
      String authSecret,
      @Nullable ReadableMap additionalArgs,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void signInWithCustomToken(String appName, String token, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void signInWithEmailAndPassword(
      String appName, String email, String password, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void signInWithEmailLink(
      String appName, String email, String emailLink, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void signInWithPhoneNumber(
      String appName, String phoneNumber, boolean forceResend, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void signInWithProvider(String appName, ReadableMap provider, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void signOut(String appName, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void unlink(String appName, String providerId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void updateEmail(String appName, String newEmail, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void updatePassword(String appName, String newPassword, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void updatePhoneNumber(
      String appName,
      String verificationId,
      String authToken,
      String authSecret,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void updateProfile(String appName, ReadableMap props, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void useUserAccessGroup(String appName, String userAccessGroup, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void finalizeMultiFactorEnrollment(
      String appName,
      String verificationId,
      String code,
      @Nullable String displayName,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void finalizeTotpEnrollment(
      String appName,
      String code,
      String sessionId,
      @Nullable String displayName,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void generateTotpSecret(String appName, String promiseId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void resolveMultiFactorSignIn(
      String appName,
      String code,
      String hintId,
      String resolverId,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void resolveTotpSignIn(
      String appName, String oneTimeCode, String hintUid, String resolverId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void unenrollMultiFactor(String appName, String enrollmentId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void verifyBeforeUpdateEmail(
      String appName,
      String newEmail,
      @Nullable ReadableMap actionCodeSettings,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void verifyPhoneNumberForMultiFactor(
      String appName, String phoneNumber, String assertionResolverId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void verifyPhoneNumberWithMultiFactorInfo(
      String appName, String phoneNumber, String phoneInfoOptionsRawJson, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void configureAuthDomain(String appName);

  /**
   * Returns nothing to the caller; the third argument arrives as a double, like every JavaScript
   * number.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void useEmulator(String appName, String origin, double connectionOptionsJSON);

  @ReactMethod
  @DoNotStrip
  public abstract void openInOtpApp(String appName, String applicationId, String providerId);

  @ReactMethod
  @DoNotStrip
  public abstract void useDeviceLanguage(String appName);

  /**
   * Source of the constant map; getConstants calls it on each call and checks the result, so the
   * map must hold exactly the keys APP_LANGUAGE and APP_USER.
   */
  protected abstract Map<String, Object> getTypedExportedConstants();

  /**
   * Final, so a subclass cannot bypass the key check; it can only change what
   * getTypedExportedConstants returns.
   */
  @Override
  @Nullable
  @DoNotStrip
  public final Map<String, Object> getConstants() {
    // Fetched once, so the same map is both checked and returned.
    final Map<String, Object> constants = getTypedExportedConstants();

    // Validate the constant keys only in debug and internal builds
    if (ReactBuildConfig.DEBUG || ReactBuildConfig.IS_INTERNAL_BUILD) {
      // keys1 holds the required keys and keys2 the optional ones, which are empty here. keys1 is
      // shrunk in place later, which is why it is copied into a HashSet: the fixed-size list from
      // Arrays.asList would throw on removeAll.
      Set<String> keys1 = new HashSet<>(Arrays.asList("APP_LANGUAGE", "APP_USER"));
      Set<String> keys2 = new HashSet<>();

      // Copy of the key set, so the removals below cannot delete entries from the subclass's map
      // through its live keySet view.
      Set<String> keys3 = new HashSet<>(constants.keySet());

      // After both removals, keys3 holds only keys that are neither required nor optional. For
      // example, a map with APP_LANGUAGE, APP_USER and EXTRA leaves {EXTRA}, and the check below
      // throws.
      keys3.removeAll(keys1);
      keys3.removeAll(keys2);

      if (!keys3.isEmpty()) {
        throw new IllegalStateException(
            String.format("Native Module Flow doesn't declare constants: %s", keys3));
      }

      // Removing every present key leaves the required keys that are missing. A map with only
      // APP_LANGUAGE leaves {APP_USER}, and this throws. Extra keys are checked first, so a map
      // with both faults reports its extras.
      keys1.removeAll(constants.keySet());

      if (!keys1.isEmpty()) {
        throw new IllegalStateException(
            String.format("Native Module doesn't fill in constants: %s", keys1));
      }
    }

    // With both flags off, the map is returned with no check at all, whatever keys it holds.
    return constants;
  }
}
