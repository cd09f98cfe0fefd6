package products

import android.os.Bundle
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.open
import support.startMain
import support.waitFor

/** Job 22: a product tile's action opens the product page, which shows the product read from mobile_getProductByIds. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest : AppTest() {
    @Test
    fun productPageShowsTheProduct() {
        val page = startMain().open(R.id.product_fragment, Bundle().apply { putString("productId", "p1") }) as ProductFragment
        val product = waitFor { page.viewModel.productLiveData.value }
        assertEquals("Trail Rain Jacket", product?.title)
        assertEquals("s1", waitFor { page.viewModel.store.value }?.storeId)
    }
}
