/*
 * Binds a ProductViewModel's LiveData values to the product detail screen. Bits 0 to 13 of
 * mDirtyFlags belong to the fourteen observed LiveData, set through onFieldChange when they
 * change; setViewModel sets bit 14 and invalidateAll sets bit 15. executeBindings takes and clears
 * the bits under the lock, then re-reads and re-registers only the LiveData whose own bit, bit 14
 * or bit 15 is set, and writes only the affected views. The two CollapsibleHeader sections get
 * their fixed titles, dividers, padding and margins only on a full rebind, which the constructor
 * triggers.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader;
import com.ixdabex.honeyandroid.ui.components.headers.ExpandableTextView;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;
import com.ixdabex.honeyandroid.ui.components.product.dorbeToBadge.DorbeToBadgeView;
import com.ixdabex.honeyandroid.ui.product.exclusiveOffer.ExclusiveOfferView;
import com.ixdabex.honeyandroid.ui.product.recentlyViewedCarousel.RecentlyViewedCarouselView;
import com.rd.PageIndicatorView;
import app.product.ProductViewModel;
import app.ui.common2.PluralResourceModel;
import app.ui.common2.ViewBindings;
import app.support.ViewExtensions;
import ui.ImageViewExtKt;

public final class ProductDetailBinding2 extends ProductDetailBinding {
    /**
     * Maps view ids to slots 15 to 38 of the 39-slot array built by mapBindings; slots 0 to 14 are
     * not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit n for n from 0 to 13 follows the LiveData registered under local id n, bit 14 marks a
     * new view model and bit 15 a full rebind, so a mask beginning 0xc means "this LiveData, the
     * view model or everything changed".
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a LiveData change during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductViewModel productViewModel = this.mViewModel;
        // This needs an initial value because its block below has no else branch; it is only read
        // under the same 0xc001 mask that assigns it.
        boolean sellerFlag = false;
        String storeLogo;
        PluralResourceModel comparisonButton;
        boolean categoryVisible;
        String storeName;
        boolean clusterEnabled;
        String productDescription;
        boolean showDoubleGold;
        boolean titleVisible;
        String sellerName;
        String productPrice;
        String productImage;
        boolean offerCountVisible;
        String productBrand;
        String priceContentDescription;
        // 0xffff covers all sixteen bits. When none is set, every value takes its empty default in
        // the else branch, and no view is written, because each write below is guarded by a mask
        // within these bits.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // Example: a change to the multiple-images LiveData sets only bit 0, so 0xc001 matches
            // here and, further down, only the page indicator and top divider are rebound.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getHasMultipleImages();
                } else {
                    liveData = null;
                }
                // Registering under id 0 routes later changes of this LiveData to case 0 of
                // onFieldChange; passing null when there is no view model drops the earlier
                // registration.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns both a missing LiveData and a null value into false.
                sellerFlag = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getComparisonButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // A LiveData that has not received a value yet returns null, and that null goes to
                // bindPluralText unchanged.
                if (liveData != null) {
                    comparisonButton = (PluralResourceModel) liveData.getValue();
                } else {
                    comparisonButton = null;
                }
            } else {
                comparisonButton = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getProductImage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    // The image string goes to loadImage on productImageView.
                    productImage = (String) liveData.getValue();
                } else {
                    productImage = null;
                }
            } else {
                productImage = null;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getProductOffersLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    // The string from getProductOffersLive is shown in returnPolicyText.
                    sellerName = (String) liveData.getValue();
                } else {
                    sellerName = null;
                }
            } else {
                sellerName = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.isDoubleGoldStore();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // This flag drives the visibility of actionsLayout.
                showDoubleGold = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showDoubleGold = false;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getProductDescription();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    // The description text goes to shippingText, whose visibility comes separately
                    // from bit 10, so text and visibility update independently.
                    productDescription = (String) liveData.getValue();
                } else {
                    productDescription = null;
                }
            } else {
                productDescription = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getProductTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    // The title LiveData's text is written to sellerText.
                    productBrand = (String) liveData.getValue();
                } else {
                    productBrand = null;
                }
            } else {
                productBrand = null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getStoreCouponCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                Integer count;
                if (liveData != null) {
                    count = (Integer) liveData.getValue();
                } else {
                    count = null;
                }
                // The coupon count is shown as its decimal string.
                if (count != null) {
                    productPrice = count.toString();
                } else {
                    productPrice = null;
                }
                // The content description is the count string followed by the
                // store_coupons_app_bar_title text from priceView's resources; for a count of 3
                // the text is "3" and the description is "3" directly joined to that title.
                priceContentDescription = new StringBuilder().append(productPrice)
                        .append(this.priceView.getResources()
                        .getString(R.string.store_coupons_app_bar_title)).toString();
            } else {
                priceContentDescription = null;
                productPrice = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getProductState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                // This one flag controls the visibility of both offerCountView and
                // storePolicyHeader.
                offerCountVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                offerCountVisible = false;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.isOnSale();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                // This flag controls the visibility of dividerBottom.
                categoryVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                categoryVisible = false;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.getHasDescription();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                titleVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                titleVisible = false;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData liveData;
                if (productViewModel != null) {
                    liveData = productViewModel.isClusterPageEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                // This flag enables or disables buyButton.
                clusterEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                clusterEnabled = false;
            }
            // Name and logo are read together under 0xf000 because loadAvatar needs both, so a
            // change to either bit 12 or bit 13 re-reads both values.
            if ((dirtyFlags & 0xf000L) != 0L) {
                LiveData storeNameData;
                LiveData storeLogoData;
                if (productViewModel != null) {
                    storeNameData = productViewModel.getStoreName();
                    storeLogoData = productViewModel.getStoreLogo();
                } else {
                    storeLogoData = null;
                    storeNameData = null;
                }
                // Ids 12 and 13 match cases 12 and 13 in onFieldChange.
                updateLiveDataRegistration(12, storeNameData);
                updateLiveDataRegistration(13, storeLogoData);
                storeName = storeNameData != null ? (String) storeNameData.getValue() : null;
                storeLogo = storeLogoData != null ? (String) storeLogoData.getValue() : null;
            } else {
                storeLogo = null;
                storeName = null;
            }
        } else {
            storeLogo = null;
            storeName = null;
            offerCountVisible = false;
            productImage = null;
            productBrand = null;
            productPrice = null;
            comparisonButton = null;
            categoryVisible = false;
            sellerName = null;
            titleVisible = false;
            clusterEnabled = false;
            sellerFlag = false;
            productDescription = null;
            showDoubleGold = false;
            priceContentDescription = null;
        }
        // Each write below repeats the mask of the block that produced its value, so a view is
        // touched only when its source LiveData, the view model or everything changed; the header
        // setup and the store name use different masks.
        if ((dirtyFlags & 0xc002L) != 0L) {
            ViewBindings.bindPluralText(this.buyButton, comparisonButton);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            this.buyButton.setEnabled(clusterEnabled);
        }
        // One flag shows or hides both the page indicator and the top divider.
        if ((dirtyFlags & 0xc001L) != 0L) {
            ViewBindings.bindVisible(this.pageIndicator, sellerFlag);
            ViewBindings.bindVisible(this.dividerTop, sellerFlag);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            ViewBindings.bindVisible(this.offerCountView, offerCountVisible);
            ViewBindings.bindVisible(this.storePolicyHeader, offerCountVisible);
        }
        // Bit 15 alone guards this block, so this fixed header setup runs only after
        // invalidateAll, which the constructor calls, and not when a LiveData or the view model
        // changes.
        if ((dirtyFlags & 0x8000L) != 0L) {
            CollapsibleHeader collapsibleHeader = this.layoutPriceHistoryCard;
            // This boxed 0 is the second argument to setMargins for both headers; the other three
            // arguments are null.
            Integer num = 0;
            collapsibleHeader.setHasBottomDivider(false);
            CollapsibleHeader collapsibleHeader2 = this.layoutPriceHistoryCard;
            String string = collapsibleHeader2.getResources().getString(R.string.product_price_history_title);
            collapsibleHeader2.setHeaderTitleText(string);
            CollapsibleHeader collapsibleHeader3 = this.layoutPriceHistoryCard;
            collapsibleHeader3.setHeaderTitleTextSize(16.0f);
            CollapsibleHeader collapsibleHeader4 = this.layoutPriceHistoryCard;
            collapsibleHeader4.setHasTopDivider(false);
            // Both headers get padding values 16 and 4 through ViewExtensions, but only the price
            // history header gets the 16.0f title size.
            ViewExtensions.setPadding(this.layoutPriceHistoryCard, 16, 4);
            CollapsibleHeader collapsibleHeader5 = this.layoutPriceHistoryCard;
            collapsibleHeader5.setMargins(null, num, null, null);
            // The store policy header gets the same dividers, padding and margins with its own
            // title string and no text size override.
            CollapsibleHeader collapsibleHeader6 = this.storePolicyHeader;
            collapsibleHeader6.setHasBottomDivider(false);
            CollapsibleHeader collapsibleHeader7 = this.storePolicyHeader;
            String string2 = collapsibleHeader7.getResources().getString(R.string.product_item_return_exchange_policy);
            collapsibleHeader7.setHeaderTitleText(string2);
            CollapsibleHeader collapsibleHeader8 = this.storePolicyHeader;
            collapsibleHeader8.setHasTopDivider(false);
            ViewExtensions.setPadding(this.storePolicyHeader, 16, 4);
            CollapsibleHeader collapsibleHeader9 = this.storePolicyHeader;
            collapsibleHeader9.setMargins(null, num, null, null);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            ViewBindings.bindVisible(this.actionsLayout, showDoubleGold);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            ImageViewExtKt.loadImage(this.productImageView, productImage);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(this.shippingText, productDescription);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            ViewBindings.bindVisible(this.shippingText, titleVisible);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            TextViewBindingAdapter.setText(this.sellerText, productBrand);
        }
        if ((dirtyFlags & 0xf000L) != 0L) {
            // The avatar is rebuilt from both logo and name whenever either changes, the view
            // model changes or everything is rebound.
            ImageViewExtKt.loadAvatar(this.storeLogo, storeLogo, storeName);
        }
        // 0xd000 leaves out bit 13, so a change to the logo alone refreshes the avatar but does
        // not rewrite the name text, whose value is unchanged.
        if ((dirtyFlags & 0xd000L) != 0L) {
            TextViewBindingAdapter.setText(this.storeNameText, storeName);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, productPrice);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.priceView.setContentDescription(priceContentDescription);
            }
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.returnPolicyText, sellerName);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            ViewBindings.bindVisible(this.dividerBottom, categoryVisible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 32768 is bit 15 alone. Other bits need not be kept, because every mask in
            // executeBindings includes bit 15, so the next pass runs every block.
            this.mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    public ProductDetailBinding2(View view, DataBindingComponent bindingComponent) {
        // 39 slots: 0 to 14 plus the 24 ids listed in sViewsWithIds, which fill 15 to 38.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 39, null, sViewsWithIds));
    }

    private ProductDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order; the ScrollView
        // comes from slot 0.
        super(bindingComponent, view, (MaterialButton) bindings[25], (MaterialButton) bindings[24], (MaterialButton) bindings[27], (MaterialButton) bindings[8], (DorbeToBadgeView) bindings[19], (RecyclerView) bindings[32], (ExpandableTextView) bindings[34], (View) bindings[9], (View) bindings[33], (View) bindings[14], (ExclusiveOfferView) bindings[16], (CollapsibleHeader) bindings[12], (TextView) bindings[22], (TermsMenuButtonView) bindings[23], (ScrollView) bindings[0], (CollapsibleHeader) bindings[13], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (RecentlyViewedCarouselView) bindings[38], (AppCompatButton) bindings[35], (DorbeToBadgeView) bindings[20], (ImageView) bindings[1], (Button) bindings[2], (TextView) bindings[3], (TextView) bindings[11], (DorbeToBadgeView) bindings[21], (LinearLayout) bindings[10], (PageIndicatorView) bindings[4], (ViewPager2) bindings[18]);
        // invalidateAll at the end of the constructor overwrites this -1 with bit 15.
        this.mDirtyFlags = -1L;
        // Views mapped by id that have no field in the binding.
        TextView descriptionTitle = (TextView) bindings[31];
        View divider2 = (View) bindings[30];
        View divider4 = (View) bindings[37];
        View divider6 = (View) bindings[36];
        ImageView optionsDownArrow = (ImageView) bindings[29];
        Barrier shopButtonBarrier = (Barrier) bindings[26];
        TextView storeNameSeparator = (TextView) bindings[15];
        TextView optionsLabel = (TextView) bindings[28];
        Barrier viewPagerBarrier = (Barrier) bindings[17];
        // The fifteen views cleared here are the same fifteen that executeBindings writes to.
        this.buyButton.setTag(null);
        this.pageIndicator.setTag(null);
        this.offerCountView.setTag(null);
        this.layoutPriceHistoryCard.setTag(null);
        this.actionsLayout.setTag(null);
        this.storePolicyHeader.setTag(null);
        this.productImageView.setTag(null);
        this.shippingText.setTag(null);
        this.sellerText.setTag(null);
        this.storeLogo.setTag(null);
        this.storeNameText.setTag(null);
        this.priceView.setTag(null);
        this.returnPolicyText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // The first executeBindings then sees bit 15 and runs every block, including the one-time
        // header setup.
        invalidateAll();
    }

    static {
        // The table is filled once, when the class loads, before any constructor passes it to
        // mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.store_name_separator, 15);
        sparseIntArray.put(R.id.exclusive_offer, 16);
        sparseIntArray.put(R.id.view_pager_barrier, 17);
        sparseIntArray.put(R.id.viewpager_product_images, 18);
        sparseIntArray.put(R.id.deal_insights_badge, 19);
        sparseIntArray.put(R.id.second_deal_insights_badge, 20);
        sparseIntArray.put(R.id.third_deal_insights_badge, 21);
        sparseIntArray.put(R.id.last_updated_time, 22);
        sparseIntArray.put(R.id.pdp_offer_terms_button, 23);
        sparseIntArray.put(R.id.button_add_to_cart, 24);
        sparseIntArray.put(R.id.button_activate_offer_and_shop, 25);
        sparseIntArray.put(R.id.shop_button_barrier, 26);
        sparseIntArray.put(R.id.button_add_to_droplist, 27);
        sparseIntArray.put(R.id.text_options_label, 28);
        sparseIntArray.put(R.id.options_down_arrow, 29);
        sparseIntArray.put(R.id.divider_2, 30);
        sparseIntArray.put(R.id.description_title, 31);
        sparseIntArray.put(R.id.deal_insights_recycler_view, 32);
        sparseIntArray.put(R.id.divider_3, 33);
        sparseIntArray.put(R.id.description_text, 34);
        sparseIntArray.put(R.id.report_product_button, 35);
        sparseIntArray.put(R.id.divider_6, 36);
        sparseIntArray.put(R.id.divider_4, 37);
        sparseIntArray.put(R.id.recently_viewed, 38);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        LiveData liveData;
        // Each case turns local id n into bit 1<<n. For example, id 7, the coupon count, sets 128,
        // so the next pass reruns the 0xc080 block and the priceView write. Only fieldId 0 is
        // accepted; any other fieldId or an unknown local id returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 6:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 7:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 8:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 9:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 10:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case 11:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case 12:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case 13:
                liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object object) {
        // An object that is not a ProductViewModel fails the cast; anything else, including null,
        // goes to setViewModel and is reported as handled.
        setViewModel((ProductViewModel) object);
        return true;
    }

    @Override // app.databinding.ProductDetailBinding
    public final void setViewModel(ProductViewModel productViewModel) {
        this.mViewModel = productViewModel;
        synchronized (this) {
            // Bit 14 is in every 0xc mask and in 0xf000 and 0xd000, so a new view model re-reads
            // and re-registers all fourteen LiveData. It is not in 0x8000, so the header setup
            // does not repeat. With a null view model, every registration is replaced with null
            // and the views get empty values.
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
