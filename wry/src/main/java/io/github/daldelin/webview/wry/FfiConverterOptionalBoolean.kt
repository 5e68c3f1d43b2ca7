/*
 * Reads and writes a nullable Boolean inside a RustBuffer. A tag byte comes first, and
 * FfiConverterBoolean handles the value byte after it, so null takes one byte and true or false
 * takes two.
 */
package io.github.daldelin.webview.wry

/**
 * A one-byte tag, 0 for null with nothing after it, 1 followed by the value.
 */
public object FfiConverterOptionalBoolean: FfiConverterRustBuffer<Boolean?> {
    override fun read(buf: ByteBuffer): Boolean? {
        // Any tag other than 0 counts as present, and then exactly one value byte is read.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterBoolean.read(buf)
    }

    override fun allocationSize(value: Boolean?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterBoolean.allocationSize(value)
        }
    }

    override fun write(value: Boolean?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterBoolean.write(value, buf)
        }
    }
}
