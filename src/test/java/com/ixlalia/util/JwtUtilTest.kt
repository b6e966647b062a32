/*
 * Tests JwtUtil.decode on tokens built in the test. Each segment is Base64-encoded in the URL-safe
 * alphabet without padding or line wraps, and the decoded header, payload and signature are
 * compared with the text that went in.
 */
package com.ixlalia.util

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.ixlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JwtUtilTest {

    private fun segment(json: String) =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    @Test
    fun decodesSignedAndUnsignedTokens() {
        val header = """{"alg":"RS256"}"""
        val payload = """{"sub":"00u1","exp":1767225600}"""

        // Three dot-separated segments: header, payload and signature.
        val signed = JwtUtil.decode("${segment(header)}.${segment(payload)}.${segment("sig")}")
        assertEquals(header, signed.jsonHeader)
        assertEquals(payload, signed.jsonPayload)
        assertEquals("sig", signed.jsonSignature)

        // An empty segment after the last dot decodes to a null signature, while the payload still
        // decodes.
        val unsigned = JwtUtil.decode("${segment(header)}.${segment(payload)}.")
        assertEquals(payload, unsigned.jsonPayload)
        assertNull(unsigned.jsonSignature)
    }

    /**
     * A single segment with no dot is expected to throw UnknownJwtTokenSizeException.
     */
    @Test(expected = UnknownJwtTokenSizeException::class)
    fun rejectsATokenWithoutPayload() {
        JwtUtil.decode(segment("""{"alg":"none"}"""))
    }

    @Test
    fun appResourcesAreLoaded() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Checks that the app's string resources are available under Robolectric.
        assertEquals("Bundesliga", context.getString(R.string.app_name))
    }
}
