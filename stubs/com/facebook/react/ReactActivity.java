// Stand-in for React Native's ReactActivity (com.facebook.react:react-android, not used: its JavaScript
// runtime and renderer need native libraries that cannot load under Robolectric). A plain
// AppCompatActivity: it sets no content view of its own, so a subclass hosts ordinary Android views and
// fragments; its delegate (see ReactActivityDelegate) runs no JavaScript. Written in Java because the
// Kotlin subclass overrides getMainComponentName() and also reads it as the property mainComponentName.
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class ReactActivity extends AppCompatActivity {

  private @Nullable ReactActivityDelegate delegate;

  /** Name of the JavaScript component that the activity would render; none here. */
  protected @Nullable String getMainComponentName() {
    return null;
  }

  /** Builds the delegate; subclasses return their own (e.g. a DefaultReactActivityDelegate). */
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  /** The delegate, created on first use (not in the constructor, before the activity is attached). */
  protected final ReactActivityDelegate getReactActivityDelegate() {
    if (delegate == null) {
      delegate = createReactActivityDelegate();
    }
    return delegate;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getReactActivityDelegate().onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    getReactActivityDelegate().onResume();
  }

  @Override
  protected void onPause() {
    getReactActivityDelegate().onPause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    getReactActivityDelegate().onDestroy();
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    if (!getReactActivityDelegate().onNewIntent(intent)) {
      super.onNewIntent(intent);
    }
  }

  /** The platform's back behaviour (fragment back stack through the OnBackPressedDispatcher, then finish). */
  @SuppressWarnings("deprecation")
  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}
