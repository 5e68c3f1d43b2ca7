/*
 * Reads and writes a nullable Long inside a RustBuffer. A tag byte comes first, followed by
 * FfiConverterLong's eight bytes, so null takes one byte and a value takes nine.
 */
package io.github.daldelin.webview.wry

/**
 * A one-byte tag, 0 for null with nothing after it, 1 followed by the value.
 */
public object FfiConverterOptionalLong: FfiConverterRustBuffer<Long?> {
    override fun read(buf: ByteBuffer): Long? {
        // Any tag other than 0 counts as present, and then eight big-endian bytes are read.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterLong.read(buf)
    }

    override fun allocationSize(value: Long?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterLong.allocationSize(value)
        }
    }

    override fun write(value: Long?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterLong.write(value, buf)
        }
    }
}
