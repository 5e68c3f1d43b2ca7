/*
 * Converts unsigned 64-bit values to and from signed Long, either directly or as eight bytes in a
 * ByteBuffer.
 */
package io.github.daldelin.webview.wry

object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong {
        // toULong keeps the bits, so a Long of -1 lifts to ULong.MAX_VALUE.
        return value.toULong()
    }

    override fun read(buffer: ByteBuffer): ULong {
        return lift(buffer.getLong())
    }

    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buffer: ByteBuffer) {
        buffer.putLong(value.toLong())
    }
}
