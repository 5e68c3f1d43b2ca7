package io.github.daldelin.webview.wry

/**
 * A cookie as the native cookie store keeps it. The field order is the order on the wire.
 */
data class WebViewCookie (
    var name: String,
    var value: String,
    var domain: String?,
    var path: String?,
    var expiresDateMs: Long?,
    var isSessionOnly: Boolean,
    var maxAgeSec: Long?,
    var sameSite: CookieSameSite?,
    var isSecure: Boolean?,
    var isHttpOnly: Boolean?
) {
    companion object
}
