/*
 * Helpers linking components to their window: enabledWhen mirrors a Boolean property into
 * isEnabled through bind, onDispose runs a callback once the enclosing window closes, and
 * exitOnClose ends the process with status 0 when a frame closes.
 */
package net.cynelio.kswingutil.ext

import java.awt.Component
import java.awt.Frame
import java.awt.Window
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent

import javax.swing.JFrame
import javax.swing.SwingUtilities

import kotlin.system.exitProcess

import net.cynelio.kswingutil.property.Property

fun Component.enabledWhen(property: Property<Boolean>) {
  bind(property) { enabled -> this.isEnabled = enabled }
}

fun Component.getFrame(): Frame {
  return if (this is Frame) this
  else SwingUtilities.getAncestorOfClass(Frame::class.java, this) as Frame
}

fun Component.onDispose(block: () -> Unit) {
  addHierarchyListener(object : HierarchyListener {
    var registered = false
    override fun hierarchyChanged(e: HierarchyEvent) {
      // The window is only reachable once the component is showing, so the listener waits for
      // that; the flag keeps later hierarchy changes from adding a second window listener.
      if (!registered && isShowing) {
        (this@onDispose as? Window ?: SwingUtilities.getWindowAncestor(this@onDispose)).addWindowListener(object : WindowAdapter() {
          override fun windowClosed(e: WindowEvent) = block()
        })
        registered = true
      }
    }
  })
}

fun JFrame.exitOnClose() {
  addWindowListener(object : WindowAdapter() {
    override fun windowClosed(e: WindowEvent) {
      exitProcess(0)
    }
  })
}
