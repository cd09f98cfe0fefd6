/*
 * Holds the mutable set of selected color strings for ColorFilterSheet.
 */
package ui.dialog

import androidx.lifecycle.ViewModel

internal class ColorFilterViewModel : ViewModel() {
    var selectedColors = mutableSetOf<String>()
}
