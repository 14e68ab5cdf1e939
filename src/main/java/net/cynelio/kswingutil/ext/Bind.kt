package net.cynelio.kswingutil.ext

import java.awt.Component

import net.cynelio.kswingutil.property.MutableProperty
import net.cynelio.kswingutil.property.Property

/**
 * One-way binding: the setter gets the current value at once, then every later property change
 * until the window closes.
 */
fun <T> Component.bind(property: Property<T>, setter: (T) -> Unit) {
    val listener = { _: T, newValue: T -> setter(newValue) }
    property.addListener(listener)
    setter(property.value)
    onDispose {
        property.removeListener(listener)
    }
}

/**
 * Binds the component's value to the property and vice a versa.
 *
 * @param property target property
 * @param setter a function to set a new value to the component
 * @param listenerRegister a function that registers a callback called on component change.
 *                         The value passed to the callback would be the input for
 *                         the property on the next change.
 *
 */
fun <T> Component.bind(
  property: MutableProperty<T>,
  setter: (T) -> Unit,
  listenerRegister: ((T) -> Unit) -> Unit
) {
  // Shared guard against feedback: a component edit sets the property, whose listener would push
  // the value back into the component, whose listener would set the property again.
  val runOne = RunOne()
  val componentChangeListener = { value: T -> runOne.run { property.value = value } }
  listenerRegister(componentChangeListener)

  val propertyChangeListener = { _: T, _: T -> propertyToComponent(runOne, setter, property) }
  property.addListener(propertyChangeListener)
  onDispose {
    property.removeListener(propertyChangeListener)
  }

  // Initial sync goes property → component; the guard stops any component event it fires from
  // writing back.
  propertyToComponent(runOne, setter, property)
}

private fun <T> propertyToComponent(
  runOne: RunOne,
  setter: (T) -> Unit,
  property: MutableProperty<T>
) {
  runOne.run { setter(property.value) }
}
