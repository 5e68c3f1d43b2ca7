/*
 * Converts a nullable NavigationHandler to and from a RustBuffer as one tag byte, 0 for null or 1
 * for present, followed by FfiConverterTypeNavigationHandler's encoding; read consumes exactly
 * what write produced.
 */
package io.github.daldelin.webview.wry

public object FfiConverterOptionalTypeNavigationHandler: FfiConverterRustBuffer<NavigationHandler?> {
    override fun read(buf: ByteBuffer): NavigationHandler? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeNavigationHandler.read(buf)
    }

    override fun allocationSize(value: NavigationHandler?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The added 1 is the tag byte; for example, a handler needing 8 bytes takes 9 in
            // total.
            return 1UL + FfiConverterTypeNavigationHandler.allocationSize(value)
        }
    }

    override fun write(value: NavigationHandler?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeNavigationHandler.write(value, buf)
        }
    }
}
