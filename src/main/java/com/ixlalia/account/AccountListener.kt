package com.ixlalia.account

/**
 * Interface listening to events inside AccountPages.
 */
interface AccountListener {
  /**
   * Start the login with an existing user by using email.
   */
  fun onStartEmailLogin()

  /**
   * Start the sign up via email.
   */
  fun onStartEmailSignUp()

  /**
   * Start the social login with a specific idp.
   * @param idpId The idp to use for login.
   */
  fun onStartSocialLogin(idpId: String)

  /**
   * Start the social sign up with a specific idp.
   * @param idpId The idp to use for sign up.
   */
  fun onStartSocialSignup(idpId: String)

  /**
   * Open the overview of the sign up flow.
   */
  fun openSignupSelection()

  /**
   * Start the logout of the current user.
   */
  fun onStartLogout()

  /**
   * Open the overview of the login flow.
   */
  fun openLoginSelection(backNavigationAllowed: Boolean = true)
}
