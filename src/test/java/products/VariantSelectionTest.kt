package products

import android.os.Bundle
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import droplist.VariantSelectionSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.open
import support.startMain
import support.waitFor

/** Job 23: the product page's checkout button opens the variant sheet with the sizes from mobile_getProductVariationsByProductId, the page's own size picked. */
@RunWith(RobolectricTestRunner::class)
class VariantSelectionTest : AppTest() {
    @Test
    fun checkoutButtonOpensTheVariantSheet() {
        val page = startMain().open(R.id.product_fragment, Bundle().apply { putString("productId", "s1_p2_m") }) as ProductFragment
        waitFor { page.binding.layoutProduct.buttonProductDetailCheckout.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val sheet = waitFor { page.childFragmentManager.fragments.filterIsInstance<VariantSelectionSheet>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }!!
        val selector = sheet.viewModel.variantState
        assertEquals(listOf("s1_p2_m", "s1_p2_l"), waitFor { selector.selectedVariant?.let { selector.variants } }?.map { it.variantId })
        assertEquals("s1_p2_m", selector.selectionTracker.productId)
    }
}
