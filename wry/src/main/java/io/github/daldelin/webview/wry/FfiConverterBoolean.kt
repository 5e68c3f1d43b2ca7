package io.github.daldelin.webview.wry

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * One byte: 0 is false and any other value true; lower writes only 0 or 1.
     */
    override fun lift(value: Byte): Boolean {
        return value.toInt() != 0
    }

    override fun read(buffer: ByteBuffer): Boolean {
        return lift(buffer.get())
    }

    override fun lower(value: Boolean): Byte {
        return if (value) 1.toByte() else 0.toByte()
    }

    override fun allocationSize(value: Boolean) = 1UL

    override fun write(value: Boolean, buffer: ByteBuffer) {
        buffer.put(lower(value))
    }
}
