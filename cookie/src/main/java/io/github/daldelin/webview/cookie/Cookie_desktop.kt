package io.github.daldelin.webview.cookie

import io.github.daldelin.webview.wry.WryWebViewPanel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * @suppress
 */
fun getCookieExpirationDate(expiresDate: Long): String {
    // Locale.US and GMT give English day and month names and a "GMT" suffix; for example, 0 ms
    // formats as "Thu, 01 Jan 1970 00:00:00 GMT".
    val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    return dateFormat.format(Date(expiresDate))
}

/**
 * JVM Desktop → wry's per-WebView cookie store. Returns a [WryCookieManager]
 * that resolves through the most recently attached [WryWebViewPanel].
 */
public fun WebViewCookieManager(): CookieManager = WryCookieManager()

/**
 * JVM Desktop → the cookie store of [panel]'s web view: a [WryCookieManager] attached to it.
 */
public fun WebViewCookieManager(panel: WryWebViewPanel): CookieManager = WryCookieManager().apply { attach(panel) }
