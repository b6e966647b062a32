// Stand-in for the Evrato SDK's co.evrato.sdk.launcherkit.model.MessageKeys (part of the Evrato SDK,
// not in this tree): the payload keys the bridge delegates read and write.
package co.evrato.sdk.launcherkit.model

@Suppress("ConstPropertyName")
object MessageKeys {
    const val key = "key"
    const val value = "value"
    const val width = "width"
    const val height = "height"
    const val message = "message"
    const val result = "result"
    const val data = "data"
    const val error = "error"
    const val credentials = "credentials"
    const val userData = "userData"
    const val signature = "signature"
}
