/*
 * An empty subclass of BaseObservable that adds no members or behavior.
 */
package bindingbase

class BindingBase : androidx.databinding.BaseObservable()
