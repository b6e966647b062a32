// Stand-in for the Evrato SDK's co.evrato.sdk.launcherkit.model.MessageResult (part of the Evrato SDK,
// not in this tree): the result values of a response payload (MessageKeys.result).
package co.evrato.sdk.launcherkit.model

@Suppress("ConstPropertyName")
object MessageResult {
    const val success = "success"
    const val failure = "failure"
}
