/*
 * Immutable record of channel, klass, timestamp and body, rendered by toString as slash-joined
 * fields.
 */
package co.evrato.sdk.common.models

import co.evrato.sdk.common.utils.Misc

class Message {
    constructor(channel: String, klass: String, body: String) {
        this.channel = channel
        this.klass = klass
        // This constructor stamps the creation time itself; the other keeps a caller-supplied
        // timestamp.
        timestamp = Misc.now()
        this.body = body
    }

    constructor(channel: String, klass: String, timestamp: Long, body: String) {
        this.channel = channel
        this.klass = klass
        this.timestamp = timestamp
        this.body = body
    }

    val channel: String
    val klass: String
    val timestamp: Long
    val body: String

    override fun toString(): String = "$channel/$klass/$timestamp/$body"
}
