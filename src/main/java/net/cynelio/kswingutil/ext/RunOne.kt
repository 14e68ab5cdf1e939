package net.cynelio.kswingutil.ext

/**
 * Executes the block if not already running or nested into the block of the
 * same object.
 */
class RunOne {
  /**
   * Whether the block is running.
   */
  private var flag = false

  fun run(block: () -> Unit) {
    if (!flag) {
      try {
        flag = true
        block()
      } finally {
        flag = false
      }
    }
  }
}
