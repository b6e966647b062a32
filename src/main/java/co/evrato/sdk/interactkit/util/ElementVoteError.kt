/*
 * Wraps an ErrorType in a Throwable whose message is that type's text.
 */
package co.evrato.sdk.interactkit.util

class ElementVoteError(val errorType: ErrorType): Throwable(errorType.message)
