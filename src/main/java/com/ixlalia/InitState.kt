/*
 * Pairs a main initialization flag with a privacy-provider state in one immutable value.
 */
package com.ixlalia

import com.ixlalia.privacy.provider.OneTrustState

data class InitState(val mainInitialized: Boolean, val oneTrust: OneTrustState)
