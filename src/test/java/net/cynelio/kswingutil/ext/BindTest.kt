/*
 * Checks how components are bound to properties: one-way bindings to a label's text and a button's
 * enabled state, two-way binding of a combo box selection, the guard that stops an echoing
 * component from looping, and that disposing a frame or dialog stops its components from following
 * the property. The window tests build and dispose on the event dispatch thread but change
 * properties from the test thread.
 */
package net.cynelio.kswingutil.ext

import java.awt.Window

import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JDialog
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.SwingUtilities

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

import net.cynelio.kswingutil.property.MutableProperty

class BindTest {
  @Test
  fun `one-way bindings take the value at once and on every change`() {
    val name = MutableProperty("a")
    val ready = MutableProperty(false)
    val label = JLabel().apply { bind(name) }
    val button = JButton().apply { enabledWhen(ready) }
    assertEquals("a", label.text)
    assertFalse(button.isEnabled)

    name.value = "b"
    ready.value = true

    assertEquals("b", label.text)
    assertTrue(button.isEnabled)
  }

  @Test
  fun `combobox and property follow each other`() {
    val selection = MutableProperty<String?>("y")
    val combo = JComboBox<String?>().apply {
      model(arrayOf("x", "y", "z"))
      bind(selection)
    }
    assertEquals("y", combo.selectedItem)

    combo.selectedItem = "z"
    assertEquals("z", selection.value)

    selection.value = null
    assertEquals(null, combo.selectedItem)
  }

  @Test
  fun `a component that echoes back a change does not start a loop`() {
    val property = MutableProperty("a")
    // Taken from the third argument to bind; calling it reports a change made on the component
    // side back to the property.
    lateinit var componentChanged: (String) -> Unit
    var shown = ""
    // The setter echoes "$it!" straight back while the property change is still being applied, and
    // the test expects that echo to be dropped, so the property stays "b" and not "b!".
    JLabel().bind(property, { shown = it; componentChanged("$it!") }, { componentChanged = it })

    property.value = "b"
    assertEquals("b", shown)
    assertEquals("b", property.value)

    // A change from the component side reaches the property without calling the setter again, so
    // shown stays "b".
    componentChanged("c")
    assertEquals("c", property.value)
    assertEquals("b", shown)
  }

  @Test
  fun `RunOne skips nested runs and runs again after its block throws`() {
    val runOne = RunOne()
    var nested = false
    // The inner run starts while the outer one is still active, so it is skipped.
    runOne.run { runOne.run { nested = true } }
    assertFalse(nested)

    // The guard must be released even when the block throws, or every later run would be skipped.
    assertThrows(IllegalStateException::class.java) { runOne.run { throw IllegalStateException() } }
    var ran = false
    runOne.run { ran = true }
    assertTrue(ran)
  }

  @Test
  fun `closing the frame releases the bindings of its components`() {
    val name = MutableProperty("a")
    lateinit var frame: JFrame
    lateinit var label: JLabel
    var frameDisposed = false
    SwingUtilities.invokeAndWait {
      frame = JFrame()
      frame.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
      frame.onDispose { frameDisposed = true }
      label = frame.label { bind(name) }
      frame.isVisible = true
    }
    name.value = "b"
    assertEquals("b", label.text)
    assertSame(frame, label.getFrame())

    SwingUtilities.invokeAndWait { frame.dispose() }
    // An empty invokeAndWait returns only after the events queued before it have run, so the
    // effects of dispose are in place before the property changes again.
    SwingUtilities.invokeAndWait {}
    name.value = "c"

    assertEquals("b", label.text)
    assertTrue(frameDisposed)
  }

  @Test
  fun `closing a dialog releases the bindings of its components`() {
    val name = MutableProperty("a")
    lateinit var dialog: JDialog
    lateinit var label: JLabel
    SwingUtilities.invokeAndWait {
      dialog = JDialog(null as Window?)
      label = dialog.label { bind(name) }
      dialog.isVisible = true
    }
    name.value = "b"
    SwingUtilities.invokeAndWait { dialog.dispose() }
    SwingUtilities.invokeAndWait {}
    name.value = "c"

    assertEquals("b", label.text)
  }
}
