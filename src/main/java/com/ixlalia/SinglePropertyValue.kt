/*
 * Keeps fixed strings as compile-time constants: one product name and four screen names for login
 * and sign-up steps.
 */
package com.ixlalia

object SinglePropertyValue {

    const val PRODUCT_NAME = "App BL"

    const val SCREEN_NAME_FAVORITE_CLUB_SELECTION = "Sign Up Favorite Club Selection"
    const val SCREEN_NAME_FOLLOWED_CLUB_SELECTION = "Sign Up Follow Club Selection"
    const val SCREEN_NAME_LOGIN_METHOD_SELECTION = "Login Method Selection"
    const val SCREEN_NAME_SIGN_UP_METHOD_SELECTION = "Sign Up Method Selection"
}
