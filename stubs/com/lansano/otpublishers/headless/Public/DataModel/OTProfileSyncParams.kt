// Stand-in for the consent SDK's profile-sync parameters (com.lansano.otpublishers headless SDK, public API
// not in the tree and not served): the data subject whose consent profile is synced.
package com.lansano.otpublishers.headless.Public.DataModel

class OTProfileSyncParams(
    private val syncProfile: String? = null,
    private val syncProfileAuth: String? = null,
    private val identifier: String? = null,
    private val identifierType: String? = null
) {
    fun getSyncProfile(): String? = syncProfile

    fun getSyncProfileAuth(): String? = syncProfileAuth

    fun getIdentifier(): String? = identifier

    fun getIdentifierType(): String? = identifierType
}
