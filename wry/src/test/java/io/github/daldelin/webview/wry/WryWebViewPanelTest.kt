/*
 * Tests a Swing panel around a native webview by showing it in a real JFrame, then checking
 * navigation, history, script results, IPC messages, navigation vetoes and native log output.
 * Every test first passes its panel through show, which records the frame in a shared list that
 * close disposes after each test. Tests that inspect native calls run inside nativeLog, which
 * captures records sent to the "wry" logger, and then poll those lines with awaitLine.
 */
package io.github.daldelin.webview.wry

import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.swing.JFrame
import javax.swing.SwingUtilities
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class WryWebViewPanelTest {
    private val frames = mutableListOf<JFrame>()

    /**
     * Runs on the event thread and waits, so the panel is already inside a visible frame when the
     * test continues.
     */
    private fun show(panel: WryWebViewPanel): WryWebViewPanel {
        SwingUtilities.invokeAndWait {
            frames += JFrame().apply {
                add(panel)
                setSize(400, 300)
                isVisible = true
            }
        }
        return panel
    }

    /**
     * Polls every 10 ms and fails through check once 5 seconds pass without isLoading turning
     * false.
     */
    private fun WryWebViewPanel.awaitLoaded() {
        val deadline = System.currentTimeMillis() + 5_000
        while (isLoading()) {
            check(System.currentTimeMillis() < deadline) { "the page did not finish loading" }
            Thread.sleep(10)
        }
    }

    @AfterTest
    fun close() = SwingUtilities.invokeAndWait { frames.forEach { it.dispose() } }

    @Test
    fun createsNavigatesAndMovesInHistory() {
        val panel = show(WryWebViewPanel("https://example.com/start"))
        panel.loadUrl("https://example.com/next")
        // Loading is expected to be true as soon as loadUrl returns, before any wait.
        assertTrue(panel.isLoading())
        panel.awaitLoaded()
        panel.loadHtml("<html><head><title>Local page</title></head><body/></html>")
        // HTML loaded from a string should report about:blank as its URL, while the title comes
        // from the markup.
        assertEquals("about:blank", panel.getUrl())
        assertEquals("Local page", panel.getTitle())
        panel.goBack()
        assertEquals("https://example.com/next", panel.getUrl())
        // Going back, the page's title is expected to fall back to its URL.
        assertEquals("https://example.com/next", panel.getTitle())
        assertTrue(panel.canGoBack())
        assertTrue(panel.canGoForward())
        panel.goForward()
        assertEquals("Local page", panel.getTitle())
        assertFalse(panel.canGoForward())
    }

    @Test
    fun evaluatesJavaScriptAndDrainsIpcFromTheInitScript() {
        // The init script is expected to run on each page load, so the start page and the loadHtml
        // page each post one "loaded" message.
        val panel = show(WryWebViewPanel("https://example.com/", initScript = "window.ipc.postMessage('loaded')"))
        panel.awaitLoaded()
        panel.loadHtml("<title>Scripted</title>")
        panel.awaitLoaded()
        val results = mutableListOf<String>()
        panel.evaluateJavaScript("document.title", object : JavaScriptCallback {
            override fun onResult(result: String) {
                results += result
            }
        })
        // This is checked right after the call, so the callback must run before evaluateJavaScript
        // returns; the result is JSON text, hence the quotes.
        assertEquals(listOf("\"Scripted\""), results)
        assertEquals(listOf("loaded", "loaded"), panel.drainIpcMessages())
    }

    @Test
    fun navigationHandlerDecidesAndHeadersLoad() {
        val asked = mutableListOf<String>()
        val panel = show(WryWebViewPanel("https://example.com/", navigationHandler = object : NavigationHandler {
            override fun handleNavigation(url: String): Boolean {
                asked += url
                return !url.startsWith("https://ads.")
            }
        }))
        panel.loadUrl("https://ads.example.net/")
        // A veto from the handler leaves the current URL unchanged.
        assertEquals("https://example.com/", panel.getUrl())
        panel.loadUrlWithHeaders("https://example.org/", mapOf("X-Test" to "1"))
        assertEquals("https://example.org/", panel.getUrl())
        // The first entry shows the handler is also asked about the URL given to the constructor.
        assertEquals(listOf("https://example.com/", "https://ads.example.net/", "https://example.org/"), asked)
    }

    // Collects the native log lines that reach the "wry" logger while block runs.
    private fun nativeLog(block: (MutableList<String>) -> Unit) {
        val lines = java.util.Collections.synchronizedList(mutableListOf<String>())
        val logger = Logger.getLogger("wry")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) {
                lines += record.message
            }
            override fun flush() = Unit
            override fun close() = Unit
        }
        // FINE lets records at that level pass the logger to the handler.
        logger.level = Level.FINE
        logger.addHandler(handler)
        try {
            block(lines)
        } finally {
            logger.removeHandler(handler)
        }
    }

    private fun awaitLine(lines: List<String>, prefix: String, suffix: () -> String = { "" }): String {
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            // Searching a synchronized list needs its lock held; suffix is called again on each
            // poll, so it reads the panel's current size.
            synchronized(lines) { lines.firstOrNull { it.startsWith(prefix) && it.endsWith(suffix()) } }?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no native log line $prefix…${suffix()} in $lines" }
            Thread.sleep(10)
        }
    }

    @Test
    fun nativeLogLinesReachTheWryLogger() = nativeLog { lines ->
        val panel = show(WryWebViewPanel("https://example.com/"))
        panel.loadUrl("https://example.com/logged")
        awaitLine(lines, "load_url(") { ", https://example.com/logged)" }
    }

    @Test
    fun followsResizesAndIsDestroyedWhenRemoved() = nativeLog { lines ->
        val panel = show(WryWebViewPanel("https://example.com/"))
        SwingUtilities.invokeAndWait { frames.last().apply { setSize(640, 480) }.validate() }
        // Expects the native bounds to be set at 0, 0 with the panel's new width and height.
        awaitLine(lines, "set_bounds(") { ", 0, 0, ${panel.width}, ${panel.height})" }
        // Disposing the frame removes the panel, which should then destroy the native webview.
        SwingUtilities.invokeAndWait { frames.last().dispose() }
        awaitLine(lines, "destroy_webview(")
    }

    @Test
    fun focusesAndOpensAndClosesDevTools() = nativeLog { lines ->
        val panel = show(WryWebViewPanel("https://example.com/", devTools = true))
        panel.focus()
        panel.openDevTools()
        panel.closeDevTools()
        // Keeps only the three call names, so the assertion checks just their order.
        val calls = lines.map { it.substringBefore('(') }.filter { it in setOf("focus", "open_dev_tools", "close_dev_tools") }
        assertEquals(listOf("focus", "open_dev_tools", "close_dev_tools"), calls)
    }
}
