/*
 * Wraps one native web view in an AWT Canvas. addNotify creates it from the constructor options
 * and the canvas's native component ID, stores the returned handle, and starts a Swing timer that
 * pumps native events. removeNotify reverses those steps. Every public method goes through
 * handle(), so a call before the panel is displayable, or after it is removed, throws
 * IllegalStateException. Size changes are forwarded as bounds at the origin.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Native
import com.sun.jna.Platform
import io.github.daldelin.webview.util.KLogger
import java.awt.Canvas
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import javax.swing.Timer

/**
 * A heavyweight AWT component that hosts one native web view in its own native window. The web
 * view is created with these options when the panel becomes displayable, follows its size, and is
 * destroyed when the panel is removed. Until then the web view calls below throw.
 */
class WryWebViewPanel(
    private val url: String = "about:blank",
    private val userAgent: String? = null,
    private val dataDirectory: String? = null,
    private val zoom: Boolean = true,
    private val transparent: Boolean = false,
    private val backgroundColor: Rgba = Rgba(255u, 255u, 255u, 255u),
    private val initScript: String? = null,
    private val clipboard: Boolean = true,
    private val devTools: Boolean = false,
    private val navigationGestures: Boolean = true,
    private val incognito: Boolean = false,
    private val autoplay: Boolean = false,
    private val focused: Boolean = true,
    private val navigationHandler: NavigationHandler? = null,
) : Canvas() {
    /**
     * Written on the event thread but read by callers on any thread, such as the example's main
     * thread, so it is volatile; null means no live web view.
     */
    @Volatile
    private var webview: ULong? = null

    // Native events are pumped on the event thread while the web view lives, so loads complete.
    private val pump = Timer(PUMP_INTERVAL_MS) {
        // On platforms other than Linux and Windows no branch matches, and the timer ticks without
        // doing anything.
        when {
            Platform.isLinux() -> NativeBindings.pumpGtkEvents()
            Platform.isWindows() -> NativeBindings.pumpWindowsEvents()
        }
    }

    init {
        addComponentListener(object : ComponentAdapter() {
            override fun componentResized(e: ComponentEvent) {
                // A resize before creation or after destruction is skipped; the web view always
                // fills the canvas from (0, 0).
                webview?.let { NativeBindings.setBounds(it, 0, 0, width, height) }
            }
        })
    }

    override fun addNotify() {
        super.addNotify()
        // Reading the lazy property runs its initializer at most once per JVM, and the
        // synchronized lazy keeps two panels created at the same time from installing the logger
        // twice.
        nativeLogging
        // The native component ID exists only after super.addNotify, which is why creation waits
        // until here. width and height are whatever the canvas has now, and the resize listener
        // corrects them later.
        webview = NativeBindings.createWebview(
            Native.getComponentID(this).toULong(), width, height, url, userAgent, dataDirectory, zoom,
            transparent, backgroundColor, initScript, clipboard, devTools, navigationGestures,
            incognito, autoplay, focused, navigationHandler,
        )
        // The pump starts only once a handle is stored.
        pump.start()
    }

    override fun removeNotify() {
        // The web view is destroyed while the canvas's native window still exists, since
        // super.removeNotify runs last; clearing the handle makes later calls throw.
        pump.stop()
        webview?.let { NativeBindings.destroyWebview(it) }
        webview = null
        super.removeNotify()
    }

    private fun handle(): ULong = checkNotNull(webview) { "the web view is not created: the panel is not displayable" }

    fun loadUrl(url: String) = NativeBindings.loadUrl(handle(), url)

    fun loadUrlWithHeaders(url: String, additionalHttpHeaders: Map<String, String>) =
        NativeBindings.loadUrlWithHeaders(handle(), url, additionalHttpHeaders)

    fun loadHtml(html: String) = NativeBindings.loadHtml(handle(), html)

    fun goBack() = NativeBindings.goBack(handle())

    fun goForward() = NativeBindings.goForward(handle())

    fun reload() = NativeBindings.reload(handle())

    fun stopLoading() = NativeBindings.stopLoading(handle())

    fun evaluateJavaScript(script: String, callback: JavaScriptCallback) =
        NativeBindings.evaluateJavaScript(handle(), script, callback)

    fun getUrl(): String = NativeBindings.getUrl(handle())

    fun isLoading(): Boolean = NativeBindings.isLoading(handle())

    fun getTitle(): String = NativeBindings.getTitle(handle())

    fun canGoBack(): Boolean = NativeBindings.canGoBack(handle())

    fun canGoForward(): Boolean = NativeBindings.canGoForward(handle())

    fun drainIpcMessages(): List<String> = NativeBindings.drainIpcMessages(handle())

    fun getCookiesForUrl(url: String): List<WebViewCookie> = NativeBindings.getCookiesForUrl(handle(), url)

    fun clearCookiesForUrl(url: String) = NativeBindings.clearCookiesForUrl(handle(), url)

    fun clearAllCookies() = NativeBindings.clearAllCookies(handle())

    fun setCookie(cookie: WebViewCookie) = NativeBindings.setCookie(handle(), cookie)

    fun focus() = NativeBindings.focus(handle())

    fun openDevTools() = NativeBindings.openDevTools(handle())

    fun closeDevTools() = NativeBindings.closeDevTools(handle())

    private companion object {
        // 16 ms gives about 60 pumps per second.
        const val PUMP_INTERVAL_MS = 16

        // Set once, before the first web view is created: native log lines go to the "wry" logger.
        val nativeLogging: Unit by lazy {
            // Native lines are logged at FINE through KLogger.d, so they are only built and shown
            // when the "wry" logger allows FINE.
            setNativeLogger(object : NativeLogger {
                override fun handleLog(data: String) = KLogger.d("wry") { data }
            })
            setLogEnabled(true)
        }
    }
}
