/*
 * Holds a user response as an untyped key-value map, plus the result code and message from
 * BaseResponse.
 */
package co.evrato.sdk.common.models

import kotlinx.serialization.Serializable

@Serializable
class UserData(
    @Serializable(ResponseDataSerializer::class)
    val data: ResponseData,
    override val result: Int,
    override val message: String,
) : BaseResponse {

   override fun toString(): String {
        return "Data: {${data}}, result: $result, message $message"
    }
}
