/*
 * Converts a nullable CookieSameSite to and from a RustBuffer as a tag byte (0 for null, 1 for
 * present) followed by the value's own encoding, so allocationSize and write must stay in step.
 */
package io.github.daldelin.webview.wry

public object FfiConverterOptionalTypeCookieSameSite: FfiConverterRustBuffer<CookieSameSite?> {
    override fun read(buf: ByteBuffer): CookieSameSite? {
        // Only a 0 tag means null; any other tag byte is read as a present value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeCookieSameSite.read(buf)
    }

    override fun allocationSize(value: CookieSameSite?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeCookieSameSite.allocationSize(value)
        }
    }

    override fun write(value: CookieSameSite?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeCookieSameSite.write(value, buf)
        }
    }
}
