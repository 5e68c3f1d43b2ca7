/*
 * Groups the generated package-level native functions behind one object, so callers reach them as
 * NativeBindings members. Nearly every method takes a ULong handle first, passes its arguments on
 * in the same order, and returns whatever the generated function returns. loadUrlWithHeaders is
 * the only one that reshapes its input. Several query methods declare WebViewException through
 * @Throws so that Java callers see it in their signatures.
 */
package io.github.daldelin.webview.wry

/**
 * Thin wrapper around the UniFFI-generated package-level functions,
 * grouping the native calls under a single object for callers.
 */
internal object NativeBindings {
    /**
     * Passes all seventeen arguments by position, so the parameter order here must match the
     * generated function exactly. Because neighbors such as zoom and transparent, or clipboard
     * through focused, share the Boolean type, a swapped pair would still compile. The ULong
     * result is handed back unchanged.
     */
    fun createWebview(
        handle: ULong,
        width: Int,
        height: Int,
        url: String,
        userAgent: String?,
        dataDirectory: String?,
        zoom: Boolean,
        transparent: Boolean,
        backgroundColor: Rgba,
        initScript: String?,
        clipboard: Boolean,
        devTools: Boolean,
        navigationGestures: Boolean,
        incognito: Boolean,
        autoplay: Boolean,
        focused: Boolean,
        navHandler: NavigationHandler?,
    ): ULong = io.github.daldelin.webview.wry.createWebview(
        handle, width, height, url, userAgent, dataDirectory, zoom,
        transparent, backgroundColor, initScript, clipboard, devTools, navigationGestures,
        incognito, autoplay, focused, navHandler,
    )

    /**
     * The four Ints are forwarded in x, y, width, height order, with no range check here.
     */
    fun setBounds(handle: ULong, x: Int, y: Int, width: Int, height: Int) =
        io.github.daldelin.webview.wry.setBounds(handle, x, y, width, height)

    fun loadUrl(handle: ULong, url: String) = io.github.daldelin.webview.wry.loadUrl(handle, url)

    fun loadUrlWithHeaders(handle: ULong, url: String, additionalHttpHeaders: Map<String, String>) {
        // Turns each map entry into an HttpHeader, keeping the map's iteration order; for example,
        // mapOf("Accept" to "text/html") becomes one HttpHeader("Accept", "text/html"). An empty
        // map yields an empty list, and names cannot repeat because map keys are unique.
        io.github.daldelin.webview.wry.loadUrlWithHeaders(
            handle,
            url,
            additionalHttpHeaders.map { (name, value) -> HttpHeader(name, value) },
        )
    }

    fun loadHtml(handle: ULong, html: String) = io.github.daldelin.webview.wry.loadHtml(handle, html)

    fun goBack(handle: ULong) = io.github.daldelin.webview.wry.goBack(handle)

    fun goForward(handle: ULong) = io.github.daldelin.webview.wry.goForward(handle)

    fun reload(handle: ULong) = io.github.daldelin.webview.wry.reload(handle)

    fun stopLoading(handle: ULong) = io.github.daldelin.webview.wry.stopLoading(handle)

    /** The generated native function is spelled `evaluateJavascript`. */
    fun evaluateJavaScript(handle: ULong, script: String, callback: JavaScriptCallback) =
        io.github.daldelin.webview.wry.evaluateJavascript(handle, script, callback)

    @Throws(WebViewException::class)
    fun getUrl(handle: ULong): String = io.github.daldelin.webview.wry.getUrl(handle)

    @Throws(WebViewException::class)
    fun isLoading(handle: ULong): Boolean = io.github.daldelin.webview.wry.isLoading(handle)

    @Throws(WebViewException::class)
    fun getTitle(handle: ULong): String = io.github.daldelin.webview.wry.getTitle(handle)

    @Throws(WebViewException::class)
    fun canGoBack(handle: ULong): Boolean = io.github.daldelin.webview.wry.canGoBack(handle)

    @Throws(WebViewException::class)
    fun canGoForward(handle: ULong): Boolean = io.github.daldelin.webview.wry.canGoForward(handle)

    @Throws(WebViewException::class)
    fun drainIpcMessages(handle: ULong): List<String> = io.github.daldelin.webview.wry.drainIpcMessages(handle)

    fun getCookiesForUrl(handle: ULong, url: String): List<WebViewCookie> =
        io.github.daldelin.webview.wry.getCookiesForUrl(handle, url)

    @Throws(WebViewException::class)
    fun getCookies(handle: ULong): List<WebViewCookie> = io.github.daldelin.webview.wry.getCookies(handle)

    fun clearCookiesForUrl(handle: ULong, url: String) = io.github.daldelin.webview.wry.clearCookiesForUrl(handle, url)

    fun clearAllCookies(handle: ULong) = io.github.daldelin.webview.wry.clearAllCookies(handle)

    fun setCookie(handle: ULong, cookie: WebViewCookie) = io.github.daldelin.webview.wry.setCookie(handle, cookie)

    fun destroyWebview(handle: ULong) = io.github.daldelin.webview.wry.destroyWebview(handle)

    /**
     * Unlike the handle-based members, the two pump calls take no arguments at all.
     */
    fun pumpGtkEvents() = io.github.daldelin.webview.wry.pumpGtkEvents()

    fun pumpWindowsEvents() = io.github.daldelin.webview.wry.pumpWindowsEvents()

    fun focus(handle: ULong) = io.github.daldelin.webview.wry.focus(handle)

    fun openDevTools(handle: ULong) = io.github.daldelin.webview.wry.openDevTools(handle)

    fun closeDevTools(handle: ULong) = io.github.daldelin.webview.wry.closeDevTools(handle)
}
