/*
 * Builder-style helpers that create Swing components, run a configuration block on each and attach
 * it to the receiving container through the add helper, plus bindings from properties to label
 * text and combo box selection. Containers nest by calling these helpers inside one another's
 * blocks.
 */
package net.cynelio.kswingutil.ext

import java.awt.Component
import java.awt.Container

import javax.swing.BorderFactory
import javax.swing.Box
import javax.swing.DefaultComboBoxModel
import javax.swing.DefaultListCellRenderer
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JSeparator

import net.cynelio.kswingutil.property.MutableProperty
import net.cynelio.kswingutil.property.Property

fun Container.separator(
  constraints: Any? = null,
  alignment: Int,
  block: JSeparator.() -> Unit = {}
): JSeparator {
  return add(constraints, JSeparator(alignment), block)
}

fun Container.panel(constraints: Any? = null, block: JPanel.() -> Unit = {}): JPanel {
  return add(constraints, JPanel(), block)
}

fun Container.horizontalGlue(): Component {
  return add(Box.createHorizontalGlue())
}

fun JComponent.emptyBorder(size: Int) {
  border = BorderFactory.createEmptyBorder(size, size, size, size)
}

fun Container.label(
  constraints: Any? = null,
  text: String? = null,
  block: JLabel.() -> Unit = {}
): JLabel {
  return add(constraints, JLabel(text), block)
}

fun JLabel.bind(prop: Property<String>) {
  bind(prop) { value: String -> text = value }
}

fun <T> Container.combobox(
  constraints: Any? = null,
  block: JComboBox<T>.() -> Unit = {}
): JComboBox<T> {
  return add(
    constraints,
    JComboBox<T>(),
    block
  )
}

fun <T> JComboBox<T>.model(values: Array<T>) {
  model = DefaultComboBoxModel(values)
}

inline fun <T> JComboBox<T>.renderer(
  crossinline block: DefaultListCellRenderer.(JList<T>, T, Int, Boolean, Boolean) -> Component
) {
  // The default renderer fills itself in first (text, colors, selection look), then the block gets
  // it as receiver together with the list and value cast to T and returns the component to paint.
  renderer = object : DefaultListCellRenderer() {
    override fun getListCellRendererComponent(
      list: JList<*>,
      value: Any?,
      index: Int,
      isSelected: Boolean,
      cellHasFocus: Boolean
    ): Component {
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus)
      return block(this, list as JList<T>, value as T, index, isSelected, cellHasFocus)
    }
  }
}

fun <T> JComboBox<T>.bind(property: MutableProperty<T>) {
  // The user's selection is written back to the property through the two-way bind; assigning
  // selectedItem in the setter also fires an action event, and the RunOne inside bind stops that
  // from writing the value back again.
  bind(
    property,
    { selectedItem = it },
    { listener -> addActionListener { listener(selectedItem as T) } }
  )
}

fun Container.button(
  constraints: Any? = null,
  text: String? = null,
  block: JButton.() -> Unit = {}
): JButton {
  return add(
    constraints,
    JButton(text),
    block
  )
}
