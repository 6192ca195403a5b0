/*
 * Holds the web addresses for the terms, support, about, contact, privacy policy and registration
 * pages as compile-time constants read by name.
 */
package com.zalteno.util

object Constants {
    const val TERM_URL = "https://streamvista.example/terms-of-use"
    const val SUPPORT_URL = "https://streamvista.example/support"
    const val ABOUT_URL = "https://streamvista.example/about"
    const val CONTACT_URL = "https://streamvista.example/contact"
    const val PRIVACY_POLICY = "https://streamvista.example/privacy-policy"
    /**
     * Registration uses a different host from the other pages.
     */
    const val REGISTER_URL = "https://streamvista-app.example/register"
}
