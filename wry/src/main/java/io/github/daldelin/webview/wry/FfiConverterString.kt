package io.github.daldelin.webview.wry

public object FfiConverterString : FfiConverter<String, RustBufferStruct.ByValue> {
  // Note: we don't inherit from FfiConverterRustBuffer, because we use a
  // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
  // store our length and avoid writing it out to the buffer.
  override fun lift(value: RustBufferStruct.ByValue): String {
    try {
      // ByteBuffer reads take an Int count, so any length above Int.MAX_VALUE is rejected before
      // the narrowing toInt().
      require(value.len <= Int.MAX_VALUE) {
        "cannot handle RustBuffer longer than Int.MAX_VALUE bytes: length is ${value.len}"
      }
      val byteArr = value.asByteBuffer()!!.get(value.len.toInt())
      // TODO: This copies the buffer.  Can we read directly from a
      // ByteBuffer?
      return byteArr.decodeToString()
    } finally {
      // The buffer is freed in finally, so it is released even when the length check or decoding
      // throws.
      RustBufferHelper.free(value)
    }
  }

  override fun read(buf: ByteBuffer): String {
    // Strings inside a buffer are prefixed with their encoded byte length.
    val len = buf.getInt()
    val byteArr = buf.get(len)
    return byteArr.decodeToString()
  }

  override fun lower(value: String): RustBufferStruct.ByValue {
    // The string is encoded directly into a newly allocated RustBuffer.
    val byteArr = value.encodeToByteArray(throwOnInvalidSequence = true)
    val rbuf = RustBufferHelper.allocValue(byteArr.size.toULong())
    // The byte count is kept in the RustBuffer's own length field, so no prefix is written here.
    rbuf.asByteBuffer()!!.put(byteArr)
    return rbuf
  }

  // We aren't sure exactly how many bytes our string will be once it's UTF-8
  // encoded.  Allocate 3 bytes per unicode codepoint which will always be
  // enough.
  override fun allocationSize(value: String): ULong = 4UL + value.length.toULong() * 3UL
  override fun write(
    value: String,
    buf: ByteBuffer,
  ) {
    // Writes the encoded byte length followed by the UTF-8 bytes.
    val byteArr = value.encodeToByteArray(throwOnInvalidSequence = true)
    // The prefix counts UTF-8 bytes, not characters; "é" writes a length of 2.
    buf.putInt(byteArr.size)
    buf.put(byteArr)
  }
}
