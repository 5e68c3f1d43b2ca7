package io.github.daldelin.webview.wry

// Converts between a Kotlin type and the type that crosses the FFI, and reads and writes the
// Kotlin type inside a RustBuffer.
public interface FfiConverter<KotlinType, FfiType> {
    // Convert an FFI type to a Kotlin type
    fun lift(value: FfiType): KotlinType

    // Convert a Kotlin type to an FFI type
    fun lower(value: KotlinType): FfiType

    // Read a Kotlin type from a `ByteBuffer`
    fun read(buf: ByteBuffer): KotlinType

    // Calculate bytes to allocate when creating a `RustBuffer`. It may be more than write uses,
    // never less.
    fun allocationSize(value: KotlinType): ULong

    // Write a Kotlin type to a `ByteBuffer`
    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * Allocates allocationSize bytes, writes the value and sets len to the bytes actually written.
     * The buffer is freed again if writing fails.
     */
    fun lowerIntoRustBuffer(value: KotlinType): RustBufferStruct.ByValue {
        val rbuf = RustBufferHelper.allocValue(allocationSize(value))
        try {
            val bbuf = rbuf.asByteBuffer()!!
            write(value, bbuf)
            rbuf.len = bbuf.position().toLong()
            return rbuf
        } catch (e: Throwable) {
            RustBufferHelper.free(rbuf)
            throw e
        }
    }

    /**
     * Reads one value that must fill the whole buffer, then frees the buffer in any case.
     */
    fun liftFromRustBuffer(rbuf: RustBufferStruct.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBufferHelper.free(rbuf)
        }
    }
}
