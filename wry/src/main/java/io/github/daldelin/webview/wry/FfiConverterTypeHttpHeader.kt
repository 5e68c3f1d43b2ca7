/*
 * Moves an HttpHeader through a buffer as its name string followed by its value string, each
 * handled by FfiConverterString.
 */
package io.github.daldelin.webview.wry

public object FfiConverterTypeHttpHeader : FfiConverterRustBuffer<HttpHeader> {
  override fun read(buf: ByteBuffer): HttpHeader = HttpHeader(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        )

  /**
   * Each string's budget is an upper bound, so the sum may exceed the bytes written.
   */
  override fun allocationSize(value: HttpHeader) = (
        FfiConverterString.allocationSize(value.`name`) +
        FfiConverterString.allocationSize(value.`value`)
      )

  override fun write(
    value: HttpHeader,
    buf: ByteBuffer,
  ) {
    FfiConverterString.write(value.`name`, buf)
    FfiConverterString.write(value.`value`, buf)
  }
}
