/*
 * Decides whether a view is kept out of capture or has its text masked. Explicit marks are view
 * tags set by markNoCapture and markSensitive, or exact content-description literals; isSensitive
 * then tries heuristics on password input types, the content description and the resource entry
 * name. All of these are tested with one shared case-insensitive matcher, and its results are
 * cached per view id.
 */
package app.rendering

import android.text.InputType
import android.util.SparseBooleanArray
import android.view.View
import android.widget.EditText

import app.renlera.sdk.R

import java.util.regex.Matcher
import java.util.regex.Pattern

object SensitiveViewUtils {

    fun markNoCapture(view: View) {
        view.setTag(R.id.renlera_no_capture_tag, true)
    }

    fun markSensitive(view: View) {
        view.setTag(R.id.renlera_sensitive_tag, true)
    }

    fun isNoCapture(view: View): Boolean {
      // Only a tag equal to Boolean true counts, and a description must equal one of the literals
      // exactly.
      return view.getTag(R.id.renlera_no_capture_tag) == true
          || matchesLiteral(view.contentDescription, "renlera-no-capture")
          || matchesLiteral(view.contentDescription, "renleraNoCapture")
    }

    fun isSensitive(view: View): Boolean {
        // Explicit marks are checked before any heuristic, so a marked view returns true without
        // touching the caches.
        if (view.getTag(R.id.renlera_sensitive_tag) == true) {
            return true
        }

        if (matchesLiteral(view.contentDescription, "renlera-mask-text")) {
            return true
        }

        if (matchesLiteral(view.contentDescription, "renleraMaskText")) {
            return true
        }


      if (resourceCheckEnabled) {
        // Heuristic detection based on input type / resource id / content description

        // EditText
        if (view is EditText) {
          val inputType = view.inputType
          val variation = inputType and InputType.TYPE_MASK_VARIATION
          // Masking with TYPE_MASK_VARIATION keeps only the variation bits: TYPE_CLASS_TEXT |
          // TYPE_TEXT_VARIATION_PASSWORD is 0x81, masked to 0x80. The number case also checks the
          // class because TYPE_NUMBER_VARIATION_PASSWORD shares 0x10 with TYPE_TEXT_VARIATION_URI.
          if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
            || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            || ((inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
              && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD)
          ) {
            return true
          }
        }

        // android:contentDescription contains any hints
        val contentDescription = view.contentDescription
        // find() searches anywhere and ignores case, so "Enter Password" here or an entry name
        // like card_number_input below both match.
        if (contentDescription != null && sensitivePattern.reset(contentDescription).find()) {
          return true
        }

        // Check View resource name contains any hints
        val viewId = view.id
        val index = idMatchCache.indexOfKey(viewId)
        val sensitive: Boolean
        // Both outcomes are cached, so an id whose name had no hint is not looked up again.
        if (index >= 0) {
          // reuse cached result (which may be true or false)
          sensitive = idMatchCache.valueAt(index)
        } else {
          // compute
          var name: String? = null
          // Only positive ids with a non-zero top byte, the package part of resource ids, are
          // looked up.
          if (viewId != View.NO_ID && viewId > 0 && (viewId ushr 24) != 0) {
            var n = resourceNameCache[viewId]
            if (n == null) {
              try {
                // A missing resource throws, which is caught and recorded as null.
                n = view.resources?.getResourceEntryName(viewId)
              } catch (_: Throwable) {
                n = null
              }
              resourceNameCache[viewId] = n
            }
            name = n
          }
          sensitive = (name != null && sensitivePattern.reset(name).find())
          idMatchCache.put(viewId, sensitive)
        }
        if (sensitive) {
          return true
        }

      }


      view.contentDescription
      return false
    }

    // Exact comparison of a char sequence with a literal
    fun matchesLiteral(sequence: CharSequence?, literal: String): Boolean {
        // Unequal lengths return early, which skips the toString copy of non-String sequences.
        if (sequence == null || sequence.length != literal.length) return false
        if (sequence is String) return sequence == literal
        return sequence.toString() == literal
    }

    // Precompiled matcher, reset for each input
    val sensitivePattern: Matcher =
        Pattern.compile(
            "(?i)(password|passwd|pwd|cvv|cvc|ssn|card[ _-]?number|secret|pin|otp|token|auth|credit)"
        ).matcher("")

    init {
        HashSet<Any>()
    }

    // Enables the heuristic checks in isSensitive
    val resourceCheckEnabled: Boolean = true

    // Caches for resource-name lookups and their match results
    val resourceNameCache: HashMap<Int, String?> = HashMap(128)
    /**
     * Keyed by view id; View.NO_ID (-1) is stored too, always as false.
     */
    val idMatchCache: SparseBooleanArray = SparseBooleanArray(128)
}
