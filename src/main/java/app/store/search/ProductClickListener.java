/*
 * Click handler that reports a tapped product and its position to a two-argument callback, product
 * first and position second.
 */
package app.store.search;

import android.view.View;

import kotlin.jvm.functions.Function2;
import app.store2.ProductDisplayFragment;

public final class ProductClickListener implements View.OnClickListener {
    public final Function2 listener;
    public final ProductDisplayFragment product;
    public final int position;

    /**
     * The constructor takes the position first, unlike FilterItemClickListener, but the invoke
     * order is still product then position.
     */
    public ProductClickListener(int position, ProductDisplayFragment product, Function2 listener) {
        this.listener = listener;
        this.product = product;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = this.listener;
        ProductDisplayFragment product = this.product;
        listener.invoke(product, this.position);
    }
}
