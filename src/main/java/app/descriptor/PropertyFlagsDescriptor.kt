/*
 * Variable descriptor that can report whether a flag is set.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor

interface PropertyFlagsDescriptor : VariableDescriptor {
    fun isFlagSet(): Boolean
}
