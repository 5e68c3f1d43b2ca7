/*
 * Converts unsigned bytes to and from signed Byte, either as a lone value or as one byte in a
 * ByteBuffer.
 */
package io.github.daldelin.webview.wry

object FfiConverterUByte : FfiConverter<UByte, Byte> {
    override fun lift(value: Byte): UByte {
        // toUByte keeps the bits, so -1 lifts to 255.
        return value.toUByte()
    }

    override fun read(buffer: ByteBuffer): UByte {
        return lift(buffer.get())
    }

    override fun lower(value: UByte): Byte {
        return value.toByte()
    }

    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buffer: ByteBuffer) {
        buffer.put(value.toByte())
    }
}
