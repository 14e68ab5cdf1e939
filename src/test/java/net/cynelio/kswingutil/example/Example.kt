/*
 * Builds a Swing window on the event dispatch thread in which a combo box, a label and a Clear
 * button share one nullable selection property. The combo box and the property follow each other,
 * the label shows text derived from it, and the button is enabled only while a value is picked.
 */
package net.cynelio.kswingutil.example

import java.awt.BorderLayout

import javax.swing.JFrame
import javax.swing.JScrollPane
import javax.swing.SwingConstants
import javax.swing.SwingUtilities

import net.cynelio.kswingutil.ext.*
import net.cynelio.kswingutil.property.MutableProperty
import net.cynelio.kswingutil.property.map
import net.cynelio.kswingutil.property.mapNotNull

/** Pick a fruit, see it in the label, clear it with the button; closing the window ends the program. */
fun main() = SwingUtilities.invokeLater {
  val selection = MutableProperty<String?>(null)
  val frame = JFrame("kswingutil example")
  frame.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
  frame.exitOnClose()
  frame.panel {
    borderLayout()
    emptyBorder(10)
    panel(BorderLayout.NORTH) {
      val c = gridBagLayout()
      label(c, "Fruit: ")
      combobox<String?>(c) {
        model(arrayOf("apple", "banana", "cherry"))
        // Each cell's text comes from its value, so "apple" shows as "APPLE" and null as "(none)";
        // the block returns the renderer itself.
        renderer { _, value, _, _, _ -> text = value?.uppercase() ?: "(none)"; this }
        bind(selection)
      }
    }
    add(BorderLayout.CENTER, JScrollPane()) {
      label { bind(selection.map { if (it == null) "" else "You picked $it" }) }
    }
    panel(BorderLayout.SOUTH) {
      boxLayoutHoriz()
      separator(alignment = SwingConstants.VERTICAL)
      horizontalGlue()
      button(text = "Clear") {
        enabledWhen(selection.mapNotNull())
        onClick1 { selection.value = null }
      }
    }
  }
  frame.setSize(320, 160)
  frame.isVisible = true
}
