package io.github.daldelin.webview.wry

/**
 * Singleton type used by UniFFI to represent the absence of a Rust object pointer.
 */
object NoPointer
