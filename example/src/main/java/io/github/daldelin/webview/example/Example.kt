/*
 * Drives one WryWebViewPanel through a fixed script from the command line and prints what each
 * step sees. The script opens the URL, loads inline HTML, goes back, sets and reads cookies
 * through WebViewCookieManager, evaluates the expression, drains IPC messages, then removes the
 * cookies and disposes the window. Every navigation is followed by awaitLoaded, because loads only
 * finish while the panel's timer pumps native events on the event thread.
 */
package io.github.daldelin.webview.example

import io.github.daldelin.webview.cookie.Cookie
import io.github.daldelin.webview.cookie.WebViewCookieManager
import io.github.daldelin.webview.wry.JavaScriptCallback
import io.github.daldelin.webview.wry.WryWebViewPanel
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.swing.JFrame
import javax.swing.SwingUtilities
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking

/**
 * Opens a window with a web view on URL, moves through its history, sets the cookies given as
 * name=value for URL, evaluates EXPRESSION and prints what each step sees.
 */
fun main(args: Array<String>) {
    if (args.size < 2) {
        System.err.println("usage: URL EXPRESSION [name=value ...]")
        exitProcess(2)
    }
    val (url, expression) = args
    val cookies = args.drop(2).mapNotNull { argument ->
        val name = argument.substringBefore('=', missingDelimiterValue = "")
        if (name.isEmpty()) println("skipped cookie '$argument': it is not name=value")
        // substringAfter splits at the first '=', so "e=x=y" becomes name e and value x=y.
        name.takeIf { it.isNotEmpty() }?.let { Cookie(it, argument.substringAfter('=')) }
    }

    val panel = WryWebViewPanel(url)
    val frame = JFrame("composewebview example")
    SwingUtilities.invokeAndWait {
        frame.add(panel)
        frame.setSize(800, 600)
        frame.isVisible = true
    }
    // The web view exists once invokeAndWait returns, because showing the frame ran addNotify.
    panel.awaitLoaded()
    println("url=${panel.getUrl()} title=${panel.getTitle()} canGoBack=${panel.canGoBack()}")

    panel.loadHtml("<html><head><title>Example page</title></head><body>Hello</body></html>")
    panel.awaitLoaded()
    println("url=${panel.getUrl()} title=${panel.getTitle()}")
    // Going back returns to the starting URL and leaves the HTML page ahead, which is why
    // canGoForward is printed here.
    panel.goBack()
    panel.awaitLoaded()
    println("url=${panel.getUrl()} title=${panel.getTitle()} canGoForward=${panel.canGoForward()}")

    val cookieManager = WebViewCookieManager(panel)
    runBlocking {
        cookies.forEach { cookieManager.setCookie(url, it) }
        println("cookies=${cookieManager.getCookies(url).map { "${it.name}=${it.value}" }}")
    }

    // The callback may arrive on another thread, and the future hands its result to main; get
    // waits at most 5 seconds and throws TimeoutException after that.
    val answer = CompletableFuture<String>()
    panel.evaluateJavaScript(expression, object : JavaScriptCallback {
        override fun onResult(result: String) {
            answer.complete(result)
        }
    })
    println("result=${answer.get(5, TimeUnit.SECONDS)}")
    println("ipc=${panel.drainIpcMessages()}")

    runBlocking {
        cookieManager.removeCookies(url)
        println("cookies=${cookieManager.getCookies(url).map { "${it.name}=${it.value}" }}")
    }
    SwingUtilities.invokeAndWait { frame.dispose() }
}

// Waits while the panel's own pumping finishes the page's load.
private fun WryWebViewPanel.awaitLoaded() {
    // Polls every 10 ms and fails with IllegalStateException if loading has not finished within 10
    // seconds.
    val deadline = System.currentTimeMillis() + 10_000
    while (isLoading()) {
        check(System.currentTimeMillis() < deadline) { "the page did not finish loading" }
        Thread.sleep(10)
    }
}
