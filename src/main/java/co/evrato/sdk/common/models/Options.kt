/*
 * Holds connection settings, given either as a project URL or as a host plus project UUID. The
 * host getter strips a leading scheme, so validation, equality and hashing all see the bare host.
 */
package co.evrato.sdk.common.models

import java.net.URL

class Options {
    var projectURL: URL? = null
    var host = ""
        get(): String {
            var modifiedHost = field
            if (field.startsWith("//")) {
                modifiedHost = field.replace("//", "")
            } else if (field.startsWith("http://")) {
                modifiedHost = field.replace("http://", "")
            } else if (field.startsWith("https://")) {
                modifiedHost = field.replace("https://", "")
            }
            return modifiedHost
        }
    var projectUUID = ""

    // option injection
    constructor()

    // remote url injection
    constructor(projectURL: URL) : this() {
        this.projectURL = projectURL
    }

    // credentials injection
    constructor(host: String, projectUUID: String) : this() {
        this.host = host
        this.projectUUID = projectUUID
        projectURL = null
        if (!areValid) {
            throw RuntimeException("Evrato SDK has not been configured properly")
        }
    }

    val areValid: Boolean
        get() = host.length > 0 && projectUUID.length > 0

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is Options && host == other.host && projectUUID == other.projectUUID
        }
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + projectUUID.hashCode()
        return result
    }

    companion object
}
