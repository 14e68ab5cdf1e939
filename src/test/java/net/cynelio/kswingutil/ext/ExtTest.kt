/*
 * Checks the component extension helpers: click handlers filter by mouse button, and builder
 * functions run their block before adding the component to the parent with the given constraint,
 * applying layouts, borders, models and renderers along the way.
 */
package net.cynelio.kswingutil.ext

import java.awt.BorderLayout
import java.awt.GridBagLayout
import java.awt.event.MouseEvent

import javax.swing.BoxLayout
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.SwingConstants

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ExtTest {
  @Test
  fun `click handlers filter by mouse button`() {
    val panel = JPanel()
    val any = mutableListOf<Int>()
    val first = mutableListOf<Int>()
    panel.onClick { any.add(it.button) }
    panel.onClick1 { first.add(it.button) }

    for (button in listOf(MouseEvent.BUTTON1, MouseEvent.BUTTON3)) {
      // Sends one single click per button straight to the panel, so onClick sees buttons 1 and 3
      // and onClick1 sees only button 1.
      panel.dispatchEvent(MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, button))
    }

    assertEquals(listOf(1, 3), any)
    assertEquals(listOf(1), first)
  }

  @Test
  fun `builders run the block, then add the component with its constraints, in the layout set`() {
    val root = JPanel()
    root.borderLayout()
    // "unset" shows whether the block ran at all, and a null afterwards means it ran before the
    // label had a parent.
    var parentInBlock: Any? = "unset"
    val label = root.label(BorderLayout.NORTH, "hi") { parentInBlock = parent }
    val scroll = root.add(BorderLayout.CENTER, JScrollPane()) {
      panel {
        boxLayoutHoriz()
        emptyBorder(3)
        button(text = "ok")
        separator(alignment = SwingConstants.VERTICAL)
        horizontalGlue()
      }
    }
    val south = root.panel(BorderLayout.SOUTH)
    val combo = south.combobox<String>(south.gridBagLayout()) {
      model(arrayOf("x", "y"))
      renderer { _, value, _, _, _ -> text = value.uppercase(); this }
    }

    assertNull(parentInBlock)
    assertEquals(BorderLayout.NORTH, (root.layout as BorderLayout).getConstraints(label))
    val inner = scroll.viewport.view as JPanel
    assertEquals(BoxLayout.X_AXIS, (inner.layout as BoxLayout).axis)
    assertEquals(3, inner.insets.left)
    // The button, the separator and the glue; the layout and the empty border add no children.
    assertEquals(3, inner.componentCount)
    assertTrue(south.layout is GridBagLayout)
    assertEquals(2, combo.itemCount)
    // The renderer is asked directly for row 1, so no popup needs to open, and the block
    // upper-cases "y".
    val rendered = combo.renderer.getListCellRendererComponent(JList(), "y", 1, false, false)
    assertEquals("Y", (rendered as JLabel).text)
  }
}
