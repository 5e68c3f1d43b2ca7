/*
 * Uses the shared callback-interface conversion for NativeLogger values.
 */
package io.github.daldelin.webview.wry

public object FfiConverterTypeNativeLogger : FfiConverterCallbackInterface<NativeLogger>()
