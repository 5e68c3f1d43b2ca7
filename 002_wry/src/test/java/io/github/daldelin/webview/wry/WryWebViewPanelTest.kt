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
        assertTrue(panel.isLoading())
        panel.awaitLoaded()
        panel.loadHtml("<html><head><title>Local page</title></head><body/></html>")
        assertEquals("about:blank", panel.getUrl())
        assertEquals("Local page", panel.getTitle())
        panel.goBack()
        assertEquals("https://example.com/next", panel.getUrl())
        assertEquals("https://example.com/next", panel.getTitle())
        assertTrue(panel.canGoBack())
        assertTrue(panel.canGoForward())
        panel.goForward()
        assertEquals("Local page", panel.getTitle())
        assertFalse(panel.canGoForward())
    }

    @Test
    fun evaluatesJavaScriptAndDrainsIpcFromTheInitScript() {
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
        assertEquals("https://example.com/", panel.getUrl())
        panel.loadUrlWithHeaders("https://example.org/", mapOf("X-Test" to "1"))
        assertEquals("https://example.org/", panel.getUrl())
        assertEquals(listOf("https://example.com/", "https://ads.example.net/", "https://example.org/"), asked)
    }

    @Test
    fun nativeLogLinesReachTheWryLogger() {
        val lines = mutableListOf<String>()
        val logger = Logger.getLogger("wry")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) {
                synchronized(lines) { lines += record.message }
            }
            override fun flush() = Unit
            override fun close() = Unit
        }
        logger.level = Level.FINE
        logger.addHandler(handler)
        try {
            val panel = show(WryWebViewPanel("https://example.com/"))
            panel.loadUrl("https://example.com/logged")
            assertTrue(synchronized(lines) { lines.any { it.startsWith("load_url(") && it.contains("https://example.com/logged") } })
        } finally {
            logger.removeHandler(handler)
        }
    }
}
