/*
 * Layout shortcuts plus the add helper used by every builder: it runs the configuration block
 * before attaching the component, and a JScrollPane receiver gets the component as its viewport
 * view instead of as a child with constraints.
 */
package net.cynelio.kswingutil.ext

import java.awt.BorderLayout
import java.awt.Component
import java.awt.Container
import java.awt.GridBagConstraints
import java.awt.GridBagLayout

import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JScrollPane

fun JComponent.borderLayout() {
  layout = BorderLayout()
}
  
fun JComponent.gridBagLayout(): GridBagConstraints {
  layout = GridBagLayout()
  return GridBagConstraints()
}

fun JComponent.boxLayoutHoriz() {
  layout = BoxLayout(this, BoxLayout.X_AXIS)
}

fun <T : Component> Container.add(
  constraints: Any?,
  component: T,
  block: T.() -> Unit
): T {
  block(component)
  if (this is JScrollPane)
    viewport.setView(component)
  else
    add(component, constraints)
  return component
}
