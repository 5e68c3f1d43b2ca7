/*
 * Converts a list of WebViewCookie values to and from a RustBuffer as a 4-byte Int count followed
 * by each cookie's encoding, with every element handled by FfiConverterTypeWebViewCookie.
 */
package io.github.daldelin.webview.wry

public object FfiConverterSequenceTypeWebViewCookie: FfiConverterRustBuffer<List<WebViewCookie>> {
    override fun read(buf: ByteBuffer): List<WebViewCookie> {
        val len = buf.getInt()
        return List<WebViewCookie>(len) {
            FfiConverterTypeWebViewCookie.read(buf)
        }
    }

    override fun allocationSize(value: List<WebViewCookie>): ULong {
        val sizeForLength = 4UL
        // For example, two cookies of 20 and 30 bytes give 4 + 50 = 54 bytes in total.
        val sizeForItems = value.sumOf { FfiConverterTypeWebViewCookie.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<WebViewCookie>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeWebViewCookie.write(it, buf)
        }
    }
}
