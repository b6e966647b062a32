/*
 * Points the old models-package error name at the common error type.
 */
package co.evrato.sdk.core.models

@Deprecated("Use co.evrato.sdk.common.EvratoSdkError")
typealias EvratoSdkError = co.evrato.sdk.common.EvratoSdkError
