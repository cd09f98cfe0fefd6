package app.descriptor

import app.annotations.VariableDescriptor

interface PropertyFlagsDescriptor : VariableDescriptor {
    /**
     * The single query this adds on top of VariableDescriptor.
     */
    fun isFlagSet(): Boolean
}
