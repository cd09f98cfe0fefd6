/*
 * Each of four setters stores its value, sets its own dirty bit (1, 2, 4 or 8), notifies the
 * property and requests a rebind; invalidateAll sets bit 16. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose mask contains a set bit. The string given
 * to setTitle drives the Glide load into badgeImage, and the string given to setSubtitle fills the
 * title view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.format.DensityUtils;
import app.glide.PaddedColorOverlayTransform;
import app.pricing.PriceFormatKt;

import com.ixdabex.honeyandroid.R;

/**
 * Binds a variant row: two prices in cents shown in the currency format, an image loaded from a URL, and a title.
 */
public final class VariantInfoBinding extends ItemDetailsBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Only slot 5 is found by id; slots 0 to 4 are the views whose tags the constructor
        // clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.variant_info, 5);
    }

    public VariantInfoBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private VariantInfoBinding(View root, DataBindingComponent bindingComponent, Object[] children) {
        super(bindingComponent, root,
                (TextView) children[4],
                (TextView) children[3],
                (ConstraintLayout) children[0],
                (ImageView) children[1],
                (TextView) children[2],
                (TextView) children[5]);
        this.badgeText.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns false for any variable; values arrive only through the typed setters.
        return false;
    }

    @Override
    public final void setTitle(String Title) {
        // This value is read back as titleValue in executeBindings and used as the image URL for
        // badgeImage; bit 2 falls only in mask 18.
        this.mSubtitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Stores into textColor and sets bit 1. h() shows it, the current price, in subtitle.
     */
    @Override
    public final void setBadgeColor(Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    /**
     * Stores into badgeColor and sets bit 8. h() shows it, the list price, in priceText.
     */
    @Override
    public final void setTextColor(Integer TextColor) {
        this.mBadgeColor = TextColor;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        // Stored in mTitle, which executeBindings writes into the title view; bit 4 falls only in
        // mask 20.
        this.mTitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a setter called during the pass triggers
            // another pass.
            this.mDirtyFlags = 0L;
        }
        Integer textColorValue = this.mTextColor;
        String titleValue = this.mSubtitle;
        String subtitleValue = this.mTitle;
        Integer badgeValue = this.mBadgeColor;
        // Each mask pairs one setter bit with bit 16: 17 = 1|16, 18 = 2|16, 20 = 4|16, 24 = 8|16.
        // After setTitle alone the flags are 2, and 2 & 18 = 2 reloads the image, while 2 & 17, 2
        // & 20 and 2 & 24 are 0, so both prices and the title stay unchanged. After invalidateAll,
        // 16 matches all four masks.
        long textColorFlagsAndInvDirty = (dirtyFlags & 17L);
        // safeUnbox turns a null Integer into 0, so a null value is shown as a zero price.
        int androidDatabindingViewDataBindingSafeUnboxTextColorValue = textColorFlagsAndInvDirty != 0
                ? ViewDataBinding.safeUnbox(textColorValue) : 0;
        long imageFlagsAndInvDirty = (dirtyFlags & 18L);
        long titleFlagsAndInvDirty = (dirtyFlags & 20L);
        long badgeFlagsAndInvDirty = (dirtyFlags & 24L);
        int androidDatabindingViewDataBindingSafeUnboxBadgeValue = badgeFlagsAndInvDirty != 0
                ? ViewDataBinding.safeUnbox(badgeValue) : 0;
        if (textColorFlagsAndInvDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitle, PriceFormatKt.formatPrice(androidDatabindingViewDataBindingSafeUnboxTextColorValue));
        }
        if (badgeFlagsAndInvDirty != 0) {
            TextViewBindingAdapter.setText(this.priceText, PriceFormatKt.formatPrice(androidDatabindingViewDataBindingSafeUnboxBadgeValue));
        }
        // With a null or empty URL nothing is loaded and the view is cleared.
        if (imageFlagsAndInvDirty != 0) {
            ImageView imageView = this.badgeImage;
            // Throws if badgeImage is null, before any Glide call.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
            // Loads the image only when a non-empty URL is set.
            if (titleValue != null && titleValue.length() != 0) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(titleValue)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(), new PaddedColorOverlayTransform(DensityUtils.dpToPx(8), DensityUtils.dpToPx(8),
                                DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), 8, 41, 41, 41)))
                        .placeholder(R.color.grey200)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else {
                // Clearing also cancels any load still pending for this view, so an earlier URL
                // cannot fill it later.
                com.bumptech.glide.Glide.with(imageView.getContext()).clear(imageView);
            }
        }
        if (titleFlagsAndInvDirty != 0) {
            TextViewBindingAdapter.setText(this.title, subtitleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 16, which replaces any pending bits; on its own it satisfies every mask,
            // so the next pass rewrites all five outputs.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed; changes reach this binding only through the setters.
        return false;
    }
}
