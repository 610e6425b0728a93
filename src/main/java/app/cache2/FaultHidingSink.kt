/*
 * Wraps a sink so that I/O errors from write, flush or close go to a callback instead of being
 * thrown. After the first failure, writes discard their bytes.
 */
package app.cache2

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/** A sink that reports write failures to [onException] instead of throwing, and skips writes after one. */
class FaultHidingSink(delegate: Sink, private val onException: (IOException) -> Unit) :
  ForwardingSink(delegate) {
  private var failed = false

  public override fun write(source: Buffer, byteCount: Long) {
    if (failed) {
      // The bytes are still taken from source, so the caller sees the write as done and its buffer
      // does not grow.
      source.skip(byteCount)
      return
    }
    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }

  public override fun flush() {
    try {
      super.flush()
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }

  public override fun close() {
    try {
      super.close()
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }
}
