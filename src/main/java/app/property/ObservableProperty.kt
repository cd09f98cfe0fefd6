/*
 * Property delegate that stores a value and calls the beforeChange hook, which is empty by
 * default, before each delegated assignment; reads, and direct writes to value, skip the hook.
 */
package app.property

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) {
  var value = initialValue

  operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
    beforeChange(property)
    this.value = value
  }

  // Called before a new value is stored.
  open fun beforeChange(property: KProperty<*>) {
  }
}
