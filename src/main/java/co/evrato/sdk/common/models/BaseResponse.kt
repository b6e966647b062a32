/*
 * Contract for response models exposing an integer result and a string message.
 */
package co.evrato.sdk.common.models

interface BaseResponse {

    val result: Int

    val message: String

}
