package io.github.daldelin.webview.wry

// FfiConverter whose FFI type is a RustBuffer; lifting and lowering go through the RustBuffer helpers.
public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBufferStruct.ByValue> {
    /**
     * Both directions always go through the RustBuffer helpers; the converters here only define
     * read, write and allocationSize.
     */
    override fun lift(value: RustBufferStruct.ByValue): KotlinType = liftFromRustBuffer(value)
    override fun lower(value: KotlinType): RustBufferStruct.ByValue = lowerIntoRustBuffer(value)
}
