/*
 * Builds a log line with the uploaded event count and byte total.
 */
package com.amplitude

internal class UploadLogMessage(val events: ArrayList<*>, val result: HttpResponse) : Function0<String> {
    override fun invoke(): String {
        return "Uploaded ${events.size} rrweb events, ${result.bytesUploaded} bytes uploaded."
    }
}
