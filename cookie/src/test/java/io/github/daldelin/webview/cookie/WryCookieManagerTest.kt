/*
 * Tests WebViewCookieManager against a real WryWebViewPanel shown in a Swing frame. The tests
 * cover setting, reading and removing cookies per URL, a manager with no panel, native failures
 * that are logged rather than thrown, and date formatting. Each test that shows a panel leaves its
 * frame in a field so the AfterTest hook can dispose it on the event thread.
 */
package io.github.daldelin.webview.cookie

import io.github.daldelin.webview.wry.CookieSameSite
import io.github.daldelin.webview.wry.WryWebViewPanel
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.swing.JFrame
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class WryCookieManagerTest {
    /**
     * Stays null in a test that shows no panel, such as the date-formatting test, so close() has
     * nothing to dispose.
     */
    private var frame: JFrame? = null

    /**
     * Making the frame visible makes the panel displayable, which is when it creates its web view.
     * invokeAndWait returns only after that is done, so the returned panel can be used at once.
     */
    private fun showPanel(): WryWebViewPanel {
        val panel = WryWebViewPanel("https://shop.example.com/")
        SwingUtilities.invokeAndWait {
            frame = JFrame().apply {
                add(panel)
                setSize(300, 200)
                isVisible = true
            }
        }
        return panel
    }

    @AfterTest
    fun close() = SwingUtilities.invokeAndWait { frame?.dispose() }

    @Test
    fun setsGetsAndRemovesThePanelsCookies() = runBlocking {
        val manager = WebViewCookieManager(showPanel())
        val url = "https://shop.example.com/cart"
        // Positional arguments: expires at 1_800_000_000_000 ms, not session-only, STRICT, secure,
        // HttpOnly, and maxAge 600 seconds.
        val session = Cookie("session", "abc", "example.com", "/", 1_800_000_000_000, false, CookieSameSite.STRICT, true, true, 600)
        val theme = Cookie("theme", "dark", "shop.example.com", "/cart", isSessionOnly = true)
        val other = Cookie("id", "7", "other.org", "/")
        manager.setCookie(url, session)
        manager.setCookie(url, theme)
        manager.setCookie("https://other.org/", other)
        // The test expects domain example.com to match the shop host and path /cart to match the
        // URL, while the other.org cookie stays out.
        assertEquals(listOf(session, theme), manager.getCookies(url))

        manager.removeCookies(url)
        assertEquals(emptyList(), manager.getCookies(url))
        // Removing by URL must leave cookies for other hosts in place; only removeAllCookies
        // clears those.
        assertEquals(listOf(other), manager.getCookies("https://other.org/"))
        manager.removeAllCookies()
        assertEquals(emptyList(), manager.getCookies("https://other.org/"))
    }

    @Test
    fun managerWithoutPanelDoesNothing() = runBlocking {
        val panel = showPanel()
        // A manager with no panel is expected to drop the set silently, return nothing and leave
        // the panel's native store untouched.
        val manager = WebViewCookieManager()
        manager.setCookie("https://shop.example.com/", Cookie("a", "1", "shop.example.com"))
        assertEquals(emptyList(), manager.getCookies("https://shop.example.com/"))
        assertEquals(emptyList(), panel.getCookiesForUrl("https://shop.example.com/"))
    }

    @Test
    fun nativeFailuresAreLoggedNotThrown() = runBlocking {
        val severe = mutableListOf<LogRecord>()
        val logger = Logger.getLogger("WryCookieManager")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) {
                if (record.level == Level.SEVERE) synchronized(severe) { severe += record }
            }
            override fun flush() = Unit
            override fun close() = Unit
        }
        logger.addHandler(handler)
        try {
            val manager = WebViewCookieManager(showPanel())
            // This string has no host, so the native calls fail; the manager must return an empty
            // list instead of throwing.
            assertEquals(emptyList(), manager.getCookies("no host here"))
            manager.removeCookies("no host here")
            // One SEVERE record is expected per failed call, getCookies first, and the list is
            // read under the same lock publish uses.
            assertEquals(2, synchronized(severe) { severe.size })
            assertTrue(severe[0].message.contains("getCookies failed"))
        } finally {
            // Removing the handler in finally keeps it from collecting records during later tests.
            logger.removeHandler(handler)
        }
    }

    @Test
    fun formatsExpirationDatesAsRfc1123() {
        // Epoch 0 is a Thursday. 1_000_000_000_000 ms is 10^9 seconds, which shows the argument is
        // in milliseconds.
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", getCookieExpirationDate(0))
        assertEquals("Sun, 09 Sep 2001 01:46:40 GMT", getCookieExpirationDate(1_000_000_000_000))
    }
}
