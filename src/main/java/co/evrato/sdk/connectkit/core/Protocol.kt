/*
 * Defines shared protocol constants: a version number and, under KLASS, the string identifiers of
 * message kinds such as login with its ok and fail replies, ping, auth and end.
 */
package co.evrato.sdk.connectkit.core

object Protocol {

    const val VERSION: Int = 8

    object KLASS {
        const val LOGIN: String = "login"
        const val LOGIN_OK: String = "login_ok"
        const val LOGIN_FAIL: String = "login_fail"
        const val PING: String = "ping"
        const val AVG_COUNTER: String = "avgcounter"
        const val AUTH: String = "auth"
        const val AUTH_R: String = "authr"
        const val AUTH_OK: String = "authok"
        const val SUB: String = "sub"
        const val UNSUB: String = "unsub"
        const val END: String = "end"
    }

}
