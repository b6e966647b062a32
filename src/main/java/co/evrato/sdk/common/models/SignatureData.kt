/*
 * Wraps a signature response and reads its fields from the loosely typed data map by key.
 */
package co.evrato.sdk.common.models

import kotlinx.serialization.Serializable

@Serializable
internal class SignatureData(
    @Serializable(ResponseDataSerializer::class)
    val data: ResponseData,
    override val result: Int,
    override val message: String,
) : BaseResponse {

    fun getSignature(): String {
        // The cast throws if the key is missing or its value is not a String.
        return data.get("signature") as String
    }

    fun getTimeStamp(): Long {
        // A missing or non-numeric timeStamp gives 0, and any Number is narrowed to Long.
        return (data.get("timeStamp") as? Number)?.toLong() ?: 0
    }

    fun getUserId(): String {
        return data.get("userId") as String
    }

    override fun toString(): String {
        return "Data: {${data}}, result: $result, message $message"
    }
}
