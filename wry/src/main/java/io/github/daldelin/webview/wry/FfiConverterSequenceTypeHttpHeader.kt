/*
 * Converts a list of HttpHeader values to and from a RustBuffer as an Int count followed by each
 * header's encoding, delegating every element to FfiConverterTypeHttpHeader.
 */
package io.github.daldelin.webview.wry

public object FfiConverterSequenceTypeHttpHeader: FfiConverterRustBuffer<List<HttpHeader>> {
    override fun read(buf: ByteBuffer): List<HttpHeader> {
        val len = buf.getInt()
        // List's init lambda runs for indices 0 up to len-1 in order, so headers are consumed
        // sequentially from buf.
        return List<HttpHeader>(len) {
            FfiConverterTypeHttpHeader.read(buf)
        }
    }

    override fun allocationSize(value: List<HttpHeader>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeHttpHeader.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<HttpHeader>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeHttpHeader.write(it, buf)
        }
    }
}
