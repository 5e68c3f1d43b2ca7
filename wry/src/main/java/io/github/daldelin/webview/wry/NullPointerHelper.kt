package io.github.daldelin.webview.wry

import com.sun.jna.Pointer

// Kept apart from NullPointer, whose getter has the same JVM name in its own file.
internal fun getNullPointer(): Pointer? = NullPointer
