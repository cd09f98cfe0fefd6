/*
 * Binds a StoreCashbackItem to a store summary header. executeBindings works out whether the
 * coupon and reward sections show, picks a sparkline drawable and success text from the store's
 * coupon success priority, builds a cashback text from the store's cashback offer, and pushes each
 * result to a view through the ViewBindings helpers. setVariable and whole-item change callbacks
 * set dirty bit 0, invalidateAll sets bit 1, and a pass does this work only when either bit is
 * set. Region-dependent strings and icons come from the item's legal resource provider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer;

import app.search.Priority;
import app.store2.StoreFragment2;
import app.ui.storecoupons.StoreCashbackItem;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import app.deals.mapping.CouponUtils;
import logging.Logger2;
import app.reward.text.CashbackOfferTexts;

public final class StoreCouponsBinding extends HeaderBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline, 12);
    sViewsWithIds.put(R.id.shop_on_website_button, 13);
  }

  public long mDirtyFlags = -1L;

  public StoreCouponsBinding(View root, DataBindingComponent bindingComponent) {
    // Fourteen slots: 0 is the root ConstraintLayout, 1 to 11 are the bound views found by binding
    // tag, and 12 and 13 are the guideline and button mapped by id above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private StoreCouponsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[1]
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      , (ImageView) bindings[7]
      , (TextView) bindings[6]
      , (View) bindings[5]
      , (TextView) bindings[2]
      , (ImageView) bindings[3]
      , (TextView) bindings[10]
      , (TextView) bindings[11]
      , (TextView) bindings[4]
      , (Button) bindings[13]
      );
    Guideline guideline = (Guideline) bindings[12];
    // Clears the binding tags that mapBindings used to locate views 0 to 11.
    this.action.setTag(null);
    this.badge.setTag(null);
    this.caption.setTag(null);
    this.icon.setTag(null);
    this.footer.setTag(null);
    this.divider.setTag(null);
    this.note.setTag(null);
    this.image.setTag(null);
    this.price.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object o) {
    // A non-null argument of another type throws ClassCastException; a StoreCashbackItem, or null,
    // is registered as local field 0 so its change callbacks reach onChangeItem, then stored and
    // marked dirty.
    StoreCashbackItem item = (StoreCashbackItem) o;
    updateRegistration(0, item);
    this.item = item;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    requestRebind();
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and clearing happen in one locked step, so a change during this pass sets a new
        // bit and schedules another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    StoreCashbackItem item = this.item;
    long itemDirtyFlags = dirtyFlags & 0x3L;
    boolean showReward = false;
    boolean showCoupons;
    int activateGoldRes;
    StringResourceModel couponsModel;
    int sparklineRes;
    StringResourceModel successModel;
    int goldLabelRes;
    int goldIconRes;
    StringResourceModel cashbackModel;
    StringResourceModel rewardModel;

    // Both a dirty flag and a non-null item are needed; otherwise the else branch supplies zero
    // resources, null models and false visibility, which are bound only if a flag is set.
    if (itemDirtyFlags != 0L && item != null) {
        Logger2 logger = Logger2.INSTANCE;
        boolean hideCouponData = item.hideCouponData;
        logger.debug("HideCouponData : " + hideCouponData);
        StoreFragment2 store = item.store;
        // Throws if the item's store is null, before any of its fragments are read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "<this>");
        Priority priority = store.getFragments().getStoreDisplayFragment().getInsights().getCouponSuccessLevel();
        // coupon details need a known success rate, at least one coupon and no hiding flag
        if (priority != null && priority != Priority.UNKNOWN__
                && CouponUtils.getCouponCount(store) > 0 && !hideCouponData) {
            showCoupons = true;
        } else {
            showCoupons = false;
        }
        // pickByRegion chooses one of the two string resources; the gold label and icon below are
        // chosen the same way.
        activateGoldRes = item.getLegalResourceProvider()
                .pickByRegion(R.string.activate_gold_before_you_shop,
                        R.string.activate_gold_before_you_shop_paypal_legal_new_ql_rewards);
        rewardModel = item.buildRewardText();
        couponsModel = item.couponsText;

        Priority sparklinePriority = item.store.getFragments().getStoreDisplayFragment().getInsights().getCouponSuccessLevel();
        int successMapping = -1;
        int sparklineMapping;
        if (sparklinePriority == null) {
            sparklineMapping = -1;
        } else {
            // indexOf returns -1 for a priority outside the list, so after adding 1 the code is 1
            // to 4 for VERY_HIGH to LOW, 0 for any other value, and -1 for null.
            sparklineMapping = java.util.Arrays.asList(Priority.VERY_HIGH, Priority.HIGH, Priority.MEDIUM, Priority.LOW).indexOf(sparklinePriority) + 1;
        }
        // Codes 1 to 4 pick the very high, high, medium and low sparklines, and 0 and -1 fall
        // through to very low. Example: MEDIUM has index 2, giving code 3 and sparkline_medium;
        // UNKNOWN__ gives code 0 and sparkline_very_low.
        sparklineRes = sparklineMapping != 1
                ? sparklineMapping != 2
                ? sparklineMapping != 3 ? sparklineMapping != 4 ? R.drawable.sparkline_very_low : R.drawable.sparkline_low
                : R.drawable.sparkline_medium : R.drawable.sparkline_high : R.drawable.sparkline_very_high;

        StoreFragment2 successStore = item.store;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(successStore, "<this>");
        Priority successPriority = successStore.getFragments().getStoreDisplayFragment().getInsights().getCouponSuccessLevel();
        if (successPriority != null) {
            // This list adds VERY_LOW, so codes run from 1 to 5; successMapping stays -1 when the
            // priority is null.
            successMapping = java.util.Arrays.asList(Priority.VERY_HIGH, Priority.HIGH, Priority.MEDIUM, Priority.LOW, Priority.VERY_LOW).indexOf(successPriority) + 1;
        }
        // Codes 1 to 5 pick the very high to very low success texts, and anything else picks the
        // unknown text. Example: LOW has index 3, giving code 4 and
        // store_coupons_summary_low_success_text.
        int successTextRes = successMapping != 1
                ? successMapping != 2
                ? successMapping != 3
                ? successMapping != 4
                ? successMapping != 5 ? R.string.store_coupons_summary_unknown_success_text
                : R.string.store_coupons_summary_very_low_success_text
                : R.string.store_coupons_summary_low_success_text
                : R.string.store_coupons_summary_medium_success_text
                : R.string.store_coupons_summary_high_success_text
                : R.string.store_coupons_summary_very_high_success_text;
        successModel = new StringResourceModel(R.string.store_coupons_summary_coupon_success_label, null, null, successTextRes, false, null, null, false);

        StoreFragment2 offerStore = item.store;
        StoreCashbackOffer offer = CouponUtils.findCashbackOffer(offerStore);
        // An offer that exists but is not active always shows the empty gold text, whatever its
        // rates.
        if (offer != null && !offer.getActive()) {
            cashbackModel = new StringResourceModel(R.string.store_coupons_summary_gold_empty_text, null, null, null, false, null, null, false);
        } else {
            StoreCashbackOffer foundOffer = CouponUtils.findCashbackOffer(offerStore);
            if (foundOffer != null) {
                String storeName = CouponUtils.getStoreName(offerStore);
                // Checks run in the order fixed percent, percent range, flat fee; the first match
                // builds the text, and if none matches or the builder returns null, the empty gold
                // text is used.
                if (CashbackOfferTexts.isFixedPercent(foundOffer, storeName)) {
                    cashbackModel = CashbackOfferTexts.fixedPercentText(foundOffer, storeName,
                            R.string.store_coupons_summary_summary_fixed_percent_text, false);
                } else if (CashbackOfferTexts.isPercentRange(foundOffer, storeName)) {
                    cashbackModel = CashbackOfferTexts.percentRangeText(foundOffer, storeName,
                            R.string.store_coupons_summary_summary_percent_text, false);
                } else if (CashbackOfferTexts.isFlatFee(foundOffer, storeName)) {
                    cashbackModel = CashbackOfferTexts.flatFeeText(foundOffer, storeName,
                            R.string.web_checkout_summary_flat_fee, false);
                } else {
                    cashbackModel = null;
                }
                if (cashbackModel == null) {
                    cashbackModel = new StringResourceModel(R.string.store_coupons_summary_gold_empty_text, null, null, null, false, null, null, false);
                }
            } else {
                // A store with no cashback offer also gets the empty gold text.
                cashbackModel = new StringResourceModel(R.string.store_coupons_summary_gold_empty_text, null, null, null, false, null, null, false);
            }
        }
        goldLabelRes = item.getLegalResourceProvider()
                .pickByRegion(R.string.store_coupons_summary_honey_gold_label,
                        R.string.store_coupons_summary_honey_gold_label_paypal_legal);
        goldIconRes = item.getLegalResourceProvider()
                .pickByRegion(R.drawable.ic_hg_circle_stroke_24, R.drawable.ic_trophy_rewards_circle_24);
        // showReward depends on a second buildRewardText call, separate from the rewardModel call
        // above.
        if (item.buildRewardText() != null) {
            showReward = true;
        }
    } else {
        showCoupons = false;
        activateGoldRes = 0;
        sparklineRes = 0;
        goldLabelRes = 0;
        goldIconRes = 0;
        cashbackModel = null;
        rewardModel = null;
        couponsModel = null;
        successModel = null;
    }

    if (itemDirtyFlags != 0L) {
        // The action, note and image views follow showReward; every other view, including price
        // with the gold label and subtitle with the cashback text, follows showCoupons.
        ViewBindings.bindStringModel(this.action, rewardModel);
        ViewBindings.bindVisible(this.action, showReward);
        ViewBindings.bindVisible(this.badge, showCoupons);
        ViewBindings.bindStringModel(this.caption, couponsModel);
        ViewBindings.bindVisible(this.caption, showCoupons);
        ViewBindings.bindImageResource(this.icon, sparklineRes);
        ViewBindings.bindVisible(this.icon, showCoupons);
        ViewBindings.bindStringModel(this.footer, successModel);
        ViewBindings.bindVisible(this.footer, showCoupons);
        ViewBindings.bindVisible(this.divider, showCoupons);
        ViewBindings.bindStringResource(this.note, activateGoldRes);
        ViewBindings.bindVisible(this.note, showReward);
        ViewBindings.bindImageResource(this.image, goldIconRes);
        ViewBindings.bindVisible(this.image, showReward);
        ViewBindings.bindStringResource(this.price, goldLabelRes);
        ViewBindings.bindVisible(this.price, showCoupons);
        ViewBindings.bindStringModel(this.subtitle, cashbackModel);
        ViewBindings.bindVisible(this.subtitle, showCoupons);
        ViewBindings.bindVisible(this.title, showCoupons);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            // Overwrites the flags with bit 1 only; this still passes the 0x3 mask, so the next
            // pass recomputes every view.
            mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeItem((StoreCashbackItem) object, fieldId);
      }
      return false;
  }
  private boolean onChangeItem(StoreCashbackItem Item, int fieldId) {
      // Only a whole-object change (field id 0) marks the item dirty; changes to single properties
      // return false and trigger no pass.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
}
