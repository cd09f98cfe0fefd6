/*
 * Feeds a RecyclerView with one row per entry of getPriceHistory() on the given fragment, treating
 * each entry as an image URL. Each bound row shows the URL as its title and a one-based
 * position-of-total subtitle. It also gets a click listener that receives the inflater, holder,
 * fragment and index.
 */
package app.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductImageBinding
import app.deals.mapping.getPriceHistory
import app.store2.ProductFragment as ProductFragment2
import com.ixdabex.honeyandroid.R

class ProductImageAdapter(val imageUrls: ProductFragment2?) : RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder>() {

    class ProductImageViewHolder(
        val binding: ProductImageBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ProductImageViewHolder(
            ProductImageBinding.inflate(layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        imageUrls?.let { p ->
            if (p.getPriceHistory().isNotEmpty()) {
                // The modulo keeps the index inside the list, e.g. size 3 and position 4 give
                // index 1; an empty list binds nothing.
                val imageIndex = position % p.getPriceHistory().size
                val url = p.getPriceHistory()[imageIndex]
                holder.run {
                    binding.run {
                        val layoutInflater = LayoutInflater.from(root.context)

                        setTitle(url)

                        val imageView = imageView

                        // Formats the one-based index and the total, e.g. index 0 of 3 passes 1
                        // and 3.
                        setSubtitle(imageView.context.getString(
                            R.string.product_image_content_description_number,
                            imageIndex + 1, p.getPriceHistory().size
                        ))

                        imageView.setOnClickListener(ProductImageClickListener(layoutInflater, holder, p, imageIndex))
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null fragment gives zero rows.
        imageUrls?.let {
            return it.getPriceHistory().size
        }
        return 0
    }
}
