/*
 * Declares an exception type whose only data is a message, passed unchanged to kotlin.Exception.
 */
package io.github.daldelin.webview.wry

public class InternalException(`message`: kotlin.String) : kotlin.Exception(`message`)
