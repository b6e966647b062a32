/*
 * Runs a JavaScript snippet and hands its string result back.
 */
package co.evrato.sdk.launcherkit.comm

interface JSEvaluator {
    fun evaluateJavascript(jsFunction: String, response: (String) -> Unit)
}
