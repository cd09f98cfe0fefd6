package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.PriceHistoryBinding;

/**
 * Binding of price_history_chart_view, the price history chart of a product: PriceHistoryBinding under the name the mapper builds.
 */
public class PriceHistoryChartViewBinding extends PriceHistoryBinding {
    public PriceHistoryChartViewBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
