// Stand-in for the consent SDK's OTVendorUtils (com.lansano.otpublishers headless SDK, public API not in the
// tree and not served): the vendor helpers an SDK instance hands to its vendor-list screen.
package com.lansano.otpublishers.headless.Public

class OTVendorUtils(val sdk: OTPublishersHeadlessSDK)
