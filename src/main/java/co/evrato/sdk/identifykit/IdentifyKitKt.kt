/*
 * Maps SignatureData onto a Signature by copying the signature, user id and timestamp from its
 * getters.
 */
package co.evrato.sdk.identifykit

import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.SignatureData

internal fun SignatureData.toSignature(): Signature {
    return Signature(
        signature = getSignature(),
        userId = getUserId(),
        timestamp = getTimeStamp()
    )
}
