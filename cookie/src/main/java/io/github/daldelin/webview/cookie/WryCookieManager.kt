package io.github.daldelin.webview.cookie

import io.github.daldelin.webview.util.KLogger
import io.github.daldelin.webview.wry.WryWebViewPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Concrete [CookieManager] backed by a [WryWebViewPanel]'s native cookie store.
 *
 * This manager operates on the cookie store of the WebView it is attached to
 * via [attach]. While no WebView is attached, all operations are no-ops and
 * [getCookies] returns an empty list.
 */
internal class WryCookieManager : CookieManager {
    /**
     * The WebView this manager is bound to. Volatile so the attach() call
     * is immediately visible to the IO dispatcher running the cookie commands.
     */
    @Volatile
    private var panel: WryWebViewPanel? = null

    /**
     * Each call replaces the previous panel, so the most recently attached WebView wins.
     */
    internal fun attach(panel: WryWebViewPanel) {
        this.panel = panel
    }

    override suspend fun setCookie(url: String, cookie: Cookie) {
        // The volatile field is read once into a local, so a concurrent attach cannot switch
        // panels partway through a call.
        val p = panel ?: return
        val native = cookie.toNativeCookie()
        withContext(Dispatchers.IO) {
            KLogger.d("WryCookieManager") { "setCookie url=$url name=${cookie.name}" }
            p.setCookie(native)
        }
    }

    override suspend fun getCookies(url: String): List<Cookie> {
        val p = panel ?: return emptyList()
        return withContext(Dispatchers.IO) {
            // A native failure is logged and becomes an empty list, which callers cannot tell
            // apart from "no cookies".
            runCatching {
                p.getCookiesForUrl(url).map { it.toCompatCookie() }
            }.onFailure {
                KLogger.e(it, "WryCookieManager") { "getCookies failed url=$url" }
            }.getOrNull().orEmpty()
        }
    }

    override suspend fun removeAllCookies() {
        val p = panel ?: return
        withContext(Dispatchers.IO) {
            // Failures are logged and swallowed, so the caller never sees an exception.
            runCatching { p.clearAllCookies() }
                .onFailure { KLogger.e(it, "WryCookieManager") { "removeAllCookies failed" } }
        }
    }

    override suspend fun removeCookies(url: String) {
        val p = panel ?: return
        withContext(Dispatchers.IO) {
            runCatching { p.clearCookiesForUrl(url) }
                .onFailure { KLogger.e(it, "WryCookieManager") { "removeCookies failed url=$url" } }
        }
    }
}
