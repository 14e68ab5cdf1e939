/*
 * Keeps a value and calls each registered listener with the old and new value whenever an
 * assignment changes it.
 */
package net.cynelio.kswingutil.property

class MutableProperty<T>(initialValue: T) : Property<T> {
    private var _value: T = initialValue

    override var value: T
        get() = _value
        set(newValue) {
            val old = _value
            _value = newValue
            // The value is stored either way, but an equal value, such as 3 assigned over 3,
            // notifies nobody.
            if (old != newValue) notify(old, newValue)
        }

    private val listeners = mutableListOf<(T, T) -> Unit>()

    override fun addListener(listener: (T, T) -> Unit) {
        listeners.add(listener)
    }

    override fun removeListener(listener: (T, T) -> Unit) {
        // Matched by equality, so pass the same lambda instance that was added.
        listeners.remove(listener)
    }

    private fun notify(old: T, new: T) {
        listeners.forEach {
            try {
                it(old, new)
            } catch (ignore: Exception) {
                // a failing listener must not keep the others from being notified
            }
        }
    }
}
