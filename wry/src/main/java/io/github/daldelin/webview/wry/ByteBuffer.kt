package io.github.daldelin.webview.wry

/**
 * The view of a RustBuffer's bytes that the converters read and write. Values are big-endian, the
 * order Rust reads them in, whatever the machine's own order.
 */
class ByteBuffer(private val buffer: java.nio.ByteBuffer) {
    init {
        buffer.order(java.nio.ByteOrder.BIG_ENDIAN)
    }

    fun get(): Byte = buffer.get()

    fun get(len: Int): ByteArray {
        val array = ByteArray(len)
        buffer.get(array)
        return array
    }

    fun getInt(): Int = buffer.getInt()

    fun getLong(): Long = buffer.getLong()

    fun put(value: Byte) {
        buffer.put(value)
    }

    fun put(value: ByteArray) {
        buffer.put(value)
    }

    fun putInt(value: Int) {
        buffer.putInt(value)
    }

    fun putLong(value: Long) {
        buffer.putLong(value)
    }

    /**
     * How far reads or writes have come; after a write it is the number of bytes written.
     */
    fun position(): Int = buffer.position()

    /**
     * True while bytes are left unread, which means a lift did not consume the whole buffer.
     */
    fun hasRemaining(): Boolean = buffer.hasRemaining()
}
