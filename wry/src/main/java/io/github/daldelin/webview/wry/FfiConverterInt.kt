/*
 * Passes a 32-bit Int through unchanged. Inside a buffer it takes exactly four big-endian bytes,
 * matching allocationSize.
 */
package io.github.daldelin.webview.wry

object FfiConverterInt: FfiConverter<Int, Int> {
    override fun lift(value: Int): Int {
        return value
    }

    override fun read(buffer: ByteBuffer): Int {
        return buffer.getInt()
    }

    override fun lower(value: Int): Int {
        return value
    }

    override fun allocationSize(value: Int) = 4UL

    override fun write(value: Int, buffer: ByteBuffer) {
        buffer.putInt(value)
    }
}
