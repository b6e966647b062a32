package co.evrato.sdk.identifykit

import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.SignatureData

private fun SignatureData.toSignature(): Signature {
    return Signature(
        signature = signature,
        userId = userId,
        timeStamp = timeStamp
    )
}
