/*
 * An accessibility delegate that keeps the default node info and adds a fixed role description
 * string to the node's extras.
 */
package ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class RoleDescriptionDelegate(private val roleDescription: String) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        accessibilityNodeInfo: AccessibilityNodeInfoCompat,
    ) {
        // Calling super first fills the standard node fields before the extra is added.
        super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo)
        // unwrap exposes the platform node, whose extras Bundle holds the custom key.
        accessibilityNodeInfo.unwrap().extras.putCharSequence(
            "AccessibilityNodeInfo.roleDescription",
            roleDescription,
        )
    }
}
