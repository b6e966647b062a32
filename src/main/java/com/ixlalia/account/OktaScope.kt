/*
 * Lists the scope strings and joins all of them into one space-separated value.
 */
package com.ixlalia.account

enum class OktaScope(val scope: String) {
    OPEN_ID("openid"),
    EMAIL("email"),
    PROFILE("profile"),
    OFFLINE_ACCESS("offline_access"),
    REMEMBER_ME("remember-me"),
    MANAGE_ACCOUNT("okta.myAccount.email.manage");

    companion object {
        /**
         * Joins in declaration order, starting "openid email profile".
         */
        val asQueryParams = OktaScope.entries.joinToString(" ") { it.scope }
    }
}
