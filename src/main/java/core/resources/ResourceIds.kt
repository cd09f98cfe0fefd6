/*
 * Holds four optional integer ids in an observable data-binding object.
 */
package core.resources

class ResourceIds(
    val firstId: Int?,
    val secondId: Int?,
    val thirdId: Int?,
    val fourthId: Int?,
) : androidx.databinding.BaseObservable()
