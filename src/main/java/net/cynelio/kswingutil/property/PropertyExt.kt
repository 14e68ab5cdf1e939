/*
 * Derives a property that recomputes through a transform on each source change.
 */
package net.cynelio.kswingutil.property

fun <T, R> Property<T>.map(transform: (T) -> R): Property<R> {
    val property = MutableProperty<R>(transform(this.value))

    this.addListener { _, newValue ->
        property.value = transform(newValue)
    }

    return property
}

/**
 * Yields true while the source value is non-null, false for null.
 */
fun <T> Property<T>.mapNotNull(): Property<Boolean> = map { it != null }
