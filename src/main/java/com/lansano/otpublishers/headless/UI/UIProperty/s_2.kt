package com.lansano.otpublishers.headless.UI.UIProperty

/** Obfuscated global UI settings of the vendor-detail screen: [a] underline links. */
class s_2(@JvmField val a: Boolean)
