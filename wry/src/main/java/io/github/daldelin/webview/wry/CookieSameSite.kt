package io.github.daldelin.webview.wry

/**
 * A cookie's SameSite attribute; on the wire each entry is its ordinal plus one.
 */
enum class CookieSameSite {
    STRICT,
    LAX,
    NONE;

    companion object
}
