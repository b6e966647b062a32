/*
 * True only when isVisible reads "true" and the display text is non-empty.
 */
package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty

internal val CloseButtonProperty.isDisplayable: Boolean
    get() = this.isVisible.toBoolean() &&
            this.fontProperty.displayText().isNullOrEmpty().not()
