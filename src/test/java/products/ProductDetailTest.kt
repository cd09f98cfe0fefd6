package products

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.openProduct
import support.startMain
import support.waitFor

/** Job 22: a product card tapped in the explore feed's carousel opens the product page, which shows the product read from mobile_getProductByIds. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest : AppTest() {
    @Test
    fun productPageShowsTheProduct() {
        val page = startMain().openProduct("p1")
        val product = waitFor { page.viewModel.productLiveData.value }
        assertEquals("Trail Rain Jacket", product?.title)
        assertEquals("s1", waitFor { page.viewModel.store.value }?.storeId)
    }
}
