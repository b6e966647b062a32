/*
 * Builds a log line with the referenced file's path and size, read only when invoked.
 */
package com.amplitude

import java.io.File
import kotlin.jvm.internal.Ref

internal class FileWriteMessage(val fileRef: Ref.ObjectRef<File>) : Function0<String> {
    override fun invoke(): String {
        return "Wrote to file: ${fileRef.element.path} size=${fileRef.element.length()}"
    }
}
