/*
 * Exercises NativeBindings directly, without Swing. Every web view a test creates is recorded and
 * destroyed after the test. The tests check that cookies cross the boundary unchanged, that errors
 * lift into their variants, that JavaScript results reach the callback and release its handle,
 * that a navigation handler can refuse a load or make it fail, that IPC messages drain in order
 * and only once, and that lifting refuses leftover bytes.
 */
package io.github.daldelin.webview.wry

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class NativeBindingsTest {
    private val created = mutableListOf<ULong>()

    /**
     * Every web view is created through this helper and added to created, so AfterTest destroys
     * each one even when an assertion fails.
     */
    private fun webview(url: String = "https://example.com/", initScript: String? = null, navHandler: NavigationHandler? = null): ULong =
        NativeBindings.createWebview(
            1UL, 800, 600, url, "agent", null, true, false, Rgba(255u, 255u, 255u, 255u), initScript,
            true, false, true, false, false, true, navHandler,
        ).also { created += it }

    @AfterTest
    fun destroy() = created.forEach { NativeBindings.destroyWebview(it) }

    @Test
    fun cookiesCrossTheBoundaryIntact() {
        val id = webview()
        // Non-ASCII characters make the UTF-8 byte length differ from the character count, and
        // every optional field is set.
        val full = WebViewCookie("sid", "välue ✓", ".example.com", "/app", 1_700_000_000_000, false, 3600, CookieSameSite.LAX, true, false)
        val bare = WebViewCookie("plain", "v", null, null, null, true, null, null, null, null)
        NativeBindings.setCookie(id, full)
        NativeBindings.setCookie(id, bare)
        // The test expects the bare cookie back with domain example.com filled in and every other
        // field of both cookies unchanged.
        assertEquals(listOf(full, bare.copy(domain = "example.com")), NativeBindings.getCookies(id))
    }

    @Test
    fun errorsLiftIntoTheirVariants() {
        // 4242 was never created, and the variant carries the handle it was given in v1.
        val notFound = assertFailsWith<WebViewException.WebViewNotFound> { NativeBindings.getUrl(4242UL) }
        assertEquals(4242UL, notFound.v1)
        assertFailsWith<WebViewException.InvalidWindowHandle> {
            // A window handle of 0 is refused as InvalidWindowHandle before any web view exists.
            createWebview(0UL, 1, 1, "https://example.com/", null, null, false, false, Rgba(0u, 0u, 0u, 0u), null, false, false, false, false, false, false, null)
        }
    }

    @Test
    fun javaScriptResultReachesTheCallbackAndItsHandleIsFreed() {
        val id = webview()
        NativeBindings.loadHtml(id, "<html><head><title>Hello \"you\"</title></head></html>")
        val results = mutableListOf<String>()
        NativeBindings.evaluateJavaScript(id, "document.title;", object : JavaScriptCallback {
            override fun onResult(result: String) {
                results += result
            }
        })
        // Results arrive JSON-encoded, so the title comes back quoted with its inner quotes
        // escaped. The callback has already run by the time evaluateJavaScript returns.
        assertEquals(listOf("\"Hello \\\"you\\\"\""), results)
        // An empty map shows Rust freed the callback's handle after its single result.
        assertEquals(0, FfiConverterTypeJavaScriptCallback.handleMap.size)
    }

    @Test
    fun navigationHandlerRefusesAndItsFailureSurfaces() {
        val refusing = webview(navHandler = object : NavigationHandler {
            override fun handleNavigation(url: String) = !url.contains("blocked")
        })
        NativeBindings.loadUrl(refusing, "https://blocked.example/")
        // A refused load leaves the web view on its starting URL.
        assertEquals("https://example.com/", NativeBindings.getUrl(refusing))

        val throwing = webview(navHandler = object : NavigationHandler {
            override fun handleNavigation(url: String) = if (url.contains("boom")) throw IllegalStateException("no way") else true
        })
        // An exception from the handler surfaces as WryException, with the Kotlin message inside
        // v1.
        val failure = assertFailsWith<WebViewException.WryException> { NativeBindings.loadUrl(throwing, "https://boom.example/") }
        assertTrue(failure.v1.contains("no way"))
        assertEquals("https://example.com/", NativeBindings.getUrl(throwing))
    }

    @Test
    fun ipcMessagesDrainInOrderAndOnce() {
        val id = webview(initScript = "window.ipc.postMessage(\"ready\")")
        // Pumping first lets the init script's message arrive before "second".
        NativeBindings.pumpGtkEvents()
        NativeBindings.evaluateJavaScript(id, "window.ipc.postMessage('second')", object : JavaScriptCallback {
            override fun onResult(result: String) = Unit
        })
        assertEquals(listOf("ready", "second"), NativeBindings.drainIpcMessages(id))
        // Draining empties the queue, so a second drain returns nothing.
        assertEquals(emptyList(), NativeBindings.drainIpcMessages(id))
    }

    @Test
    fun liftRefusesBytesLeftOver() {
        val buffer = FfiConverterSequenceString.lower(listOf("a"))
        // The test expects that reading the list's bytes as an optional string leaves some unread,
        // which liftFromRustBuffer turns into a RuntimeException.
        assertFailsWith<RuntimeException> { FfiConverterOptionalString.lift(buffer) }
    }
}
