package io.github.daldelin.webview.cookie

/**
 * Manages the cookies of a web view. Each call suspends while the native cookie store works.
 */
interface CookieManager {
    /** Sets [cookie] for [url], replacing one of the same name, domain and path. */
    suspend fun setCookie(url: String, cookie: Cookie)

    /** The cookies that go with [url]. */
    suspend fun getCookies(url: String): List<Cookie>

    /** Removes every cookie. */
    suspend fun removeAllCookies()

    /** Removes the cookies that go with [url]. */
    suspend fun removeCookies(url: String)
}
