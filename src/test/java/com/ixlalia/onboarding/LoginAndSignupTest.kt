package com.ixlalia.onboarding

import com.ixlalia.LoginProvider
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.account.UserFlow
import com.ixlalia.account.model.Token
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.persistence.Persistence
import com.ixlalia.ui.WindowMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginAndSignupTest {

    private fun OnboardingApp.accountArgs() = requireNotNull(navController.currentBackStackEntry?.arguments)

    @Test
    fun aProviderOrEmailOpensTheAccountFlowAndASignedInUserReturnsHome() = OnboardingApp().use { app ->
        val persistence = GlobalContext.get().get<Persistence>()
        persistence.setLoginMandatory(true)
        persistence.storeIdpId("Google SSO")
        assertTrue(app.mainModel.isLoginRequired())
        app.fromHome(MainNavGraphDirections.globalActionToLoginFragment(WindowMode.CUSTOM_SIGNUP_NO_BACK_NAV))
        assertEquals(R.id.loginFragment, app.destination)

        app.click(R.id.tv_cta_facebook)
        assertEquals(R.id.accountFragment, app.destination)
        assertEquals(UserFlow.SSO, app.accountArgs().get("userFlow"))
        assertEquals(LoginProvider.FACEBOOK.value, app.accountArgs().getString("idpId"))
        app.back()

        app.click(R.id.tv_signup_or_login_link)
        assertEquals(R.id.signupFragment, app.destination)
        app.click(R.id.tv_cta_mail)
        assertEquals(R.id.accountFragment, app.destination)
        assertEquals(UserFlow.SIGNUP, app.accountArgs().get("userFlow"))
        assertNull(persistence.getIdpId())

        // the account web flow signs the user in and closes
        GlobalContext.get().get<EncryptedPersistence>().storeToken(Token("Bearer", 3600, "", "access", "refresh"))
        app.back()
        assertEquals(R.id.rootHomeFragment, app.destination)
    }
}
