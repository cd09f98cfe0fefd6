package bindingbase

/**
 * Adds nothing to its base class.
 */
class BindingBase : androidx.databinding.a_2()
