package com.lansano.otpublishers.headless.gpp.templates

/** Puts two GPP template fields into [fields]. */
object GppTemplateHelper {

    @JvmStatic
    fun putFieldPair(first: Int, fields: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
        fields[firstKey] = first
        fields[secondKey] = second
    }
}
