/*
 * Pairs a b_2 path type with the remote URL it belongs to.
 */
package com.braze.triggers.utils

import com.braze.triggers.enums.b_2

data class RemotePath(val pathType: b_2, val remoteUrl: String)
