/*
 * Wraps the native buffer alloc and free entry points, each run through uniffiRustCall, which
 * supplies the status argument; allocation also rejects a null data pointer.
 */
package io.github.daldelin.webview.wry

internal object RustBufferHelper {
    /**
     * Allocate a new buffer with the given size.
     */
    internal fun allocValue(size: ULong = 0UL) =
        uniffiRustCall() { status ->
            UniffiLib.ffi_composewebview_wry_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // The size is passed on as a signed Long, so any value above Long.MAX_VALUE arrives
            // negative. A buffer with no data pointer is rejected here, with the requested size in
            // the message.
            if(it.data == null) {
               throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
        }

    /**
     * Free the given buffer.
     */
    internal fun free(buf: RustBufferStruct.ByValue) =
        uniffiRustCall() { status ->
            UniffiLib.ffi_composewebview_wry_rustbuffer_free(buf, status)
            // Makes the lambda, and so free, yield Unit whatever the native call returns.
            Unit
        }
    }
