/*
 * Groups a coupon bottom sheet's views as final fields: the copy tip view, the nested content
 * binding, the ProgressiveWelvaLiaView and the recycler view. Code working on the sheet can reach
 * each of them directly.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.copyTip.CopyTipView;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView;

import content.ContentBinding;

public final class CouponSheetViewHolder {
    public final ContentBinding contentBinding;

    public final CopyTipView copyTipView;

    public final RecyclerView recyclerView;

    public final ProgressiveWelvaLiaView welvaLiaView;

    /**
     * After the root layout, the arguments go copy tip, content binding, progressive view,
     * recycler view. This differs from the field declaration order, so call sites must follow this
     * signature.
     */
    public CouponSheetViewHolder(ConstraintLayout constraintLayout, CopyTipView copyTipView, ContentBinding contentBinding, ProgressiveWelvaLiaView welvaLiaView, RecyclerView recyclerView) {
        this.copyTipView = copyTipView;
        this.contentBinding = contentBinding;
        this.welvaLiaView = welvaLiaView;
        this.recyclerView = recyclerView;
    }
}
