/*
 * Message-only exception, recorded to crash reporting when a string key fails to resolve.
 */
package com.ixlalia.ui.view.util

class LokaliseStringResourceException(msg: String) : Exception(msg)
