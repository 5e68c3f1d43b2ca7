package io.github.daldelin.webview.wry

import com.sun.jna.Pointer
import com.sun.jna.Structure
import kotlin.jvm.JvmField

// This is a helper for safely working with byte buffers returned from the Rust code.
// A rust-owned buffer is represented by its capacity, its current length, and a
// pointer to the underlying data.
@Structure.FieldOrder("capacity", "len", "data")
@Suppress("KotlinInternalInJava")
open class RustBufferStruct(
    @JvmField var capacity: Long,
    @JvmField var len: Long,
    @JvmField var data: Pointer?,
) : Structure() {
    /**
     * ByValue makes JNA pass the struct inline, copying all three fields, rather than as a
     * pointer.
     */
    class ByValue(capacity: Long, len: Long, data: Pointer?) : RustBufferStruct(capacity, len, data), Structure.ByValue {
        constructor() : this(0L, 0L, null)
    }
    /**
     * ByReference makes JNA pass a pointer to this struct instead of its fields.
     */
    class ByReference(capacity: Long, len: Long, data: Pointer?) : RustBufferStruct(capacity, len, data), Structure.ByReference {
        constructor() : this(0L, 0L, null)
    }

    /**
     * JNA builds structures through a no-arg constructor; zero capacity and length with null data
     * describe an empty buffer.
     */
    constructor() : this(0L, 0L, null)
}
