/*
 * Maps any exception to one of two prebuilt user messages and reports it along the way. Both
 * messages are read from string resources when the reporter is constructed, so the Context must
 * resolve them at that point. errorMessage is the null-tolerant entry point: it forwards to
 * getErrorMessage and turns any failure there into a logged null. getErrorMessage records the
 * exception to Crashlytics unless fromTests is set, logs it, and then classifies it by type.
 */
package com.ixlalia

import android.content.Context
import android.content.res.Resources

import com.ixlalia.account.model.UserAuthException
import com.ixlalia.firebase.FirebaseDataProvider
import com.ixlalia.ui.webview.WebFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

class DFLErrorReporter(val context: Context) {

    /**
     * A single shared instance is returned for every non-network case, so callers get the same
     * object each time.
     */
    val generalError = ErrorMessage(
        context.getString(com.ixlalia.ui.R.string.error_general_title),
        context.getString(com.ixlalia.ui.R.string.error_general_message),
        ErrorMessage.ErrorClass.GENERAL,
        "Exception/General Error"
    )

    val networkError = ErrorMessage(
        context.getString(com.ixlalia.ui.R.string.error_noNetwork_title),
        context.getString(com.ixlalia.ui.R.string.error_noNetwork_message),
        ErrorMessage.ErrorClass.NETWORK,
        "Exception/Connection Loss"
    )

    /**
     * A null throwable returns null without logging. If getErrorMessage itself throws, the failure
     * is logged under tag and null is returned, so callers must handle null in both cases.
     */
    fun errorMessage(tag: String, throwable: Throwable?, fromTests: Boolean = false): ErrorMessage? = throwable?.let {
        try {
            getErrorMessage(tag, it, fromTests)
        } catch (e: Throwable) {
            AppLogger.e(
                tag,
                "Error occurred! Resources is not ready! ${it.localizedMessage ?: "No exception given"} ${e.localizedMessage}"
            )
            null
        }
    }

    fun getErrorMessage(tag: String, throwable: Throwable, fromTests: Boolean = false): ErrorMessage {
        if (!fromTests) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

        AppLogger.e("DFLErrorMessageGen", "Processing exception: ${throwable.localizedMessage}")

        // Matching uses is-checks, so subclasses of the listed types land in the same branch. For
        // example, a SocketTimeoutException gives networkError, an HttpException gives
        // generalError, and an IllegalStateException falls to else.
        return when (throwable) {
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException,
            is FirebaseDataProvider.RealtimeDBOfflineException,
            is UserAuthException.NetworkError -> {
                networkError
            }
            is TypeCastException,
            is Resources.NotFoundException,
            is HttpException,
            is WebFragment.GeneralWebViewException -> {
                generalError
            }
            else -> {
                // Only unlisted types get this extra log under the caller's tag; both non-network
                // branches return the same generalError.
                AppLogger.e(tag, "Error occurred: ${throwable.localizedMessage ?: "Unexpected exception"}")
                generalError
            }
        }
    }

}
