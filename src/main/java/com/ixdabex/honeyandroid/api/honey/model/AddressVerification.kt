/*
 * Groups deliverability codes under AddressVerification. Each constant keeps its raw text in type,
 * for comparison with string values.
 */
package com.ixdabex.honeyandroid.api.honey.model

class AddressVerification {
    companion object {
        enum class Deliverability(val type: String) {
            PO_BOX_UNSUPPORTED("deliverable_po_box_unsupported")
        }
    }
}
