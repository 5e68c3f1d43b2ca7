/*
 * Declares a one-method callback interface; implementers receive a single result value as a
 * String.
 */
package io.github.daldelin.webview.wry

interface JavaScriptCallback {
    fun onResult(`result`: kotlin.String)

    companion object
}
