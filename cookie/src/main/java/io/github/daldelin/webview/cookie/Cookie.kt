/*
 * Holds the public Cookie and maps it field by field to and from the native WebViewCookie. Only
 * two names change: expiresDate becomes expiresDateMs and maxAge becomes maxAgeSec, with the units
 * kept as they are. A round trip therefore gives back an equal cookie.
 */
package io.github.daldelin.webview.cookie

import io.github.daldelin.webview.wry.CookieSameSite
import io.github.daldelin.webview.wry.WebViewCookie

/**
 * A cookie. [expiresDate] is in milliseconds since the epoch, [maxAge] in seconds; a null field
 * is not set.
 */
data class Cookie(
    val name: String,
    val value: String,
    val domain: String? = null,
    val path: String? = null,
    val expiresDate: Long? = null,
    val isSessionOnly: Boolean = false,
    val sameSite: CookieSameSite? = null,
    val isSecure: Boolean? = null,
    val isHttpOnly: Boolean? = null,
    val maxAge: Long? = null,
)

/**
 * Named arguments keep this mapping right even though WebViewCookie puts maxAgeSec before sameSite
 * and Cookie does not.
 */
internal fun Cookie.toNativeCookie(): WebViewCookie = WebViewCookie(
    name = name,
    value = value,
    domain = domain,
    path = path,
    expiresDateMs = expiresDate,
    isSessionOnly = isSessionOnly,
    maxAgeSec = maxAge,
    sameSite = sameSite,
    isSecure = isSecure,
    isHttpOnly = isHttpOnly,
)

internal fun WebViewCookie.toCompatCookie(): Cookie = Cookie(
    name = name,
    value = value,
    domain = domain,
    path = path,
    expiresDate = expiresDateMs,
    isSessionOnly = isSessionOnly,
    sameSite = sameSite,
    isSecure = isSecure,
    isHttpOnly = isHttpOnly,
    maxAge = maxAgeSec,
)
