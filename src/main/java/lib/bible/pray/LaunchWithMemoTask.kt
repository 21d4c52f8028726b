/*
 * Calls the wrapped callback on run, with no extra behaviour.
 */
package lib.bible.pray

class LaunchWithMemoTask(
  private val action: () -> Unit
) {
  fun run() {
    action()
  }
}
