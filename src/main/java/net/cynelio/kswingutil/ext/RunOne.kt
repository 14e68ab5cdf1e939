package net.cynelio.kswingutil.ext

/**
 * Executes the block if not already running or nested into the block of the
 * same object.
 */
class RunOne {
  /**
   * Whether the block is running.
   */
  private var running = false

  fun run(block: () -> Unit) {
    // A nested call on the same instance is dropped, not queued or run later.
    if (!running) {
      try {
        running = true
        block()
      } finally {
        running = false
      }
    }
  }
}
