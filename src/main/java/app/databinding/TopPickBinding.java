/*
 * Concrete binding for a top-pick product comparison card: it maps 23 slots from the inflated
 * layout, passes most of them to the ProductDetailBinding4 base, and binds a
 * ComparisonCardViewModel into texts, offer labels, visibility flags, a store-initials image and
 * an included footer. setProduct registers the model in slot 1 and marks bit 1; model and footer
 * change callbacks mark bits 1 and 0; invalidateAll marks bit 2 and invalidates the footer.
 * executeBindings clears the flags under the lock, rebinds the card's views from the model when
 * bit 1 or 2 is set, and always runs the footer's bindings last.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.UnderlinedButton;

import app.ui.common2.PluralResourceModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import belvaren.ComparisonCardViewModel;
import ui.ImageViewExtKt;

public final class TopPickBinding extends ProductDetailBinding4 {
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   // Bit 0: footer binding, bit 1: product model, bit 2: full rebind
   public long dirtyFlags = -1L;

   static {
      // 23 slots: slot 0 is the root, slot 19 the included top_pick_tab binding, slots 20 to 22
      // are found by id, and the rest through binding tags.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(23);
      INCLUDES = includes;
      includes.setIncludes(0, new int[]{19}, new int[]{R.layout.top_pick_tab}, new String[]{"top_pick_tab"});
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_IDS = viewIds;
      viewIds.put(R.id.vertical_guideline, 20);
      viewIds.put(R.id.see_more_details_button, 21);
      viewIds.put(R.id.seller_price_label, 22);
   }

   public TopPickBinding(View view, DataBindingComponent component) {
       this(view, component, ViewDataBinding.mapBindings(component, view, 23, INCLUDES, VIEW_IDS));
   }

   private TopPickBinding(View view, DataBindingComponent component, Object[] bindings) {
      super(
         component,
         view,
         (TextView)bindings[14],
         (TextView)bindings[15],
         (TextView)bindings[16],
         (TextView)bindings[10],
         (TextView)bindings[6],
         (ImageView)bindings[5],
         (TextView)bindings[9],
         (UnderlinedButton)bindings[8],
         (TextView)bindings[7],
         (TextView)bindings[3],
         (TextView)bindings[12],
         (ImageView)bindings[11],
         (TextView)bindings[13],
         (Button)bindings[21],
         (TextView)bindings[4],
         (MaterialButton)bindings[18],
         (MaterialButton)bindings[17],
         (ImageView)bindings[1],
         (TextView)bindings[2],
         (ProductFooterBinding)bindings[19]
      );
      TextView sellerPriceLabel = (TextView)bindings[22];
      Guideline verticalGuideline = (Guideline)bindings[20];
      // Clears the binding tags of every data-bound view once it is held in a field.
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.priceText.setTag(null);
      this.originalPriceText.setTag(null);
      this.discountText.setTag(null);
      this.logoImage.setTag(null);
      this.couponText.setTag(null);
      this.copyButton.setTag(null);
      this.expiryText.setTag(null);
      this.detailText.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      this.statusText.setTag(null);
      this.badgeImage.setTag(null);
      this.footerText.setTag(null);
      this.labelText.setTag(null);
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.iconImage.setTag(null);
      this.captionText.setTag(null);
      // Linking the footer back to this binding lets its rebind requests go through the containing
      // binding.
      ProductFooterBinding footer = this.footerBinding;
      if (footer != null) {
         footer.mContainingBinding = this;
      }

      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The footer shares this owner so any LiveData it observes follows the same lifecycle.
      this.footerBinding.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(Object value) {
      // Every variable id is routed to setProduct, so a value that is not a
      // ComparisonCardViewModel throws ClassCastException instead of returning false.
      this.setProduct((ComparisonCardViewModel)value);
      return true;
   }

   @Override
   public final void setProduct(ComparisonCardViewModel model) {
      // Registers the model in slot 1 so its change callbacks reach onFieldChange and mark bit 1
      // again.
      this.updateRegistration(1, model);
      this.productModel = model;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(59);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ComparisonCardViewModel model = this.productModel;
      // Mask 6 is bits 1 and 2. Example: after setProduct the flags are 2, 2 & 6 = 2, so every
      // view is rebound; if only the footer changed, the flags are 1, 1 & 6 = 0, and only the
      // footer's own bindings run.
      long changed = flags & 6L;
      StringResourceModel derankedLabel;
      boolean showsCashBackBadge;
      String priceText;
      PluralResourceModel couponLabel;
      boolean hasSecondaryOffer;
      boolean hasCoupon;
      StringResourceModel primaryOffer;
      StringResourceModel tertiaryOffer;
      boolean hasDerankedLabel;
      boolean showsBadge;
      boolean showsPriceAlert;
      StringResourceModel secondaryOffer;
      boolean isFeatured;
      boolean isNotFeatured;
      String productName;
      StringResourceModel shippingBenefit;
      String storeName;
      boolean hasShippingBenefit;
      // A null model with a dirty mask leaves all texts null and all flags false, so every helper
      // below receives null or false.
      if (changed != 0L && model != null) {
         derankedLabel = model.getDerankedLabel();
         showsCashBackBadge = model.getShowsCashBackBadge();
         priceText = model.getPriceText();
         couponLabel = model.getCouponLabel();
         hasSecondaryOffer = model.getHasSecondaryOffer();
         hasCoupon = model.getHasCoupon();
         primaryOffer = model.getPrimaryOffer();
         tertiaryOffer = model.getTertiaryOffer();
         hasDerankedLabel = model.getHasDerankedLabel();
         showsBadge = model.getShowsBadge();
         showsPriceAlert = model.getShowsPriceAlert();
         secondaryOffer = model.getSecondaryOffer();
         isFeatured = model.isFeatured();
         isNotFeatured = model.isNotFeatured();
         productName = model.getProductName();
         shippingBenefit = model.getShippingBenefit();
         storeName = model.getStoreName();
         hasShippingBenefit = model.getHasShippingBenefit();
      } else {
         shippingBenefit = null;
         secondaryOffer = null;
         priceText = null;
         couponLabel = null;
         primaryOffer = null;
         tertiaryOffer = null;
         storeName = null;
         productName = null;
         hasShippingBenefit = false;
         showsBadge = false;
         showsPriceAlert = false;
         showsCashBackBadge = false;
         hasSecondaryOffer = false;
         hasCoupon = false;
         hasDerankedLabel = false;
         isNotFeatured = false;
         isFeatured = false;
         derankedLabel = null;
      }

      if (changed != 0L) {
         // One flag can drive several views: hasShippingBenefit is passed for titleText,
         // subtitleText and priceText, and showsBadge for originalPriceText, discountText and
         // logoImage.
         ViewBindings.bindVisible(this.titleText, hasShippingBenefit);
         ViewBindings.bindStringModel(this.subtitleText, shippingBenefit);
         ViewBindings.bindVisible(this.subtitleText, hasShippingBenefit);
         ViewBindings.bindVisible(this.priceText, hasShippingBenefit);
         ViewBindings.bindStringModel(this.originalPriceText, tertiaryOffer);
         ViewBindings.bindVisible(this.originalPriceText, showsBadge);
         ViewBindings.bindVisible(this.discountText, showsBadge);
         ViewBindings.bindVisible(this.logoImage, showsBadge);
         ViewBindings.bindStringModel(this.couponText, secondaryOffer);
         ViewBindings.bindVisible(this.couponText, hasSecondaryOffer);
         // primaryOffer feeds both copyButton and expiryText, with different flags:
         // showsPriceAlert to bindVisible and showsCashBackBadge to bindInvisible.
         ViewBindings.bindStringModel(this.copyButton, primaryOffer);
         ViewBindings.bindVisible(this.copyButton, showsPriceAlert);
         ViewBindings.bindStringModel(this.expiryText, primaryOffer);
         ViewBindings.bindInvisible(this.expiryText, showsCashBackBadge);
         ViewBindings.bindStringModel(this.detailText, derankedLabel);
         ViewBindings.bindVisible(this.detailText, hasDerankedLabel);
         // hasCoupon is passed for statusText, badgeImage and footerText, which also takes the
         // plural couponLabel.
         ViewBindings.bindVisible(this.statusText, hasCoupon);
         ViewBindings.bindVisible(this.badgeImage, hasCoupon);
         ViewBindings.bindPluralText(this.footerText, couponLabel);
         ViewBindings.bindVisible(this.footerText, hasCoupon);
         TextViewBindingAdapter.setText(this.labelText, priceText);
         // isNotFeatured and isFeatured come from separate getters; for a model where isFeatured
         // is true and isNotFeatured false, secondaryButton and the footer root get true and
         // primaryButton gets false.
         ViewBindings.bindVisible(this.primaryButton, isNotFeatured);
         ViewBindings.bindVisible(this.secondaryButton, isFeatured);
         // Store and product names both go to loadInitials, and the product name is also the
         // caption text.
         ImageViewExtKt.loadInitials(this.iconImage, storeName, productName);
         TextViewBindingAdapter.setText(this.captionText, productName);
         ViewBindings.bindVisible(this.footerBinding.getRoot(), isFeatured);
      }

      // Runs outside the mask check, so footer changes are applied even when this card's own views
      // are not rebound.
      this.footerBinding.executeBindingsInternal();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending footer work also counts when this binding's own flags are clear.
      if (this.footerBinding.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      // Invalidating the footer too makes its bindings rerun with the full rebind.
      this.footerBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 0 is the included footer (bit 0) and slot 1 the model (bit 1); only field id 0 marks
      // either, and any other slot returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }

         ComparisonCardViewModel model = (ComparisonCardViewModel)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      ProductFooterBinding footer = (ProductFooterBinding)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }
}
