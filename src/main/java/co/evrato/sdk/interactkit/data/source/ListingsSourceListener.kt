/*
 * Callback that receives each listings update from a listings source as a Message.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.common.models.Message

interface ListingsSourceListener {
    fun didUpdateListings(message: Message)
}
