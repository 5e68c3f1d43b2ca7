/*
 * Native structure laying out a Long handle and then an optional free callback, in the order
 * FieldOrder fixes.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * @suppress
 */
@Structure.FieldOrder("handle", "free")
internal open class UniffiForeignFutureStruct(
    @JvmField var handle: Long,
    @JvmField var free: UniffiForeignFutureFree?,
) : Structure() {
    /**
     * Without arguments, gives a zero handle and a null free callback.
     */
    constructor() : this(0.toLong(), null,)
    /**
     * Adding Structure.ByValue makes JNA copy the whole structure, not a pointer to it.
     */
    class UniffiByValue(
        handle: Long,
        free: UniffiForeignFutureFree?,
    ) : UniffiForeignFutureStruct(handle,free,), Structure.ByValue
}
