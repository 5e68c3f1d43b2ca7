/*
 * Encodes a nullable String as a one-byte tag, zero for null and one otherwise, followed when
 * present by FfiConverterString's encoding; read, write and allocationSize must agree on this
 * layout.
 */
package io.github.daldelin.webview.wry

public object FfiConverterOptionalString: FfiConverterRustBuffer<String?> {
    override fun read(buffer: ByteBuffer): String? {
        // Any nonzero tag counts as present.
        if (buffer.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buffer)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize(value)
        }
    }

    override fun write(value: String?, buffer: ByteBuffer) {
        if (value == null) {
            buffer.put(0)
        } else {
            buffer.put(1)
            FfiConverterString.write(value, buffer)
        }
    }
}
