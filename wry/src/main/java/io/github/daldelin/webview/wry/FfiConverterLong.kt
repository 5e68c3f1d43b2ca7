/*
 * Passes a Long through unchanged. Inside a buffer it takes exactly eight big-endian bytes,
 * matching allocationSize.
 */
package io.github.daldelin.webview.wry

object FfiConverterLong: FfiConverter<Long, Long> {
    override fun lift(value: Long): Long {
        return value
    }

    override fun read(buffer: ByteBuffer): Long {
        return buffer.getLong()
    }

    override fun lower(value: Long): Long {
        return value
    }

    override fun allocationSize(value: Long) = 8UL

    override fun write(value: Long, buffer: ByteBuffer) {
        buffer.putLong(value)
    }
}
