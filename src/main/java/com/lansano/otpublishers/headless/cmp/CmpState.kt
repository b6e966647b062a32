package com.lansano.otpublishers.headless.cmp

/** The CMP-flow flag under the name the GPP template computers read. */
object CmpState {
    const val isCmpMode = CmpConfig.isCmpMode
}
