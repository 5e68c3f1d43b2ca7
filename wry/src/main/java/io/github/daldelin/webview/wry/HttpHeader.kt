/*
 * Holds one HTTP header as a mutable name and value string pair.
 */
package io.github.daldelin.webview.wry

data class HttpHeader (
    var name: String,
    var value: String
) {
    companion object
}
