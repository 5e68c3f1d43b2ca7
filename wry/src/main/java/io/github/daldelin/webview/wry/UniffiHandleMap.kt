package io.github.daldelin.webview.wry

import java.util.concurrent.ConcurrentHashMap
import kotlinx.atomicfu.atomic

// Map handles to objects
//
// This is used to pass an opaque 64-bit handle representing a foreign object to the Rust code.
internal class UniffiHandleMap<T: Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = atomic(1L)

    internal val size: Int
        get() = map.size

    // Insert a new object into the handle map and get a handle for it
    internal fun insert(obj: T): Long {
        // Handles start at 1 and are never reused, so 0 is never issued. The atomic getAndAdd
        // gives each concurrent insert a distinct handle.
        val handle = counter.getAndAdd(1)
        map.put(handle, obj)
        return handle
    }

    // Get an object from the handle map
    internal fun get(handle: Long): T {
        // get leaves the entry in place. An unknown or already removed handle throws instead of
        // returning null.
        return map.get(handle) ?: throw InternalException("UniffiHandleMap.get: Invalid handle")
    }

    // Remove an entry from the handlemap and get the Kotlin object back
    internal fun remove(handle: Long): T {
        // Each handle can be removed only once; a second remove throws.
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap.remove: Invalid handle")
    }
}
