/*
 * Moves an Rgba colour through a buffer as four unsigned-byte values in r, g, b, a order; read,
 * write and allocationSize all visit the channels in that one order.
 */
package io.github.daldelin.webview.wry

public object FfiConverterTypeRgba : FfiConverterRustBuffer<Rgba> {
  /**
   * The four reads map positionally onto the constructor's parameters, so their order must match
   * the order write uses.
   */
  override fun read(buf: ByteBuffer): Rgba = Rgba(
        FfiConverterUByte.read(buf),
        FfiConverterUByte.read(buf),
        FfiConverterUByte.read(buf),
        FfiConverterUByte.read(buf),
        )

  override fun allocationSize(value: Rgba) = (
        FfiConverterUByte.allocationSize(value.`r`) +
        FfiConverterUByte.allocationSize(value.`g`) +
        FfiConverterUByte.allocationSize(value.`b`) +
        FfiConverterUByte.allocationSize(value.`a`)
      )

  override fun write(
    value: Rgba,
    buf: ByteBuffer,
  ) {
    FfiConverterUByte.write(value.`r`, buf)
    FfiConverterUByte.write(value.`g`, buf)
    FfiConverterUByte.write(value.`b`, buf)
    FfiConverterUByte.write(value.`a`, buf)
  }
}
