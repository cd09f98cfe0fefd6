/*
 * Maps layout resources to generated data binding objects, and maps tag strings back to layout
 * resources, for the androidx data binding runtime. A static SparseIntArray turns each R.layout id
 * into a dense local id from 1 to 233. getDataBinder splits that local id into batches of fifty:
 * it handles the first two batches in inline switches and hands the other three to static helper
 * methods. For every handled layout, the inflated root view's tag must equal a fixed string before
 * a binding is built, so a wrong tag throws while an unknown layout returns null. The nested
 * LayoutTags class builds the reverse table from tag strings to R.layout ids, and getLayoutId
 * reads it. Both tables are filled in static initializers.
 */
package com.ixdabex.honeyandroid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.AccountHeaderViewBinding;
import databinding.ActionButtonsBinding;
import app.databinding.AddNewItemBinding;
import app.databinding.AppUpdateDialogBinding;
import app.databinding.BannerTextBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.BrandSearchBinding;
import app.databinding.BrandsFilterBinding;
import app.databinding.ButtonBindingImpl;
import app.databinding.ButtonBindingImpl2;
import app.databinding.ButtonRowBinding;
import app.databinding.ButtonTextBinding3;
import app.databinding.CardProgressBinding;
import app.databinding.CarouselBinding2;
import app.databinding.CarouselBinding3;
import app.databinding.CashBackStoresCarouselBindingImpl;
import app.databinding.CategoryFilterDialogBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.CategorySelectionBinding;
import app.databinding.CheckBoxBinding;
import app.databinding.ChipGroupBindingImpl;
import app.databinding.CloseButtonBinding;
import app.databinding.CollapsibleHeaderBindingImpl;
import app.databinding.CollapsibleTextBindingImpl;
import app.databinding.CollectionDailyDealsHeaderBinding;
import databinding.CollectionHeaderLogoBinding;
import databinding.CollectionHeroHeaderBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.CountriesListBinding;
import databinding.CountryFilterFragmentBinding;
import databinding.CountryListItemBinding;
import app.databinding.CouponBadgeBinding;
import app.databinding.CouponBinding;
import app.databinding.CouponBinding2;
import app.databinding.CouponCardBindingImpl;
import app.databinding.CouponSavingsBinding;
import app.databinding.CouponSavingsBindingImpl;
import app.databinding.CouponTermsBinding;
import app.databinding.CouponViewBinding;
import app.databinding.DailyDealsBinding;
import app.databinding.DealInfoBinding;
import app.databinding.DealInfoBinding2;
import app.databinding.DealInfoBinding3;
import app.databinding.DealInfoBinding4;
import app.databinding.DescriptionArrowBinding;
import app.databinding.DirectorySearchBinding;
import app.databinding.DismissibleCardBinding;
import databinding.DroplistCollectionsFragmentBinding;
import app.databinding.DroplistItemBinding;
import app.databinding.DroplistNewItemCollectionDialogBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.ExclusiveOfferBinding;
import app.databinding.ExploreHeaderBinding;
import app.databinding.DroplistBinding;
import databinding.DroplistCollectionItemsBinding;
import app.databinding.DroplistCollectionsBinding;
import databinding.ExploreSimpleListCollectionFragmentBinding;
import app.databinding.FaqBindingImpl;
import app.databinding.FeedbackBinding;
import app.databinding.FeedbackButtonBinding;
import app.databinding.FeedbackInterceptBinding;
import app.databinding.FilterBarPlaceholderBinding;
import app.databinding.FilterButtonBinding;
import databinding.FilterHeaderViewBinding;
import app.databinding.FollowItemBinding;
import app.databinding.FollowStoresBinding;
import app.databinding.FragmentSearchResultsBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.GenericDividerBinding;
import databinding.GoldBannerBinding;
import app.databinding.HeaderBinding4;
import app.databinding.HeaderLogoBinding;
import app.databinding.IconBadgeBinding;
import app.databinding.IconTripleBinding;
import app.databinding.ImageFrameBinding2;
import app.databinding.InsightItemBinding;
import app.databinding.ItemDividerBinding;
import app.databinding.ItemListBinding2;
import app.databinding.ItemSummaryBinding2;
import app.databinding.ItemsCountBinding;
import app.databinding.LabelDividerBinding;
import app.databinding.LastUsedItemBinding;
import app.databinding.LearnMoreBinding;
import app.databinding.ListWithButtonBinding;
import app.databinding.LoadingBinding;
import app.databinding.LoadingContentBinding;
import app.databinding.LoadingStateBinding;
import app.databinding.LoginFormBinding;
import app.databinding.MainNavigationBinding2;
import app.databinding.MaterialButtonBinding2;
import app.databinding.MaterialButtonBindingImpl;
import app.databinding.MaterialCardBinding;
import app.databinding.MyStoresBinding;
import app.databinding.NavHostBinding;
import databinding.NotificationCategoryBinding;
import app.databinding.NotificationSwitchBinding;
import app.databinding.NotificationsOffBinding;
import app.databinding.NotificationsOnboardingBinding;
import app.databinding.OfferBadgeBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingItemBinding;
import databinding.OnboardingUpdatesActivityBinding;
import app.databinding.OnboardingWelcomeBinding;
import app.databinding.PageHeaderBinding;
import databinding.PasswordResetViewBinding;
import app.databinding.PaymentButtonsBinding;
import app.databinding.PdpLoadingSkeletonBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.PlaceholderBinding3;
import databinding.PolicyTextBinding;
import app.databinding.PopularCategoriesBinding;
import app.databinding.PriceBadgeBinding;
import app.databinding.PriceFilterBottomSheetBinding;
import databinding.PriceHistoryChartViewBinding;
import app.databinding.PriceIndicatorBinding;
import app.databinding.PriceRangeBinding2;
import app.databinding.PriceTextBinding;
import app.databinding.PriceTextBinding2;
import app.databinding.ProductActionsBinding;
import app.databinding.PriveTraBinding;
import app.databinding.ProductCardBinding3;
import app.databinding.ProductCarouselBinding;
import databinding.ProductCategoryFilterItemBinding;
import app.databinding.ProductColorFilterBinding;
import databinding.ProductColorFilterFragmentBinding;
import app.databinding.ProductDetailBinding2;
import app.databinding.ProductDetailBinding5;
import databinding.ProductDetailsOverviewHeaderViewBinding;
import app.databinding.BelriTroBinding;
import databinding.ProductGridCollectionFragmentBinding;
import app.databinding.ProductImageBinding2;
import app.databinding.ProductInfoBinding2;
import app.databinding.ProductItemBinding;
import databinding.ProductItemPlaceholderViewBinding;
import app.databinding.ProductListBinding;
import databinding.ProductMoreResultsBinding;
import app.databinding.ProductNotAvailableBinding;
import app.databinding.ProductPageBinding;
import app.databinding.ProductPlaceholderBinding;
import app.databinding.ProductPlaceholdersBinding;
import databinding.ProductSizeFilterDialogBinding;
import databinding.ProductSizeFilterSelectionFragmentBinding;
import app.databinding.ProductSortBinding;
import app.databinding.ProductTileBinding3;
import app.databinding.ProductTileCardBinding;
import databinding.ProductTileViewBinding;
import databinding.ProductVariantSelectorFragmentBinding;
import databinding.ProfileFooterBinding;
import databinding.ProfileFragmentBinding;
import databinding.ProfileGoldViewBinding;
import app.databinding.PurchaseButtonsBinding;
import app.databinding.RecentlyViewedBinding;
import app.databinding.RecentlyViewedBinding2;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerBinding3;
import app.databinding.RecyclerBinding5;
import app.databinding.RecyclerListBinding3;
import app.databinding.RecyclerOnlyBinding2;
import app.databinding.RecyclerPanelBinding;
import app.databinding.RegisterBinding;
import app.databinding.RelatedSearchesBinding;
import app.databinding.ReviewLayoutBinding;
import app.databinding.ReviewThumbsBinding;
import databinding.RewardItemViewBinding;
import databinding.RewardsCarouselViewBinding;
import app.databinding.SavingsBannerBinding;
import app.databinding.SearchBarBinding3;
import app.databinding.SearchBindingImpl;
import app.databinding.SearchHeaderBinding;
import databinding.SearchHeaderViewBinding;
import databinding.SearchResultNotFoundBinding;
import app.databinding.SearchResultPlaceholderBinding;
import app.databinding.SearchResultsBinding3;
import app.databinding.SearchStoreListBinding;
import app.databinding.SearchTypeBinding;
import app.databinding.SelectedItemBinding;
import app.databinding.SelectedProductBinding2;
import app.databinding.ShopByCategoryBinding;
import databinding.ShopByStoreFragmentBinding;
import app.databinding.BelvaRenBinding;
import databinding.ShoppingUpdatesFooterBinding;
import databinding.ShoppingUpdatesFragmentBinding;
import app.databinding.SignInBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.SingleButtonBinding2;
import app.databinding.SingleImageBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SortByBinding;
import app.databinding.SortFilterDialogBinding;
import app.databinding.SortOptionsBinding;
import app.databinding.SpellCheckBinding;
import app.databinding.StoreCardBinding;
import app.databinding.StoreCashbackBinding;
import app.databinding.StoreCouponsBinding;
import databinding.StoreCouponsFragmentBinding;
import databinding.StoreCouponsSummaryPlaceholderViewBinding;
import app.databinding.StoreDetailBinding;
import app.databinding.StoreFilterBinding;
import app.databinding.StoreFollowBindingImpl;
import databinding.StoreFragmentBinding;
import app.databinding.StoreHeaderBinding;
import app.databinding.StoreItemBinding;
import app.databinding.StoreItemBinding2;
import app.databinding.StoreItemBinding3;
import app.databinding.StoreLogoCardBinding;
import app.databinding.StoreLogoCouponsBinding;
import databinding.StoreSaleCarouselBinding;
import app.databinding.StoresBindingImpl;
import app.databinding.StoresCarouselBinding;
import app.databinding.StoresEmptyBinding;
import app.databinding.SummaryCardBinding;
import app.databinding.TermsMenuBinding2;
import databinding.TermsViewSecondFormatBinding;
import app.databinding.TermsSheetBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextLabelBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.TextOnlyBinding2;
import app.databinding.TopIconActionButtonsBinding;
import app.databinding.TopPickBinding;
import databinding.TopPickTabBinding;
import app.databinding.VariantDetailsBinding;
import app.databinding.VariantInfoBinding;
import app.databinding.VariantSelectorSheetBinding;
import app.databinding.VariantSelectorTestBinding;
import app.databinding.ViewAllCardBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBindingImpl;
import app.databinding.WelcomeBinding;

/**
 * The runtime calls the three instance methods through the DataBinderMapper hooks. The class
 * declares no instance fields, so every instance answers from the same two static tables and the
 * static batch helpers. A new data-bound layout must be added in three places that must agree: a
 * local id in layoutIds, a case in the switch or helper that covers that id's batch, and one tag
 * entry per layout folder in LayoutTags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local ids 1 through 233, given in the
     * alphabetical order of the layout names. SparseIntArray.get returns 0 for a key that was
     * never put, so 0 serves as the "not handled here" value in both getDataBinder overloads, and
     * no entry may use 0 as its local id. The initial capacity of 233 equals the number of put
     * calls below, which sizes the array for the current set of layouts.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(233);

    static {
        // Local ids are positional. The switch blocks use these exact numbers as case labels and
        // compute the batch from them, so inserting a layout between existing entries would shift
        // every later number and every later case label with it. Example: account_header_view gets
        // 1, and (1 - 1) / 50 is 0, so it is handled in the first inline switch of getDataBinder.
        layoutIds.put(R.layout.account_header_view, 1);
        // Trace for id 2: a view inflated from R.layout.action_buttons looks up 2 here, and (2 -
        // 1) / 50 is 0. Case 2 of the first inline switch then compares the view's tag with
        // layout/action_buttons_0 and, on a match, builds an ActionButtonsBinding.
        layoutIds.put(R.layout.action_buttons, 2);
        layoutIds.put(R.layout.add_item, 3);
        layoutIds.put(R.layout.app_review_dialog, 4);
        layoutIds.put(R.layout.brand_filter_dialog_fragment, 5);
        layoutIds.put(R.layout.brand_filter_fragment, 6);
        layoutIds.put(R.layout.card_carousel, 7);
        layoutIds.put(R.layout.card_item_view, 8);
        layoutIds.put(R.layout.carousel_product_tile_view, 9);
        layoutIds.put(R.layout.category_item, 10);
        layoutIds.put(R.layout.chip_group, 11);
        layoutIds.put(R.layout.collapsible_header, 12);
        layoutIds.put(R.layout.collection_daily_deals_header_collage, 13);
        layoutIds.put(R.layout.collection_header_honey_logo, 14);
        layoutIds.put(R.layout.collection_hero_header, 15);
        layoutIds.put(R.layout.collection_page_header_view, 16);
        layoutIds.put(R.layout.collection_product_header, 17);
        layoutIds.put(R.layout.collections_daily_deals_carousel, 18);
        layoutIds.put(R.layout.collections_hero, 19);
        layoutIds.put(R.layout.collections_product_carousel, 20);
        layoutIds.put(R.layout.collections_product_carousel_footer, 21);
        layoutIds.put(R.layout.collections_store_carousel, 22);
        layoutIds.put(R.layout.collections_store_carousel_item, 23);
        layoutIds.put(R.layout.collections_store_grid_carousel, 24);
        layoutIds.put(R.layout.comparison_card_view, 25);
        layoutIds.put(R.layout.composite_dialog, 26);
        layoutIds.put(R.layout.country_filter_fragment, 27);
        layoutIds.put(R.layout.country_list_item, 28);
        layoutIds.put(R.layout.country_settings_fragment, 29);
        layoutIds.put(R.layout.country_settings_item, 30);
        layoutIds.put(R.layout.coupon_placeholder_view, 31);
        layoutIds.put(R.layout.coupon_savings_item, 32);
        layoutIds.put(R.layout.deal_insight_badge_view, 33);
        layoutIds.put(R.layout.directory_search_fragment, 34);
        layoutIds.put(R.layout.dismissible_comparison_header_view, 35);
        layoutIds.put(R.layout.divider_thick_grey, 36);
        layoutIds.put(R.layout.droplist_collection_fragment, 37);
        layoutIds.put(R.layout.droplist_collection_header, 38);
        layoutIds.put(R.layout.droplist_collection_item, 39);
        layoutIds.put(R.layout.droplist_collection_items, 40);
        layoutIds.put(R.layout.droplist_collections_fragment, 41);
        layoutIds.put(R.layout.droplist_everything_items, 42);
        // droplist_everything_items is one of two layouts with more than one accepted tag. Its
        // default-folder tag and its layout-sw600dp tag both lead to this single local id 42, and
        // case 42 in getDataBinder uses the tag to choose between two binding classes.
        layoutIds.put(R.layout.droplist_item_collections_dialog, 43);
        layoutIds.put(R.layout.droplist_variant_selection_fragment, 44);
        layoutIds.put(R.layout.edit_profile_bottom_sheet_fragment, 45);
        layoutIds.put(R.layout.empty_stores_followed_view, 46);
        layoutIds.put(R.layout.exclusions_dialog_fragment, 47);
        layoutIds.put(R.layout.exclusive_offer_view, 48);
        layoutIds.put(R.layout.expandable_text_view, 49);
        // Id 50 is the last id of batch zero: (50 - 1) / 50 is 0. A layout with local id 50 must
        // therefore be handled in the first inline switch, not in the second.
        layoutIds.put(R.layout.explore_coupon_view, 50);
        // Id 51 starts batch one because (51 - 1) / 50 equals 1. It is the first case of the
        // switch under the i2 == 1 branch.
        layoutIds.put(R.layout.explore_home_header_view, 51);
        layoutIds.put(R.layout.explore_simple_list_collection_fragment, 52);
        layoutIds.put(R.layout.explore_store_carousel_item_intl, 53);
        layoutIds.put(R.layout.explore_stores_component, 54);
        layoutIds.put(R.layout.explore_v2_fragment, 55);
        layoutIds.put(R.layout.feedback_button_view, 56);
        layoutIds.put(R.layout.feedback_confirmation_dialog, 57);
        layoutIds.put(R.layout.feedback_intercept, 58);
        layoutIds.put(R.layout.feedback_intercept_fragment, 59);
        layoutIds.put(R.layout.filter_bar, 60);
        layoutIds.put(R.layout.filter_bar_placeholder_view, 61);
        layoutIds.put(R.layout.filter_button_main, 62);
        layoutIds.put(R.layout.filter_button_other, 63);
        layoutIds.put(R.layout.filter_button_selected, 64);
        layoutIds.put(R.layout.filter_header_view, 65);
        layoutIds.put(R.layout.filter_list_divider_item, 66);
        layoutIds.put(R.layout.filter_list_header_item, 67);
        // filter_list_item, id 68, and product_filter_checkbox, id 118, are the two layouts that
        // getDataBinder binds with the same CheckBoxBinding class. Because their local ids differ,
        // they fall into different batches: 68 is handled inline and 118 in bindLayoutsBatchTwo.
        layoutIds.put(R.layout.filter_list_item, 68);
        layoutIds.put(R.layout.filter_reset_button, 69);
        layoutIds.put(R.layout.forced_update_activity, 70);
        layoutIds.put(R.layout.full_screen_composite_dialog, 71);
        layoutIds.put(R.layout.full_screen_placeholder_view, 72);
        layoutIds.put(R.layout.generic_confirmation_dialog, 73);
        layoutIds.put(R.layout.generic_modal, 74);
        layoutIds.put(R.layout.global_search_fragment, 75);
        layoutIds.put(R.layout.global_search_placeholder_view, 76);
        layoutIds.put(R.layout.global_search_results_fragment, 77);
        layoutIds.put(R.layout.gold_banner, 78);
        layoutIds.put(R.layout.header, 79);
        layoutIds.put(R.layout.header_view, 80);
        layoutIds.put(R.layout.honey_alert_dialog, 81);
        layoutIds.put(R.layout.honey_web_activity, 82);
        layoutIds.put(R.layout.honey_web_fragment, 83);
        layoutIds.put(R.layout.legal_fragment, 84);
        layoutIds.put(R.layout.loading_layout_view, 85);
        layoutIds.put(R.layout.loading_state_product, 86);
        layoutIds.put(R.layout.login_email_fragment, 87);
        layoutIds.put(R.layout.login_fragment, 88);
        layoutIds.put(R.layout.main_activity, 89);
        layoutIds.put(R.layout.new_droplist_collection_dialog, 90);
        layoutIds.put(R.layout.notification_category, 91);
        layoutIds.put(R.layout.notification_item, 92);
        layoutIds.put(R.layout.notifications_disabled_view, 93);
        layoutIds.put(R.layout.notifications_fragment, 94);
        layoutIds.put(R.layout.offer_badge_view, 95);
        layoutIds.put(R.layout.onboarding_carousel_fragment, 96);
        layoutIds.put(R.layout.onboarding_category_item_view, 97);
        layoutIds.put(R.layout.onboarding_learn_more_dialog_fragment, 98);
        layoutIds.put(R.layout.onboarding_store_item_view, 99);
        // Id 100 is the last id of batch one: (100 - 1) / 50 is 1. onboarding_updates_activity is
        // therefore still handled inline, and the next id starts the delegated range.
        layoutIds.put(R.layout.onboarding_updates_activity, 100);
        // From this id on, resolution happens in static helpers. Ids 101 through 150 go to
        // bindLayoutsBatchTwo, since (101 - 1) / 50 is 2.
        layoutIds.put(R.layout.onboarding_value_prop_item, 101);
        layoutIds.put(R.layout.onboarding_welcome_fragment, 102);
        layoutIds.put(R.layout.option_dialog_fragment, 103);
        layoutIds.put(R.layout.password_reset_view, 104);
        // password_strength_meter, id 105, is the only layout that the View[] overload of
        // getDataBinder resolves. On the single-view path it is resolved in bindLayoutsBatchTwo,
        // which wraps the view into a one-element array so that both paths build the same binding
        // class.
        layoutIds.put(R.layout.password_strength_meter, 105);
        layoutIds.put(R.layout.policy_text, 106);
        layoutIds.put(R.layout.price_history_chart_view, 107);
        layoutIds.put(R.layout.price_history_label, 108);
        layoutIds.put(R.layout.price_history_summary_view, 109);
        layoutIds.put(R.layout.product_badge_view, 110);
        layoutIds.put(R.layout.product_category_filter, 111);
        layoutIds.put(R.layout.product_category_filter_dialog, 112);
        layoutIds.put(R.layout.product_category_filter_item, 113);
        layoutIds.put(R.layout.product_color_filter_bottom_sheet, 114);
        layoutIds.put(R.layout.product_color_filter_fragment, 115);
        layoutIds.put(R.layout.product_deal_insight, 116);
        layoutIds.put(R.layout.product_details_overview_header_view, 117);
        layoutIds.put(R.layout.product_filter_checkbox, 118);
        layoutIds.put(R.layout.product_flagging_fragment, 119);
        layoutIds.put(R.layout.product_fragment, 120);
        layoutIds.put(R.layout.product_grid_collection_fragment, 121);
        layoutIds.put(R.layout.product_image_item, 122);
        layoutIds.put(R.layout.product_image_viewer_close, 123);
        layoutIds.put(R.layout.product_item_placeholder_view, 124);
        layoutIds.put(R.layout.product_layout, 125);
        layoutIds.put(R.layout.product_more_results, 126);
        layoutIds.put(R.layout.product_not_found, 127);
        layoutIds.put(R.layout.product_placeholder_item, 128);
        layoutIds.put(R.layout.product_price_filter_bottom_sheet, 129);
        layoutIds.put(R.layout.product_size_filter_dialog, 130);
        layoutIds.put(R.layout.product_size_filter_nav_fragment, 131);
        layoutIds.put(R.layout.product_size_filter_selection_fragment, 132);
        layoutIds.put(R.layout.product_sort_and_filter_dialog_fragment, 133);
        layoutIds.put(R.layout.product_sort_and_filter_main_page, 134);
        layoutIds.put(R.layout.product_sort_and_filter_main_price, 135);
        layoutIds.put(R.layout.product_sort_and_filter_main_sort_by, 136);
        layoutIds.put(R.layout.product_sort_and_filter_navigation_line_item, 137);
        layoutIds.put(R.layout.product_sort_bottom_sheet, 138);
        layoutIds.put(R.layout.product_tile_view, 139);
        layoutIds.put(R.layout.product_variant_selector_fragment, 140);
        layoutIds.put(R.layout.profile_footer, 141);
        layoutIds.put(R.layout.profile_fragment, 142);
        layoutIds.put(R.layout.profile_gold_view, 143);
        layoutIds.put(R.layout.profile_list_item, 144);
        layoutIds.put(R.layout.recently_viewed_component, 145);
        layoutIds.put(R.layout.recently_viewed_item_view, 146);
        layoutIds.put(R.layout.recently_viewed_section_view, 147);
        layoutIds.put(R.layout.recommended_collection_header, 148);
        layoutIds.put(R.layout.register_legal_agreements, 149);
        layoutIds.put(R.layout.related_product_search_view, 150);
        // Ids 151 through 200 form batch three: (151 - 1) / 50 is 3, so they are routed to
        // bindLayoutsBatchThree.
        layoutIds.put(R.layout.reward_item_view, 151);
        layoutIds.put(R.layout.rewards_carousel_view, 152);
        layoutIds.put(R.layout.search_header_view, 153);
        layoutIds.put(R.layout.search_message_item_view, 154);
        layoutIds.put(R.layout.search_product_item_view, 155);
        layoutIds.put(R.layout.search_result_not_found, 156);
        layoutIds.put(R.layout.search_result_not_found_view, 157);
        layoutIds.put(R.layout.search_results_count, 158);
        layoutIds.put(R.layout.search_store_item_view, 159);
        layoutIds.put(R.layout.selected_product_view, 160);
        layoutIds.put(R.layout.settings_fragment, 161);
        layoutIds.put(R.layout.shop_all_items_tile, 162);
        layoutIds.put(R.layout.shop_by_category_dialog, 163);
        layoutIds.put(R.layout.shop_by_category_nav_fragment, 164);
        layoutIds.put(R.layout.shop_by_store_fragment, 165);
        layoutIds.put(R.layout.shopping_comparison_fragment, 166);
        layoutIds.put(R.layout.shopping_comparison_loading_skeleton, 167);
        layoutIds.put(R.layout.shopping_updates_card_view, 168);
        layoutIds.put(R.layout.shopping_updates_footer, 169);
        layoutIds.put(R.layout.shopping_updates_fragment, 170);
        layoutIds.put(R.layout.shopping_updates_my_stores_section_view, 171);
        layoutIds.put(R.layout.shopping_updates_store_item_view, 172);
        layoutIds.put(R.layout.shopping_updates_stores_view_all_view, 173);
        layoutIds.put(R.layout.spell_check_suggestion, 174);
        layoutIds.put(R.layout.store_badge, 175);
        layoutIds.put(R.layout.store_carousel_placeholder_view, 176);
        layoutIds.put(R.layout.store_coupon_gold_view, 177);
        layoutIds.put(R.layout.store_coupon_view, 178);
        layoutIds.put(R.layout.store_coupons_coupon_header_placeholder_view, 179);
        layoutIds.put(R.layout.store_coupons_coupon_header_view, 180);
        layoutIds.put(R.layout.store_coupons_empty_view, 181);
        layoutIds.put(R.layout.store_coupons_fragment, 182);
        layoutIds.put(R.layout.store_coupons_summary_placeholder_view, 183);
        layoutIds.put(R.layout.store_coupons_summary_view, 184);
        layoutIds.put(R.layout.store_deal_category_carousel_item, 185);
        layoutIds.put(R.layout.store_deal_offers_carousel_item, 186);
        layoutIds.put(R.layout.store_deal_sale_carousel_item, 187);
        layoutIds.put(R.layout.store_deals_overview_view, 188);
        layoutIds.put(R.layout.store_directory_list_item, 189);
        layoutIds.put(R.layout.store_directory_sort_bottom_sheet, 190);
        layoutIds.put(R.layout.store_directory_store_list_page, 191);
        // store_double_gold_view is the other layout with two accepted tags: the default folder
        // and layout-sw360dp. Both tags share local id 192, and case 192 in bindLayoutsBatchThree
        // builds a different binding class for each.
        layoutIds.put(R.layout.store_double_gold_view, 192);
        layoutIds.put(R.layout.store_filter_dialog_fragment, 193);
        layoutIds.put(R.layout.store_filter_fragment, 194);
        layoutIds.put(R.layout.store_fragment, 195);
        layoutIds.put(R.layout.store_front_categories_carousel, 196);
        layoutIds.put(R.layout.store_front_search_result_title_header, 197);
        layoutIds.put(R.layout.store_gold_view, 198);
        layoutIds.put(R.layout.store_header_placeholder_view, 199);
        layoutIds.put(R.layout.store_header_view, 200);
        // Id 201 opens batch four: (201 - 1) / 50 is 4. These ids are routed to
        // bindLayoutsBatchFour, which covers the rest of the table up to 233.
        layoutIds.put(R.layout.store_hidden_coupons_view, 201);
        layoutIds.put(R.layout.store_info, 202);
        layoutIds.put(R.layout.store_info_card_placeholder_view, 203);
        layoutIds.put(R.layout.store_info_card_view, 204);
        layoutIds.put(R.layout.store_list_item, 205);
        layoutIds.put(R.layout.store_normal_categories_carousel_item, 206);
        layoutIds.put(R.layout.store_resolver_fragment, 207);
        layoutIds.put(R.layout.store_sale_carousel, 208);
        layoutIds.put(R.layout.store_sale_item_view, 209);
        layoutIds.put(R.layout.store_search_result_list_item, 210);
        layoutIds.put(R.layout.store_search_results_fragment, 211);
        layoutIds.put(R.layout.storefront_collection_item, 212);
        layoutIds.put(R.layout.stores_categories_item, 213);
        layoutIds.put(R.layout.stores_followed_fragment, 214);
        layoutIds.put(R.layout.stores_followed_header_view, 215);
        layoutIds.put(R.layout.stores_search_results_fragment, 216);
        layoutIds.put(R.layout.support_fragment, 217);
        layoutIds.put(R.layout.terms_menu_button_view, 218);
        layoutIds.put(R.layout.terms_view, 219);
        layoutIds.put(R.layout.terms_view_second_format, 220);
        layoutIds.put(R.layout.top_pick_tab, 221);
        layoutIds.put(R.layout.updates_alerts, 222);
        layoutIds.put(R.layout.updates_category_selection_fragment, 223);
        layoutIds.put(R.layout.updates_follow_stores_fragment, 224);
        layoutIds.put(R.layout.updates_intro, 225);
        layoutIds.put(R.layout.updates_loading, 226);
        layoutIds.put(R.layout.variant_selector, 227);
        layoutIds.put(R.layout.variant_selector_component_viewer_fragment, 228);
        layoutIds.put(R.layout.version_view, 229);
        layoutIds.put(R.layout.view_cbs_carousel, 230);
        layoutIds.put(R.layout.web_fragment, 231);
        layoutIds.put(R.layout.web_view_nav_bar, 232);
        // 233 is both the highest local id and the number of entries. Batch four could take ids up
        // to 250, since (250 - 1) / 50 is still 4. Id 251 would give batch index 5, which no
        // branch of getDataBinder handles, so that lookup would end in null.
        layoutIds.put(R.layout.webview_test_activity, 233);
    }

    /**
     * Returns the data binding library's own base-adapters mapper as the only dependency, so its
     * mappings are listed alongside this mapper's. A new list is built on each call, and the
     * capacity of 1 matches its single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The class name is fully qualified because that mapper has the same simple name,
        // DataBinderMapperImpl, as this class. Importing it would clash with the enclosing class
        // name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for one inflated root view. The R.layout id is first turned into a local
     * id, and an unmapped id gives null without the view being touched. For a mapped id the view
     * must carry a tag, and the tag picks the binding class allowed for that layout; a tag that
     * matches none throws. Local ids 1 to 100 are resolved by inline switches, and ids 101 to 233
     * are passed to the batch helpers together with the tag already read here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This single lookup both finds the local id and detects layouts the mapper does not
        // handle: SparseIntArray.get yields 0 for an R.layout id that is absent from layoutIds.
        int localizedLayoutId2 = layoutIds.get(layoutId);
        // Holds the same value as localizedLayoutId2. The switch statements and the helper calls
        // use this copy, while the range check and the batch arithmetic use the first variable.
        int localizedLayoutId3 = localizedLayoutId2;
        // All stored values run from 1 to 233, so only the missing-key value 0 reaches this
        // return. The method returns null before the tag is read, so views from unmapped layouts
        // need no tag at all.
        if (localizedLayoutId2 <= 0) {
            return null;
        }
        // The tag is expected to equal one of the string literals compared below. Each literal
        // names a layout folder and a layout file, in the form layout/<name>_0 or
        // layout-<qualifier>/<name>_0.
        Object tag = view.getTag();
        // A mapped layout whose root view has no tag fails here with a plain RuntimeException. A
        // tag that is present but does not match fails later with IllegalArgumentException, so
        // callers can tell the two problems apart by exception type.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout ids are dispatched in batches of 50.
        int i2 = (localizedLayoutId2 - 1) / 50;
        // i2 is 0 for local ids 1 to 50. Example: id 37 gives (37 - 1) / 50 = 0 and lands in this
        // switch at case 37, while id 50 gives 49 / 50 = 0 and is the last id handled here.
        if (i2 == 0) {
            // Every case in this switch ends in a return or a throw. No case uses break, yet none
            // falls through into the next case.
            switch (localizedLayoutId3) {
                // Each case follows one pattern. The literal sits on the left of equals, so a tag
                // of any type can be compared without a cast, and a tag that is not a String
                // simply fails the match. On a match a new binding is built from the view and the
                // component; otherwise an IllegalArgumentException names the layout and echoes the
                // received tag.
                case 1:
                    // The match is exact and case-sensitive. A tag of
                    // layout/account_header_view_1, or one with trailing spaces, would not equal
                    // this literal and would reach the throw below.
                    if ("layout/account_header_view_0".equals(tag)) {
                        // The view and the component are passed on in that order and are not
                        // inspected here. Whatever the binding constructor does with a null
                        // component is up to that constructor.
                        return new AccountHeaderViewBinding(view, component);
                    }
                    // The message joins the tag through its toString, so a tag that is not a
                    // String is still reported. The exception is held in a RuntimeException
                    // variable before the throw, but callers still receive an
                    // IllegalArgumentException.
                    RuntimeException e = new IllegalArgumentException("The tag for account_header_view is invalid. Received: " + tag);
                    // Throwing here, instead of returning null, keeps a wrong tag from looking
                    // like an unmapped layout. In this method, null is kept for layouts whose
                    // R.layout id is absent from layoutIds.
                    throw e;
                case 2:
                    if ("layout/action_buttons_0".equals(tag)) {
                        return new ActionButtonsBinding(view, component);
                    }
                    RuntimeException e2 = new IllegalArgumentException("The tag for action_buttons is invalid. Received: " + tag);
                    throw e2;
                // The binding class does not always share the layout's name: add_item is bound
                // with AddNewItemBinding. The pairing written in each case, not the class name,
                // decides which binding a layout gets, so look up the case before changing either
                // side.
                case 3:
                    if ("layout/add_item_0".equals(tag)) {
                        return new AddNewItemBinding(view, component);
                    }
                    RuntimeException e3 = new IllegalArgumentException("The tag for add_item is invalid. Received: " + tag);
                    throw e3;
                // app_review_dialog is paired with ReviewLayoutBinding. If either the layout or
                // the class is renamed, this case literal, the error message text and the
                // LayoutTags entry for the layout must all keep the same layout name.
                case 4:
                    if ("layout/app_review_dialog_0".equals(tag)) {
                        return new ReviewLayoutBinding(view, component);
                    }
                    RuntimeException e4 = new IllegalArgumentException("The tag for app_review_dialog is invalid. Received: " + tag);
                    throw e4;
                case 5:
                    if ("layout/brand_filter_dialog_fragment_0".equals(tag)) {
                        return new BrandsFilterBinding(view, component);
                    }
                    RuntimeException e5 = new IllegalArgumentException("The tag for brand_filter_dialog_fragment is invalid. Received: " + tag);
                    throw e5;
                case 6:
                    if ("layout/brand_filter_fragment_0".equals(tag)) {
                        return new BrandSearchBinding(view, component);
                    }
                    RuntimeException e6 = new IllegalArgumentException("The tag for brand_filter_fragment is invalid. Received: " + tag);
                    throw e6;
                // card_carousel yields CarouselBinding2, while shop_by_category_nav_fragment,
                // local id 164 in batch three, yields CarouselBinding3. The suffixed classes are
                // distinct types, and each case builds only its own.
                case 7:
                    if ("layout/card_carousel_0".equals(tag)) {
                        return new CarouselBinding2(view, component);
                    }
                    RuntimeException e7 = new IllegalArgumentException("The tag for card_carousel is invalid. Received: " + tag);
                    throw e7;
                case 8:
                    if ("layout/card_item_view_0".equals(tag)) {
                        return new PriceBadgeBinding(view, component);
                    }
                    RuntimeException e8 = new IllegalArgumentException("The tag for card_item_view is invalid. Received: " + tag);
                    throw e8;
                case 9:
                    if ("layout/carousel_product_tile_view_0".equals(tag)) {
                        return new ProductTileBinding3(view, component);
                    }
                    RuntimeException e9 = new IllegalArgumentException("The tag for carousel_product_tile_view is invalid. Received: " + tag);
                    throw e9;
                // category_item is bound with CollapsibleHeaderBindingImpl, while
                // collapsible_header at case 12 gets HeaderBinding4. Read the case body, not the
                // names, to learn which class a layout uses.
                case 10:
                    if ("layout/category_item_0".equals(tag)) {
                        return new CollapsibleHeaderBindingImpl(view, component);
                    }
                    RuntimeException e10 = new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
                    throw e10;
                case 11:
                    if ("layout/chip_group_0".equals(tag)) {
                        return new ChipGroupBindingImpl(view, component);
                    }
                    RuntimeException e11 = new IllegalArgumentException("The tag for chip_group is invalid. Received: " + tag);
                    throw e11;
                case 12:
                    if ("layout/collapsible_header_0".equals(tag)) {
                        return new HeaderBinding4(view, component);
                    }
                    RuntimeException e12 = new IllegalArgumentException("The tag for collapsible_header is invalid. Received: " + tag);
                    throw e12;
                case 13:
                    if ("layout/collection_daily_deals_header_collage_0".equals(tag)) {
                        return new DailyDealsBinding(view, component);
                    }
                    RuntimeException e13 = new IllegalArgumentException("The tag for collection_daily_deals_header_collage is invalid. Received: " + tag);
                    throw e13;
                case 14:
                    if ("layout/collection_header_honey_logo_0".equals(tag)) {
                        return new CollectionHeaderLogoBinding(view, component);
                    }
                    RuntimeException e14 = new IllegalArgumentException("The tag for collection_header_honey_logo is invalid. Received: " + tag);
                    throw e14;
                case 15:
                    if ("layout/collection_hero_header_0".equals(tag)) {
                        return new CollectionHeroHeaderBinding(view, component);
                    }
                    RuntimeException e15 = new IllegalArgumentException("The tag for collection_hero_header is invalid. Received: " + tag);
                    throw e15;
                case 16:
                    if ("layout/collection_page_header_view_0".equals(tag)) {
                        return new PageHeaderBinding(view, component);
                    }
                    RuntimeException e16 = new IllegalArgumentException("The tag for collection_page_header_view is invalid. Received: " + tag);
                    throw e16;
                case 17:
                    if ("layout/collection_product_header_0".equals(tag)) {
                        return new ReviewThumbsBinding(view, component);
                    }
                    RuntimeException e17 = new IllegalArgumentException("The tag for collection_product_header is invalid. Received: " + tag);
                    throw e17;
                // collections_daily_deals_carousel yields CollectionDailyDealsHeaderBinding, and
                // collection_daily_deals_header_collage at case 13 yields DailyDealsBinding. The
                // similar names belong to two separate layouts with separate local ids, 18 and 13.
                case 18:
                    if ("layout/collections_daily_deals_carousel_0".equals(tag)) {
                        return new CollectionDailyDealsHeaderBinding(view, component);
                    }
                    RuntimeException e18 = new IllegalArgumentException("The tag for collections_daily_deals_carousel is invalid. Received: " + tag);
                    throw e18;
                case 19:
                    if ("layout/collections_hero_0".equals(tag)) {
                        return new MaterialCardBinding(view, component);
                    }
                    RuntimeException e19 = new IllegalArgumentException("The tag for collections_hero is invalid. Received: " + tag);
                    throw e19;
                case 20:
                    if ("layout/collections_product_carousel_0".equals(tag)) {
                        return new ProductCarouselBinding(view, component);
                    }
                    RuntimeException e20 = new IllegalArgumentException("The tag for collections_product_carousel is invalid. Received: " + tag);
                    throw e20;
                case 21:
                    if ("layout/collections_product_carousel_footer_0".equals(tag)) {
                        return new SingleButtonBinding2(view, component);
                    }
                    RuntimeException e21 = new IllegalArgumentException("The tag for collections_product_carousel_footer is invalid. Received: " + tag);
                    throw e21;
                case 22:
                    if ("layout/collections_store_carousel_0".equals(tag)) {
                        return new StoreDetailBinding(view, component);
                    }
                    RuntimeException e22 = new IllegalArgumentException("The tag for collections_store_carousel is invalid. Received: " + tag);
                    throw e22;
                case 23:
                    if ("layout/collections_store_carousel_item_0".equals(tag)) {
                        return new StoreCardBinding(view, component);
                    }
                    RuntimeException e23 = new IllegalArgumentException("The tag for collections_store_carousel_item is invalid. Received: " + tag);
                    throw e23;
                case 24:
                    if ("layout/collections_store_grid_carousel_0".equals(tag)) {
                        return new StoreHeaderBinding(view, component);
                    }
                    RuntimeException e24 = new IllegalArgumentException("The tag for collections_store_grid_carousel is invalid. Received: " + tag);
                    throw e24;
                case 25:
                    if ("layout/comparison_card_view_0".equals(tag)) {
                        return new TopPickBinding(view, component);
                    }
                    RuntimeException e25 = new IllegalArgumentException("The tag for comparison_card_view is invalid. Received: " + tag);
                    throw e25;
                case 26:
                    if ("layout/composite_dialog_0".equals(tag)) {
                        return new ListWithButtonBinding(view, component);
                    }
                    RuntimeException e26 = new IllegalArgumentException("The tag for composite_dialog is invalid. Received: " + tag);
                    throw e26;
                // Bindings imported from the databinding package, such as
                // CountryFilterFragmentBinding here, and those imported from app.databinding are
                // handled the same way. The switch only returns them as ViewDataBinding, so the
                // package does not affect dispatch.
                case 27:
                    if ("layout/country_filter_fragment_0".equals(tag)) {
                        return new CountryFilterFragmentBinding(view, component);
                    }
                    RuntimeException e27 = new IllegalArgumentException("The tag for country_filter_fragment is invalid. Received: " + tag);
                    throw e27;
                case 28:
                    if ("layout/country_list_item_0".equals(tag)) {
                        return new CountryListItemBinding(view, component);
                    }
                    RuntimeException e28 = new IllegalArgumentException("The tag for country_list_item is invalid. Received: " + tag);
                    throw e28;
                case 29:
                    if ("layout/country_settings_fragment_0".equals(tag)) {
                        return new CountriesListBinding(view, component);
                    }
                    RuntimeException e29 = new IllegalArgumentException("The tag for country_settings_fragment is invalid. Received: " + tag);
                    throw e29;
                case 30:
                    if ("layout/country_settings_item_0".equals(tag)) {
                        return new SingleTextBinding(view, component);
                    }
                    RuntimeException e30 = new IllegalArgumentException("The tag for country_settings_item is invalid. Received: " + tag);
                    throw e30;
                case 31:
                    if ("layout/coupon_placeholder_view_0".equals(tag)) {
                        return new LastUsedItemBinding(view, component);
                    }
                    RuntimeException e31 = new IllegalArgumentException("The tag for coupon_placeholder_view is invalid. Received: " + tag);
                    throw e31;
                case 32:
                    if ("layout/coupon_savings_item_0".equals(tag)) {
                        return new CouponSavingsBinding(view, component);
                    }
                    RuntimeException e32 = new IllegalArgumentException("The tag for coupon_savings_item is invalid. Received: " + tag);
                    throw e32;
                case 33:
                    if ("layout/deal_insight_badge_view_0".equals(tag)) {
                        return new PriveTraBinding(view, component);
                    }
                    RuntimeException e33 = new IllegalArgumentException("The tag for deal_insight_badge_view is invalid. Received: " + tag);
                    throw e33;
                case 34:
                    if ("layout/directory_search_fragment_0".equals(tag)) {
                        return new SearchBarBinding3(view, component);
                    }
                    RuntimeException e34 = new IllegalArgumentException("The tag for directory_search_fragment is invalid. Received: " + tag);
                    throw e34;
                case 35:
                    if ("layout/dismissible_comparison_header_view_0".equals(tag)) {
                        return new SavingsBannerBinding(view, component);
                    }
                    RuntimeException e35 = new IllegalArgumentException("The tag for dismissible_comparison_header_view is invalid. Received: " + tag);
                    throw e35;
                case 36:
                    if ("layout/divider_thick_grey_0".equals(tag)) {
                        return new SingleImageBinding(view, component);
                    }
                    RuntimeException e36 = new IllegalArgumentException("The tag for divider_thick_grey is invalid. Received: " + tag);
                    throw e36;
                // Trace for a mismatched tag: a view from droplist_collection_fragment whose tag
                // reads layout/droplist_collection_item_0 fails this equals. It throws "The tag
                // for droplist_collection_fragment is invalid. Received:
                // layout/droplist_collection_item_0", so the message shows both the expected
                // layout and the tag actually found.
                case 37:
                    if ("layout/droplist_collection_fragment_0".equals(tag)) {
                        return new LoadingStateBinding(view, component);
                    }
                    RuntimeException e37 = new IllegalArgumentException("The tag for droplist_collection_fragment is invalid. Received: " + tag);
                    throw e37;
                case 38:
                    if ("layout/droplist_collection_header_0".equals(tag)) {
                        return new PriceTextBinding2(view, component);
                    }
                    RuntimeException e38 = new IllegalArgumentException("The tag for droplist_collection_header is invalid. Received: " + tag);
                    throw e38;
                case 39:
                    if ("layout/droplist_collection_item_0".equals(tag)) {
                        return new BannerTextBinding(view, component);
                    }
                    RuntimeException e39 = new IllegalArgumentException("The tag for droplist_collection_item is invalid. Received: " + tag);
                    throw e39;
                case 40:
                    if ("layout/droplist_collection_items_0".equals(tag)) {
                        return new DroplistCollectionItemsBinding(view, component);
                    }
                    RuntimeException e40 = new IllegalArgumentException("The tag for droplist_collection_items is invalid. Received: " + tag);
                    throw e40;
                case 41:
                    if ("layout/droplist_collections_fragment_0".equals(tag)) {
                        return new DroplistCollectionsFragmentBinding(view, component);
                    }
                    RuntimeException e41 = new IllegalArgumentException("The tag for droplist_collections_fragment is invalid. Received: " + tag);
                    throw e41;
                // This is the only case in this switch with two accepted tags. The default-folder
                // tag is tested first and yields DroplistItemBinding, the layout-sw600dp tag
                // yields DroplistBinding, and any other tag, such as one from another qualifier
                // folder, throws. Both tags map to the same R.layout id in LayoutTags, so
                // getLayoutId cannot tell the variants apart; only this tag test does.
                case 42:
                    if ("layout/droplist_everything_items_0".equals(tag)) {
                        return new DroplistItemBinding(view, component);
                    }
                    // This test runs only when the first one failed. No single tag can equal both
                    // literals, so swapping the two ifs would not change which binding a given tag
                    // produces.
                    if ("layout-sw600dp/droplist_everything_items_0".equals(tag)) {
                        return new DroplistBinding(view, component);
                    }
                    // The message names the layout without a folder, so it reads the same
                    // whichever variant's tag was expected.
                    RuntimeException e42 = new IllegalArgumentException("The tag for droplist_everything_items is invalid. Received: " + tag);
                    throw e42;
                case 43:
                    if ("layout/droplist_item_collections_dialog_0".equals(tag)) {
                        return new DroplistCollectionsBinding(view, component);
                    }
                    RuntimeException e43 = new IllegalArgumentException("The tag for droplist_item_collections_dialog is invalid. Received: " + tag);
                    throw e43;
                case 44:
                    if ("layout/droplist_variant_selection_fragment_0".equals(tag)) {
                        return new VariantSelectorSheetBinding(view, component);
                    }
                    RuntimeException e44 = new IllegalArgumentException("The tag for droplist_variant_selection_fragment is invalid. Received: " + tag);
                    throw e44;
                case 45:
                    if ("layout/edit_profile_bottom_sheet_fragment_0".equals(tag)) {
                        return new BottomSheetBinding(view, component);
                    }
                    RuntimeException e45 = new IllegalArgumentException("The tag for edit_profile_bottom_sheet_fragment is invalid. Received: " + tag);
                    throw e45;
                case 46:
                    if ("layout/empty_stores_followed_view_0".equals(tag)) {
                        return new StoresEmptyBinding(view, component);
                    }
                    RuntimeException e46 = new IllegalArgumentException("The tag for empty_stores_followed_view is invalid. Received: " + tag);
                    throw e46;
                case 47:
                    if ("layout/exclusions_dialog_fragment_0".equals(tag)) {
                        return new TermsSheetBinding(view, component);
                    }
                    RuntimeException e47 = new IllegalArgumentException("The tag for exclusions_dialog_fragment is invalid. Received: " + tag);
                    throw e47;
                case 48:
                    if ("layout/exclusive_offer_view_0".equals(tag)) {
                        return new ExclusiveOfferBinding(view, component);
                    }
                    RuntimeException e48 = new IllegalArgumentException("The tag for exclusive_offer_view is invalid. Received: " + tag);
                    throw e48;
                case 49:
                    if ("layout/expandable_text_view_0".equals(tag)) {
                        return new CollapsibleTextBindingImpl(view, component);
                    }
                    RuntimeException e49 = new IllegalArgumentException("The tag for expandable_text_view is invalid. Received: " + tag);
                    throw e49;
                // Last case of batch zero. Id 51 computes (51 - 1) / 50 = 1 and never reaches this
                // switch, so a new case placed here for an id above 50 would never run.
                case 50:
                    if ("layout/explore_coupon_view_0".equals(tag)) {
                        return new CouponCardBindingImpl(view, component);
                    }
                    RuntimeException e50 = new IllegalArgumentException("The tag for explore_coupon_view is invalid. Received: " + tag);
                    throw e50;
            }
        } else {
            // i2 == 1 covers ids 51 through 100. Example: id 89 gives 88 / 50 = 1 and is handled
            // at case 89 of the switch below.
            if (i2 == 1) {
                switch (localizedLayoutId3) {
                    // First case of the second inline switch. It uses the same tag-then-construct
                    // pattern as batch zero, and each case again ends in a return or a throw.
                    case 51:
                        if ("layout/explore_home_header_view_0".equals(tag)) {
                            return new ExploreHeaderBinding(view, component);
                        }
                        RuntimeException e51 = new IllegalArgumentException("The tag for explore_home_header_view is invalid. Received: " + tag);
                        throw e51;
                    case 52:
                        if ("layout/explore_simple_list_collection_fragment_0".equals(tag)) {
                            return new ExploreSimpleListCollectionFragmentBinding(view, component);
                        }
                        RuntimeException e52 = new IllegalArgumentException("The tag for explore_simple_list_collection_fragment is invalid. Received: " + tag);
                        throw e52;
                    case 53:
                        if ("layout/explore_store_carousel_item_intl_0".equals(tag)) {
                            return new StoreCashbackBinding(view, component);
                        }
                        RuntimeException e53 = new IllegalArgumentException("The tag for explore_store_carousel_item_intl is invalid. Received: " + tag);
                        throw e53;
                    case 54:
                        if ("layout/explore_stores_component_0".equals(tag)) {
                            return new StoresCarouselBinding(view, component);
                        }
                        RuntimeException e54 = new IllegalArgumentException("The tag for explore_stores_component is invalid. Received: " + tag);
                        throw e54;
                    case 55:
                        if ("layout/explore_v2_fragment_0".equals(tag)) {
                            return new ErrorStateBinding(view, component);
                        }
                        RuntimeException e55 = new IllegalArgumentException("The tag for explore_v2_fragment is invalid. Received: " + tag);
                        throw e55;
                    case 56:
                        if ("layout/feedback_button_view_0".equals(tag)) {
                            return new FeedbackButtonBinding(view, component);
                        }
                        RuntimeException e56 = new IllegalArgumentException("The tag for feedback_button_view is invalid. Received: " + tag);
                        throw e56;
                    case 57:
                        if ("layout/feedback_confirmation_dialog_0".equals(tag)) {
                            return new ViewAllCardBinding(view, component);
                        }
                        RuntimeException e57 = new IllegalArgumentException("The tag for feedback_confirmation_dialog is invalid. Received: " + tag);
                        throw e57;
                    case 58:
                        if ("layout/feedback_intercept_0".equals(tag)) {
                            return new FeedbackBinding(view, component);
                        }
                        RuntimeException e58 = new IllegalArgumentException("The tag for feedback_intercept is invalid. Received: " + tag);
                        throw e58;
                    case 59:
                        if ("layout/feedback_intercept_fragment_0".equals(tag)) {
                            return new FeedbackInterceptBinding(view, component);
                        }
                        RuntimeException e59 = new IllegalArgumentException("The tag for feedback_intercept_fragment is invalid. Received: " + tag);
                        throw e59;
                    // filter_bar is bound with FilterButtonBinding. The three filter_button
                    // layouts that follow (ids 62, 63, 64) each get a different binding class, so
                    // the four filter layouts do not share a binding type.
                    case 60:
                        if ("layout/filter_bar_0".equals(tag)) {
                            return new FilterButtonBinding(view, component);
                        }
                        RuntimeException e60 = new IllegalArgumentException("The tag for filter_bar is invalid. Received: " + tag);
                        throw e60;
                    case 61:
                        if ("layout/filter_bar_placeholder_view_0".equals(tag)) {
                            return new FilterBarPlaceholderBinding(view, component);
                        }
                        RuntimeException e61 = new IllegalArgumentException("The tag for filter_bar_placeholder_view is invalid. Received: " + tag);
                        throw e61;
                    // filter_button_main gets ButtonBindingImpl, while terms_menu_button_view in
                    // batch four gets ButtonBindingImpl2. These are separate classes built by
                    // separate cases in different batches.
                    case 62:
                        if ("layout/filter_button_main_0".equals(tag)) {
                            return new ButtonBindingImpl(view, component);
                        }
                        RuntimeException e62 = new IllegalArgumentException("The tag for filter_button_main is invalid. Received: " + tag);
                        throw e62;
                    case 63:
                        if ("layout/filter_button_other_0".equals(tag)) {
                            return new MaterialButtonBindingImpl(view, component);
                        }
                        RuntimeException e63 = new IllegalArgumentException("The tag for filter_button_other is invalid. Received: " + tag);
                        throw e63;
                    case 64:
                        if ("layout/filter_button_selected_0".equals(tag)) {
                            return new ButtonTextBinding3(view, component);
                        }
                        RuntimeException e64 = new IllegalArgumentException("The tag for filter_button_selected is invalid. Received: " + tag);
                        throw e64;
                    case 65:
                        if ("layout/filter_header_view_0".equals(tag)) {
                            return new FilterHeaderViewBinding(view, component);
                        }
                        RuntimeException e65 = new IllegalArgumentException("The tag for filter_header_view is invalid. Received: " + tag);
                        throw e65;
                    case 66:
                        if ("layout/filter_list_divider_item_0".equals(tag)) {
                            return new PlaceholderBinding(view, component);
                        }
                        RuntimeException e66 = new IllegalArgumentException("The tag for filter_list_divider_item is invalid. Received: " + tag);
                        throw e66;
                    case 67:
                        if ("layout/filter_list_header_item_0".equals(tag)) {
                            return new TextOnlyBinding2(view, component);
                        }
                        RuntimeException e67 = new IllegalArgumentException("The tag for filter_list_header_item is invalid. Received: " + tag);
                        throw e67;
                    // CheckBoxBinding is built here for filter_list_item and again for
                    // product_filter_checkbox at case 118. One binding class serves two layouts,
                    // but each case accepts only its own tag, so a view tagged for one of these
                    // layouts is rejected by the other's case.
                    case 68:
                        if ("layout/filter_list_item_0".equals(tag)) {
                            return new CheckBoxBinding(view, component);
                        }
                        RuntimeException e68 = new IllegalArgumentException("The tag for filter_list_item is invalid. Received: " + tag);
                        throw e68;
                    case 69:
                        if ("layout/filter_reset_button_0".equals(tag)) {
                            return new MaterialButtonBinding2(view, component);
                        }
                        RuntimeException e69 = new IllegalArgumentException("The tag for filter_reset_button is invalid. Received: " + tag);
                        throw e69;
                    // Trace: R.layout.forced_update_activity maps to 70, and (70 - 1) / 50 = 1.
                    // Resolution therefore happens in this second inline switch, which returns an
                    // AppUpdateDialogBinding when the tag is layout/forced_update_activity_0.
                    case 70:
                        if ("layout/forced_update_activity_0".equals(tag)) {
                            return new AppUpdateDialogBinding(view, component);
                        }
                        RuntimeException e70 = new IllegalArgumentException("The tag for forced_update_activity is invalid. Received: " + tag);
                        throw e70;
                    case 71:
                        if ("layout/full_screen_composite_dialog_0".equals(tag)) {
                            return new RecyclerPanelBinding(view, component);
                        }
                        RuntimeException e71 = new IllegalArgumentException("The tag for full_screen_composite_dialog is invalid. Received: " + tag);
                        throw e71;
                    case 72:
                        if ("layout/full_screen_placeholder_view_0".equals(tag)) {
                            return new PlaceholderBinding3(view, component);
                        }
                        RuntimeException e72 = new IllegalArgumentException("The tag for full_screen_placeholder_view is invalid. Received: " + tag);
                        throw e72;
                    case 73:
                        if ("layout/generic_confirmation_dialog_0".equals(tag)) {
                            return new ConfirmDialogBinding(view, component);
                        }
                        RuntimeException e73 = new IllegalArgumentException("The tag for generic_confirmation_dialog is invalid. Received: " + tag);
                        throw e73;
                    case 74:
                        if ("layout/generic_modal_0".equals(tag)) {
                            return new ItemSummaryBinding2(view, component);
                        }
                        RuntimeException e74 = new IllegalArgumentException("The tag for generic_modal is invalid. Received: " + tag);
                        throw e74;
                    case 75:
                        if ("layout/global_search_fragment_0".equals(tag)) {
                            return new SearchBindingImpl(view, component);
                        }
                        RuntimeException e75 = new IllegalArgumentException("The tag for global_search_fragment is invalid. Received: " + tag);
                        throw e75;
                    case 76:
                        if ("layout/global_search_placeholder_view_0".equals(tag)) {
                            return new ProductPlaceholdersBinding(view, component);
                        }
                        RuntimeException e76 = new IllegalArgumentException("The tag for global_search_placeholder_view is invalid. Received: " + tag);
                        throw e76;
                    case 77:
                        if ("layout/global_search_results_fragment_0".equals(tag)) {
                            return new SearchResultsBinding3(view, component);
                        }
                        RuntimeException e77 = new IllegalArgumentException("The tag for global_search_results_fragment is invalid. Received: " + tag);
                        throw e77;
                    case 78:
                        if ("layout/gold_banner_0".equals(tag)) {
                            return new GoldBannerBinding(view, component);
                        }
                        RuntimeException e78 = new IllegalArgumentException("The tag for gold_banner is invalid. Received: " + tag);
                        throw e78;
                    case 79:
                        if ("layout/header_0".equals(tag)) {
                            return new TextOnlyBinding(view, component);
                        }
                        RuntimeException e79 = new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
                        throw e79;
                    case 80:
                        if ("layout/header_view_0".equals(tag)) {
                            return new GenericDividerBinding(view, component);
                        }
                        RuntimeException e80 = new IllegalArgumentException("The tag for header_view is invalid. Received: " + tag);
                        throw e80;
                    case 81:
                        if ("layout/honey_alert_dialog_0".equals(tag)) {
                            return new ProductActionsBinding(view, component);
                        }
                        RuntimeException e81 = new IllegalArgumentException("The tag for honey_alert_dialog is invalid. Received: " + tag);
                        throw e81;
                    case 82:
                        if ("layout/honey_web_activity_0".equals(tag)) {
                            return new NavHostBinding(view, component);
                        }
                        RuntimeException e82 = new IllegalArgumentException("The tag for honey_web_activity is invalid. Received: " + tag);
                        throw e82;
                    case 83:
                        if ("layout/honey_web_fragment_0".equals(tag)) {
                            return new WebViewBinding(view, component);
                        }
                        RuntimeException e83 = new IllegalArgumentException("The tag for honey_web_fragment is invalid. Received: " + tag);
                        throw e83;
                    case 84:
                        if ("layout/legal_fragment_0".equals(tag)) {
                            return new RecyclerOnlyBinding2(view, component);
                        }
                        RuntimeException e84 = new IllegalArgumentException("The tag for legal_fragment is invalid. Received: " + tag);
                        throw e84;
                    case 85:
                        if ("layout/loading_layout_view_0".equals(tag)) {
                            return new LoadingBinding(view, component);
                        }
                        RuntimeException e85 = new IllegalArgumentException("The tag for loading_layout_view is invalid. Received: " + tag);
                        throw e85;
                    case 86:
                        if ("layout/loading_state_product_0".equals(tag)) {
                            return new PdpLoadingSkeletonBinding(view, component);
                        }
                        RuntimeException e86 = new IllegalArgumentException("The tag for loading_state_product is invalid. Received: " + tag);
                        throw e86;
                    case 87:
                        if ("layout/login_email_fragment_0".equals(tag)) {
                            return new LoginFormBinding(view, component);
                        }
                        RuntimeException e87 = new IllegalArgumentException("The tag for login_email_fragment is invalid. Received: " + tag);
                        throw e87;
                    case 88:
                        if ("layout/login_fragment_0".equals(tag)) {
                            return new SignInBinding(view, component);
                        }
                        RuntimeException e88 = new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
                        throw e88;
                    // Trace for main_activity: local id 89 gives (89 - 1) / 50 = 1. A matching tag
                    // yields MainNavigationBinding2, and any other tag, such as
                    // layout-land/main_activity_0, throws, since only the default-folder tag is
                    // listed for this layout.
                    case 89:
                        if ("layout/main_activity_0".equals(tag)) {
                            return new MainNavigationBinding2(view, component);
                        }
                        RuntimeException e89 = new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                        throw e89;
                    case 90:
                        if ("layout/new_droplist_collection_dialog_0".equals(tag)) {
                            return new DroplistNewItemCollectionDialogBinding(view, component);
                        }
                        RuntimeException e90 = new IllegalArgumentException("The tag for new_droplist_collection_dialog is invalid. Received: " + tag);
                        throw e90;
                    case 91:
                        if ("layout/notification_category_0".equals(tag)) {
                            return new NotificationCategoryBinding(view, component);
                        }
                        RuntimeException e91 = new IllegalArgumentException("The tag for notification_category is invalid. Received: " + tag);
                        throw e91;
                    case 92:
                        if ("layout/notification_item_0".equals(tag)) {
                            return new NotificationSwitchBinding(view, component);
                        }
                        RuntimeException e92 = new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
                        throw e92;
                    case 93:
                        if ("layout/notifications_disabled_view_0".equals(tag)) {
                            return new NotificationsOffBinding(view, component);
                        }
                        RuntimeException e93 = new IllegalArgumentException("The tag for notifications_disabled_view is invalid. Received: " + tag);
                        throw e93;
                    case 94:
                        if ("layout/notifications_fragment_0".equals(tag)) {
                            return new ProductListBinding(view, component);
                        }
                        RuntimeException e94 = new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
                        throw e94;
                    case 95:
                        if ("layout/offer_badge_view_0".equals(tag)) {
                            return new PriceTextBinding(view, component);
                        }
                        RuntimeException e95 = new IllegalArgumentException("The tag for offer_badge_view is invalid. Received: " + tag);
                        throw e95;
                    case 96:
                        if ("layout/onboarding_carousel_fragment_0".equals(tag)) {
                            return new OnboardingBinding(view, component);
                        }
                        RuntimeException e96 = new IllegalArgumentException("The tag for onboarding_carousel_fragment is invalid. Received: " + tag);
                        throw e96;
                    case 97:
                        if ("layout/onboarding_category_item_view_0".equals(tag)) {
                            return new CategoryItemBinding(view, component);
                        }
                        RuntimeException e97 = new IllegalArgumentException("The tag for onboarding_category_item_view is invalid. Received: " + tag);
                        throw e97;
                    case 98:
                        if ("layout/onboarding_learn_more_dialog_fragment_0".equals(tag)) {
                            return new LearnMoreBinding(view, component);
                        }
                        RuntimeException e98 = new IllegalArgumentException("The tag for onboarding_learn_more_dialog_fragment is invalid. Received: " + tag);
                        throw e98;
                    case 99:
                        if ("layout/onboarding_store_item_view_0".equals(tag)) {
                            return new OnboardingItemBinding(view, component);
                        }
                        RuntimeException e99 = new IllegalArgumentException("The tag for onboarding_store_item_view is invalid. Received: " + tag);
                        throw e99;
                    // Last inline case. Ids from 101 onward leave this branch and are resolved by
                    // a helper method.
                    case 100:
                        if ("layout/onboarding_updates_activity_0".equals(tag)) {
                            return new OnboardingUpdatesActivityBinding(view, component);
                        }
                        RuntimeException e100 = new IllegalArgumentException("The tag for onboarding_updates_activity is invalid. Received: " + tag);
                        throw e100;
                }
            } else {
                // Handles ids 101 to 150. Example: id 120 gives 119 / 50 = 2, so product_fragment
                // is resolved inside bindLayoutsBatchTwo.
                if (i2 == 2) {
                    // The helper receives the local id and the tag that was already fetched and
                    // null-checked above. It does not read the view's tag again and never sees a
                    // null tag from this path.
                    return bindLayoutsBatchTwo(component, view, localizedLayoutId3, tag);
                }
                // Handles ids 151 to 200. Example: id 192 gives 191 / 50 = 3, and
                // bindLayoutsBatchThree then chooses between that layout's two tagged variants.
                if (i2 == 3) {
                    return bindLayoutsBatchThree(component, view, localizedLayoutId3, tag);
                }
                // Handles ids 201 to 250. The highest mapped id, 233, gives 232 / 50 = 4 and is
                // the last case in bindLayoutsBatchFour.
                if (i2 == 4) {
                    return bindLayoutsBatchFour(component, view, localizedLayoutId3, tag);
                }
            }
        }
        // Returns null when the batch index is 5 or more, which means a local id of 251 or above;
        // the current table stops at 233.
        return null;
    }

    /**
     * Overload for a binding built over an array of root views. Only local id 105 is resolved
     * here; every other mapped layout returns null, and so does an empty array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is only read when at
        // least one element exists.
        if (views.length != 0) {
            // Same lookup as in the single-view overload: 0 means the layout is not handled by
            // this mapper.
            int localizedLayoutId2 = layoutIds.get(layoutId);
            int localizedLayoutId3 = localizedLayoutId2;
            // An unmapped layout returns null here, before views[0] is read, so its views need no
            // tag.
            if (localizedLayoutId2 <= 0) {
                return null;
            }
            // Only the first view's tag is checked; the tags of the other views in the array are
            // not read here. If index 0 holds null, this call throws NullPointerException.
            Object tag = views[0].getTag();
            // As in the single-view overload, a missing tag throws RuntimeException, while a tag
            // that is present but wrong throws IllegalArgumentException below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // 105 is the local id of password_strength_meter. A mapped id such as 104 passes the
            // lookup and the tag check, then skips this block and returns null, because no other
            // layout is resolved here.
            if (localizedLayoutId3 == 105) {
                if ("layout/password_strength_meter_0".equals(tag)) {
                    // This constructor takes the component first and the view array second, the
                    // reverse of the (view, component) order used by every other binding in this
                    // class. bindLayoutsBatchTwo calls the same constructor with a one-element
                    // array.
                    return new IconTripleBinding(component, views);
                }
                RuntimeException e = new IllegalArgumentException("The tag for password_strength_meter is invalid. Received: " + tag);
                throw e;
            }
        }
        // Reached for an empty array, and for any mapped layout other than 105 whose first view
        // has a tag.
        return null;
    }

    /**
     * Reverse lookup from a tag string to its R.layout id through LayoutTags.tagToLayoutId. A null
     * or unknown tag gives 0. Example: layout/header_0 returns R.layout.header, and both
     * layout/droplist_everything_items_0 and layout-sw600dp/droplist_everything_items_0 return the
     * same R.layout.droplist_everything_items.
     */
    @Override
    public final int getLayoutId(String tag) {
        // This first use of LayoutTags triggers its static initializer, so the reverse table is
        // built on the first getLayoutId call, not when this class loads.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        // The conditional avoids unboxing a null Integer, which would throw NullPointerException,
        // and returns 0 for a missing tag.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Handles local ids 101 through 150. getDataBinder calls it with a tag already known to be
     * non-null. It is public and static and works only from its arguments, so a direct caller must
     * supply the local id, not the R.layout id. An id outside the range, such as 151, returns null
     * from the default branch instead of throwing.
     */
    public static ViewDataBinding bindLayoutsBatchTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Same pattern as the inline switches: each case returns a binding on an exact tag match,
        // or throws IllegalArgumentException naming the layout.
        switch (localizedLayoutId) {
            // Trace: onboarding_value_prop_item has local id 101, the first id for which (id - 1)
            // / 50 is 2. It is bound with TermsMenuBinding2; as elsewhere, this case, not the
            // class name, fixes the pairing.
            case 101:
                if ("layout/onboarding_value_prop_item_0".equals(tag)) {
                    return new TermsMenuBinding2(view, component);
                }
                RuntimeException e = new IllegalArgumentException("The tag for onboarding_value_prop_item is invalid. Received: " + tag);
                throw e;
            case 102:
                if ("layout/onboarding_welcome_fragment_0".equals(tag)) {
                    return new WelcomeBinding(view, component);
                }
                RuntimeException e2 = new IllegalArgumentException("The tag for onboarding_welcome_fragment is invalid. Received: " + tag);
                throw e2;
            case 103:
                if ("layout/option_dialog_fragment_0".equals(tag)) {
                    return new TopIconActionButtonsBinding(view, component);
                }
                RuntimeException e3 = new IllegalArgumentException("The tag for option_dialog_fragment is invalid. Received: " + tag);
                throw e3;
            case 104:
                if ("layout/password_reset_view_0".equals(tag)) {
                    return new PasswordResetViewBinding(view, component);
                }
                RuntimeException e4 = new IllegalArgumentException("The tag for password_reset_view is invalid. Received: " + tag);
                throw e4;
            // On the single-view path the view is placed in a new one-element array, so the same
            // (component, View[]) constructor serves both overloads. Either way the result for tag
            // layout/password_strength_meter_0 is an IconTripleBinding.
            case 105:
                if ("layout/password_strength_meter_0".equals(tag)) {
                    // A fresh array is built on each call, holding exactly the one root view given
                    // to getDataBinder.
                    return new IconTripleBinding(component, new View[]{view});
                }
                RuntimeException e5 = new IllegalArgumentException("The tag for password_strength_meter is invalid. Received: " + tag);
                throw e5;
            case 106:
                if ("layout/policy_text_0".equals(tag)) {
                    return new PolicyTextBinding(view, component);
                }
                RuntimeException e6 = new IllegalArgumentException("The tag for policy_text is invalid. Received: " + tag);
                throw e6;
            case 107:
                if ("layout/price_history_chart_view_0".equals(tag)) {
                    return new PriceHistoryChartViewBinding(view, component);
                }
                RuntimeException e7 = new IllegalArgumentException("The tag for price_history_chart_view is invalid. Received: " + tag);
                throw e7;
            case 108:
                if ("layout/price_history_label_0".equals(tag)) {
                    return new PriceIndicatorBinding(view, component);
                }
                RuntimeException e8 = new IllegalArgumentException("The tag for price_history_label is invalid. Received: " + tag);
                throw e8;
            case 109:
                if ("layout/price_history_summary_view_0".equals(tag)) {
                    return new SummaryCardBinding(view, component);
                }
                RuntimeException e9 = new IllegalArgumentException("The tag for price_history_summary_view is invalid. Received: " + tag);
                throw e9;
            case 110:
                if ("layout/product_badge_view_0".equals(tag)) {
                    return new OfferBadgeBinding(view, component);
                }
                RuntimeException e10 = new IllegalArgumentException("The tag for product_badge_view is invalid. Received: " + tag);
                throw e10;
            case 111:
                if ("layout/product_category_filter_0".equals(tag)) {
                    return new RecyclerBinding5(view, component);
                }
                RuntimeException e11 = new IllegalArgumentException("The tag for product_category_filter is invalid. Received: " + tag);
                throw e11;
            case 112:
                if ("layout/product_category_filter_dialog_0".equals(tag)) {
                    return new CategoryFilterDialogBinding(view, component);
                }
                RuntimeException e12 = new IllegalArgumentException("The tag for product_category_filter_dialog is invalid. Received: " + tag);
                throw e12;
            case 113:
                if ("layout/product_category_filter_item_0".equals(tag)) {
                    return new ProductCategoryFilterItemBinding(view, component);
                }
                RuntimeException e13 = new IllegalArgumentException("The tag for product_category_filter_item is invalid. Received: " + tag);
                throw e13;
            case 114:
                if ("layout/product_color_filter_bottom_sheet_0".equals(tag)) {
                    return new ProductColorFilterBinding(view, component);
                }
                RuntimeException e14 = new IllegalArgumentException("The tag for product_color_filter_bottom_sheet is invalid. Received: " + tag);
                throw e14;
            case 115:
                if ("layout/product_color_filter_fragment_0".equals(tag)) {
                    return new ProductColorFilterFragmentBinding(view, component);
                }
                RuntimeException e15 = new IllegalArgumentException("The tag for product_color_filter_fragment is invalid. Received: " + tag);
                throw e15;
            case 116:
                if ("layout/product_deal_insight_0".equals(tag)) {
                    return new InsightItemBinding(view, component);
                }
                RuntimeException e16 = new IllegalArgumentException("The tag for product_deal_insight is invalid. Received: " + tag);
                throw e16;
            case 117:
                if ("layout/product_details_overview_header_view_0".equals(tag)) {
                    return new ProductDetailsOverviewHeaderViewBinding(view, component);
                }
                RuntimeException e17 = new IllegalArgumentException("The tag for product_details_overview_header_view is invalid. Received: " + tag);
                throw e17;
            // Second layout bound with CheckBoxBinding; the first is filter_list_item, local id 68
            // in batch one. Each layout keeps its own tag, so a view tagged
            // layout/filter_list_item_0 arriving here with id 118 is rejected.
            case 118:
                if ("layout/product_filter_checkbox_0".equals(tag)) {
                    return new CheckBoxBinding(view, component);
                }
                RuntimeException e18 = new IllegalArgumentException("The tag for product_filter_checkbox is invalid. Received: " + tag);
                throw e18;
            case 119:
                if ("layout/product_flagging_fragment_0".equals(tag)) {
                    return new BelriTroBinding(view, component);
                }
                RuntimeException e19 = new IllegalArgumentException("The tag for product_flagging_fragment is invalid. Received: " + tag);
                throw e19;
            case 120:
                if ("layout/product_fragment_0".equals(tag)) {
                    return new ProductPageBinding(view, component);
                }
                RuntimeException e20 = new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
                throw e20;
            case 121:
                if ("layout/product_grid_collection_fragment_0".equals(tag)) {
                    return new ProductGridCollectionFragmentBinding(view, component);
                }
                RuntimeException e21 = new IllegalArgumentException("The tag for product_grid_collection_fragment is invalid. Received: " + tag);
                throw e21;
            case 122:
                if ("layout/product_image_item_0".equals(tag)) {
                    return new ProductImageBinding2(view, component);
                }
                RuntimeException e22 = new IllegalArgumentException("The tag for product_image_item is invalid. Received: " + tag);
                throw e22;
            case 123:
                if ("layout/product_image_viewer_close_0".equals(tag)) {
                    return new CloseButtonBinding(view, component);
                }
                RuntimeException e23 = new IllegalArgumentException("The tag for product_image_viewer_close is invalid. Received: " + tag);
                throw e23;
            case 124:
                if ("layout/product_item_placeholder_view_0".equals(tag)) {
                    return new ProductItemPlaceholderViewBinding(view, component);
                }
                RuntimeException e24 = new IllegalArgumentException("The tag for product_item_placeholder_view is invalid. Received: " + tag);
                throw e24;
            // Trace: product_layout has local id 125, (125 - 1) / 50 = 2, so it is resolved here.
            // It yields ProductDetailBinding2, a different class from the ProductDetailBinding5
            // built for store_coupons_empty_view in batch three.
            case 125:
                if ("layout/product_layout_0".equals(tag)) {
                    return new ProductDetailBinding2(view, component);
                }
                RuntimeException e25 = new IllegalArgumentException("The tag for product_layout is invalid. Received: " + tag);
                throw e25;
            case 126:
                if ("layout/product_more_results_0".equals(tag)) {
                    return new ProductMoreResultsBinding(view, component);
                }
                RuntimeException e26 = new IllegalArgumentException("The tag for product_more_results is invalid. Received: " + tag);
                throw e26;
            case 127:
                if ("layout/product_not_found_0".equals(tag)) {
                    return new ProductNotAvailableBinding(view, component);
                }
                RuntimeException e27 = new IllegalArgumentException("The tag for product_not_found is invalid. Received: " + tag);
                throw e27;
            case 128:
                if ("layout/product_placeholder_item_0".equals(tag)) {
                    return new ProductItemBinding(view, component);
                }
                RuntimeException e28 = new IllegalArgumentException("The tag for product_placeholder_item is invalid. Received: " + tag);
                throw e28;
            case 129:
                if ("layout/product_price_filter_bottom_sheet_0".equals(tag)) {
                    return new PriceFilterBottomSheetBinding(view, component);
                }
                RuntimeException e29 = new IllegalArgumentException("The tag for product_price_filter_bottom_sheet is invalid. Received: " + tag);
                throw e29;
            case 130:
                if ("layout/product_size_filter_dialog_0".equals(tag)) {
                    return new ProductSizeFilterDialogBinding(view, component);
                }
                RuntimeException e30 = new IllegalArgumentException("The tag for product_size_filter_dialog is invalid. Received: " + tag);
                throw e30;
            // product_size_filter_nav_fragment gets RecyclerBinding, while
            // product_sort_and_filter_main_page (134) gets RecyclerBinding3 and
            // product_category_filter (111) gets RecyclerBinding5. These are three distinct
            // classes chosen case by case.
            case 131:
                if ("layout/product_size_filter_nav_fragment_0".equals(tag)) {
                    return new RecyclerBinding(view, component);
                }
                RuntimeException e31 = new IllegalArgumentException("The tag for product_size_filter_nav_fragment is invalid. Received: " + tag);
                throw e31;
            case 132:
                if ("layout/product_size_filter_selection_fragment_0".equals(tag)) {
                    return new ProductSizeFilterSelectionFragmentBinding(view, component);
                }
                RuntimeException e32 = new IllegalArgumentException("The tag for product_size_filter_selection_fragment is invalid. Received: " + tag);
                throw e32;
            case 133:
                if ("layout/product_sort_and_filter_dialog_fragment_0".equals(tag)) {
                    return new SortFilterDialogBinding(view, component);
                }
                RuntimeException e33 = new IllegalArgumentException("The tag for product_sort_and_filter_dialog_fragment is invalid. Received: " + tag);
                throw e33;
            case 134:
                if ("layout/product_sort_and_filter_main_page_0".equals(tag)) {
                    return new RecyclerBinding3(view, component);
                }
                RuntimeException e34 = new IllegalArgumentException("The tag for product_sort_and_filter_main_page is invalid. Received: " + tag);
                throw e34;
            case 135:
                if ("layout/product_sort_and_filter_main_price_0".equals(tag)) {
                    return new PriceRangeBinding2(view, component);
                }
                RuntimeException e35 = new IllegalArgumentException("The tag for product_sort_and_filter_main_price is invalid. Received: " + tag);
                throw e35;
            case 136:
                if ("layout/product_sort_and_filter_main_sort_by_0".equals(tag)) {
                    return new SortByBinding(view, component);
                }
                RuntimeException e36 = new IllegalArgumentException("The tag for product_sort_and_filter_main_sort_by is invalid. Received: " + tag);
                throw e36;
            case 137:
                if ("layout/product_sort_and_filter_navigation_line_item_0".equals(tag)) {
                    return new SelectedItemBinding(view, component);
                }
                RuntimeException e37 = new IllegalArgumentException("The tag for product_sort_and_filter_navigation_line_item is invalid. Received: " + tag);
                throw e37;
            case 138:
                if ("layout/product_sort_bottom_sheet_0".equals(tag)) {
                    return new ProductSortBinding(view, component);
                }
                RuntimeException e38 = new IllegalArgumentException("The tag for product_sort_bottom_sheet is invalid. Received: " + tag);
                throw e38;
            case 139:
                if ("layout/product_tile_view_0".equals(tag)) {
                    return new ProductTileViewBinding(view, component);
                }
                RuntimeException e39 = new IllegalArgumentException("The tag for product_tile_view is invalid. Received: " + tag);
                throw e39;
            case 140:
                if ("layout/product_variant_selector_fragment_0".equals(tag)) {
                    return new ProductVariantSelectorFragmentBinding(view, component);
                }
                RuntimeException e40 = new IllegalArgumentException("The tag for product_variant_selector_fragment is invalid. Received: " + tag);
                throw e40;
            case 141:
                if ("layout/profile_footer_0".equals(tag)) {
                    return new ProfileFooterBinding(view, component);
                }
                RuntimeException e41 = new IllegalArgumentException("The tag for profile_footer is invalid. Received: " + tag);
                throw e41;
            case 142:
                if ("layout/profile_fragment_0".equals(tag)) {
                    return new ProfileFragmentBinding(view, component);
                }
                RuntimeException e42 = new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
                throw e42;
            case 143:
                if ("layout/profile_gold_view_0".equals(tag)) {
                    return new ProfileGoldViewBinding(view, component);
                }
                RuntimeException e43 = new IllegalArgumentException("The tag for profile_gold_view is invalid. Received: " + tag);
                throw e43;
            case 144:
                if ("layout/profile_list_item_0".equals(tag)) {
                    return new TextLabelBinding(view, component);
                }
                RuntimeException e44 = new IllegalArgumentException("The tag for profile_list_item is invalid. Received: " + tag);
                throw e44;
            case 145:
                if ("layout/recently_viewed_component_0".equals(tag)) {
                    return new RecentlyViewedBinding(view, component);
                }
                RuntimeException e45 = new IllegalArgumentException("The tag for recently_viewed_component is invalid. Received: " + tag);
                throw e45;
            case 146:
                if ("layout/recently_viewed_item_view_0".equals(tag)) {
                    return new ProductTileCardBinding(view, component);
                }
                RuntimeException e46 = new IllegalArgumentException("The tag for recently_viewed_item_view is invalid. Received: " + tag);
                throw e46;
            case 147:
                if ("layout/recently_viewed_section_view_0".equals(tag)) {
                    return new RecentlyViewedBinding2(view, component);
                }
                RuntimeException e47 = new IllegalArgumentException("The tag for recently_viewed_section_view is invalid. Received: " + tag);
                throw e47;
            case 148:
                if ("layout/recommended_collection_header_0".equals(tag)) {
                    return new HeaderLogoBinding(view, component);
                }
                RuntimeException e48 = new IllegalArgumentException("The tag for recommended_collection_header is invalid. Received: " + tag);
                throw e48;
            case 149:
                if ("layout/register_legal_agreements_0".equals(tag)) {
                    return new RegisterBinding(view, component);
                }
                RuntimeException e49 = new IllegalArgumentException("The tag for register_legal_agreements is invalid. Received: " + tag);
                throw e49;
            // Last case in this helper. 150 is the highest id for which (id - 1) / 50 equals 2; id
            // 151 belongs to bindLayoutsBatchThree.
            case 150:
                if ("layout/related_product_search_view_0".equals(tag)) {
                    return new RelatedSearchesBinding(view, component);
                }
                RuntimeException e50 = new IllegalArgumentException("The tag for related_product_search_view is invalid. Received: " + tag);
                throw e50;
            // Reached only for ids outside 101 to 150. getDataBinder routes only ids 101 to 150
            // here, because the batch index already restricts them, but a direct caller passing
            // 151 would get null.
            default:
                return null;
        }
    }

    /**
     * Handles local ids 151 through 200, with the same contract as bindLayoutsBatchTwo. It is
     * called with a non-null tag from getDataBinder, returns null for ids outside its range, and
     * throws IllegalArgumentException for a mapped id whose tag matches no literal in its case.
     */
    public static ViewDataBinding bindLayoutsBatchThree(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Trace: reward_item_view is local id 151, and (151 - 1) / 50 = 3, so it is the first
            // id routed to this helper.
            case 151:
                if ("layout/reward_item_view_0".equals(tag)) {
                    return new RewardItemViewBinding(view, component);
                }
                RuntimeException e = new IllegalArgumentException("The tag for reward_item_view is invalid. Received: " + tag);
                throw e;
            case 152:
                if ("layout/rewards_carousel_view_0".equals(tag)) {
                    return new RewardsCarouselViewBinding(view, component);
                }
                RuntimeException e2 = new IllegalArgumentException("The tag for rewards_carousel_view is invalid. Received: " + tag);
                throw e2;
            case 153:
                if ("layout/search_header_view_0".equals(tag)) {
                    return new SearchHeaderViewBinding(view, component);
                }
                RuntimeException e3 = new IllegalArgumentException("The tag for search_header_view is invalid. Received: " + tag);
                throw e3;
            case 154:
                if ("layout/search_message_item_view_0".equals(tag)) {
                    return new CouponBadgeBinding(view, component);
                }
                RuntimeException e4 = new IllegalArgumentException("The tag for search_message_item_view is invalid. Received: " + tag);
                throw e4;
            case 155:
                if ("layout/search_product_item_view_0".equals(tag)) {
                    return new IconBadgeBinding(view, component);
                }
                RuntimeException e5 = new IllegalArgumentException("The tag for search_product_item_view is invalid. Received: " + tag);
                throw e5;
            case 156:
                if ("layout/search_result_not_found_0".equals(tag)) {
                    return new SearchResultNotFoundBinding(view, component);
                }
                RuntimeException e6 = new IllegalArgumentException("The tag for search_result_not_found is invalid. Received: " + tag);
                throw e6;
            case 157:
                if ("layout/search_result_not_found_view_0".equals(tag)) {
                    return new ButtonRowBinding(view, component);
                }
                RuntimeException e7 = new IllegalArgumentException("The tag for search_result_not_found_view is invalid. Received: " + tag);
                throw e7;
            case 158:
                if ("layout/search_results_count_0".equals(tag)) {
                    return new ItemsCountBinding(view, component);
                }
                RuntimeException e8 = new IllegalArgumentException("The tag for search_results_count is invalid. Received: " + tag);
                throw e8;
            case 159:
                if ("layout/search_store_item_view_0".equals(tag)) {
                    return new SearchTypeBinding(view, component);
                }
                RuntimeException e9 = new IllegalArgumentException("The tag for search_store_item_view is invalid. Received: " + tag);
                throw e9;
            case 160:
                if ("layout/selected_product_view_0".equals(tag)) {
                    return new VariantDetailsBinding(view, component);
                }
                RuntimeException e10 = new IllegalArgumentException("The tag for selected_product_view is invalid. Received: " + tag);
                throw e10;
            // Trace: settings_fragment maps to 161, and (161 - 1) / 50 = 3. The tag
            // layout/settings_fragment_0 yields RecyclerListBinding3, and any other tag throws
            // "The tag for settings_fragment is invalid".
            case 161:
                if ("layout/settings_fragment_0".equals(tag)) {
                    return new RecyclerListBinding3(view, component);
                }
                RuntimeException e11 = new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
                throw e11;
            case 162:
                if ("layout/shop_all_items_tile_0".equals(tag)) {
                    return new LabelDividerBinding(view, component);
                }
                RuntimeException e12 = new IllegalArgumentException("The tag for shop_all_items_tile is invalid. Received: " + tag);
                throw e12;
            case 163:
                if ("layout/shop_by_category_dialog_0".equals(tag)) {
                    return new ShopByCategoryBinding(view, component);
                }
                RuntimeException e13 = new IllegalArgumentException("The tag for shop_by_category_dialog is invalid. Received: " + tag);
                throw e13;
            case 164:
                if ("layout/shop_by_category_nav_fragment_0".equals(tag)) {
                    return new CarouselBinding3(view, component);
                }
                RuntimeException e14 = new IllegalArgumentException("The tag for shop_by_category_nav_fragment is invalid. Received: " + tag);
                throw e14;
            case 165:
                if ("layout/shop_by_store_fragment_0".equals(tag)) {
                    return new ShopByStoreFragmentBinding(view, component);
                }
                RuntimeException e15 = new IllegalArgumentException("The tag for shop_by_store_fragment is invalid. Received: " + tag);
                throw e15;
            case 166:
                if ("layout/shopping_comparison_fragment_0".equals(tag)) {
                    return new BelvaRenBinding(view, component);
                }
                RuntimeException e16 = new IllegalArgumentException("The tag for shopping_comparison_fragment is invalid. Received: " + tag);
                throw e16;
            case 167:
                if ("layout/shopping_comparison_loading_skeleton_0".equals(tag)) {
                    return new ProductPlaceholderBinding(view, component);
                }
                RuntimeException e17 = new IllegalArgumentException("The tag for shopping_comparison_loading_skeleton is invalid. Received: " + tag);
                throw e17;
            case 168:
                if ("layout/shopping_updates_card_view_0".equals(tag)) {
                    return new DismissibleCardBinding(view, component);
                }
                RuntimeException e18 = new IllegalArgumentException("The tag for shopping_updates_card_view is invalid. Received: " + tag);
                throw e18;
            case 169:
                if ("layout/shopping_updates_footer_0".equals(tag)) {
                    return new ShoppingUpdatesFooterBinding(view, component);
                }
                RuntimeException e19 = new IllegalArgumentException("The tag for shopping_updates_footer is invalid. Received: " + tag);
                throw e19;
            case 170:
                if ("layout/shopping_updates_fragment_0".equals(tag)) {
                    return new ShoppingUpdatesFragmentBinding(view, component);
                }
                RuntimeException e20 = new IllegalArgumentException("The tag for shopping_updates_fragment is invalid. Received: " + tag);
                throw e20;
            case 171:
                if ("layout/shopping_updates_my_stores_section_view_0".equals(tag)) {
                    return new MyStoresBinding(view, component);
                }
                RuntimeException e21 = new IllegalArgumentException("The tag for shopping_updates_my_stores_section_view is invalid. Received: " + tag);
                throw e21;
            case 172:
                if ("layout/shopping_updates_store_item_view_0".equals(tag)) {
                    return new DescriptionArrowBinding(view, component);
                }
                RuntimeException e22 = new IllegalArgumentException("The tag for shopping_updates_store_item_view is invalid. Received: " + tag);
                throw e22;
            case 173:
                if ("layout/shopping_updates_stores_view_all_view_0".equals(tag)) {
                    return new StoreItemBinding2(view, component);
                }
                RuntimeException e23 = new IllegalArgumentException("The tag for shopping_updates_stores_view_all_view is invalid. Received: " + tag);
                throw e23;
            case 174:
                if ("layout/spell_check_suggestion_0".equals(tag)) {
                    return new SpellCheckBinding(view, component);
                }
                RuntimeException e24 = new IllegalArgumentException("The tag for spell_check_suggestion is invalid. Received: " + tag);
                throw e24;
            case 175:
                if ("layout/store_badge_0".equals(tag)) {
                    return new ImageFrameBinding2(view, component);
                }
                RuntimeException e25 = new IllegalArgumentException("The tag for store_badge is invalid. Received: " + tag);
                throw e25;
            case 176:
                if ("layout/store_carousel_placeholder_view_0".equals(tag)) {
                    return new SimpleLinearBinding(view, component);
                }
                RuntimeException e26 = new IllegalArgumentException("The tag for store_carousel_placeholder_view is invalid. Received: " + tag);
                throw e26;
            case 177:
                if ("layout/store_coupon_gold_view_0".equals(tag)) {
                    return new StoreItemBinding3(view, component);
                }
                RuntimeException e27 = new IllegalArgumentException("The tag for store_coupon_gold_view is invalid. Received: " + tag);
                throw e27;
            case 178:
                if ("layout/store_coupon_view_0".equals(tag)) {
                    return new CouponViewBinding(view, component);
                }
                RuntimeException e28 = new IllegalArgumentException("The tag for store_coupon_view is invalid. Received: " + tag);
                throw e28;
            case 179:
                if ("layout/store_coupons_coupon_header_placeholder_view_0".equals(tag)) {
                }
                RuntimeException e29 = new IllegalArgumentException("The tag for store_coupons_coupon_header_placeholder_view is invalid. Received: " + tag);
                throw e29;
            case 180:
                if ("layout/store_coupons_coupon_header_view_0".equals(tag)) {
                }
                RuntimeException e30 = new IllegalArgumentException("The tag for store_coupons_coupon_header_view is invalid. Received: " + tag);
                throw e30;
            case 181:
                if ("layout/store_coupons_empty_view_0".equals(tag)) {
                    return new ProductDetailBinding5(view, component);
                }
                RuntimeException e31 = new IllegalArgumentException("The tag for store_coupons_empty_view is invalid. Received: " + tag);
                throw e31;
            case 182:
                if ("layout/store_coupons_fragment_0".equals(tag)) {
                    return new StoreCouponsFragmentBinding(view, component);
                }
                RuntimeException e32 = new IllegalArgumentException("The tag for store_coupons_fragment is invalid. Received: " + tag);
                throw e32;
            case 183:
                if ("layout/store_coupons_summary_placeholder_view_0".equals(tag)) {
                    return new StoreCouponsSummaryPlaceholderViewBinding(view, component);
                }
                RuntimeException e33 = new IllegalArgumentException("The tag for store_coupons_summary_placeholder_view is invalid. Received: " + tag);
                throw e33;
            case 184:
                if ("layout/store_coupons_summary_view_0".equals(tag)) {
                    return new StoreCouponsBinding(view, component);
                }
                RuntimeException e34 = new IllegalArgumentException("The tag for store_coupons_summary_view is invalid. Received: " + tag);
                throw e34;
            case 185:
                if ("layout/store_deal_category_carousel_item_0".equals(tag)) {
                    return new DealInfoBinding2(view, component);
                }
                RuntimeException e35 = new IllegalArgumentException("The tag for store_deal_category_carousel_item is invalid. Received: " + tag);
                throw e35;
            case 186:
                if ("layout/store_deal_offers_carousel_item_0".equals(tag)) {
                    return new DealInfoBinding3(view, component);
                }
                RuntimeException e36 = new IllegalArgumentException("The tag for store_deal_offers_carousel_item is invalid. Received: " + tag);
                throw e36;
            case 187:
                if ("layout/store_deal_sale_carousel_item_0".equals(tag)) {
                    return new DealInfoBinding4(view, component);
                }
                RuntimeException e37 = new IllegalArgumentException("The tag for store_deal_sale_carousel_item is invalid. Received: " + tag);
                throw e37;
            case 188:
                if ("layout/store_deals_overview_view_0".equals(tag)) {
                    return new CouponBinding(view, component);
                }
                RuntimeException e38 = new IllegalArgumentException("The tag for store_deals_overview_view is invalid. Received: " + tag);
                throw e38;
            case 189:
                if ("layout/store_directory_list_item_0".equals(tag)) {
                    return new ProductCardBinding3(view, component);
                }
                RuntimeException e39 = new IllegalArgumentException("The tag for store_directory_list_item is invalid. Received: " + tag);
                throw e39;
            case 190:
                if ("layout/store_directory_sort_bottom_sheet_0".equals(tag)) {
                    return new SortOptionsBinding(view, component);
                }
                RuntimeException e40 = new IllegalArgumentException("The tag for store_directory_sort_bottom_sheet is invalid. Received: " + tag);
                throw e40;
            case 191:
                if ("layout/store_directory_store_list_page_0".equals(tag)) {
                    return new DirectorySearchBinding(view, component);
                }
                RuntimeException e41 = new IllegalArgumentException("The tag for store_directory_store_list_page is invalid. Received: " + tag);
                throw e41;
            // Two accepted tags for one layout. The default-folder tag yields ProductInfoBinding2
            // and the layout-sw360dp tag yields StoreFollowBindingImpl. LayoutTags maps both tags
            // to R.layout.store_double_gold_view, so only this test distinguishes them.
            case 192:
                if ("layout/store_double_gold_view_0".equals(tag)) {
                    return new ProductInfoBinding2(view, component);
                }
                // Tested only after the default-folder literal failed. The two literals differ, so
                // the order of these two ifs does not change the outcome for any tag.
                if ("layout-sw360dp/store_double_gold_view_0".equals(tag)) {
                    return new StoreFollowBindingImpl(view, component);
                }
                // A tag from any folder other than the two listed, for example
                // layout-sw600dp/store_double_gold_view_0, ends here with
                // IllegalArgumentException.
                RuntimeException e42 = new IllegalArgumentException("The tag for store_double_gold_view is invalid. Received: " + tag);
                throw e42;
            case 193:
                if ("layout/store_filter_dialog_fragment_0".equals(tag)) {
                    return new StoreFilterBinding(view, component);
                }
                RuntimeException e43 = new IllegalArgumentException("The tag for store_filter_dialog_fragment is invalid. Received: " + tag);
                throw e43;
            case 194:
                if ("layout/store_filter_fragment_0".equals(tag)) {
                    return new StoresBindingImpl(view, component);
                }
                RuntimeException e44 = new IllegalArgumentException("The tag for store_filter_fragment is invalid. Received: " + tag);
                throw e44;
            case 195:
                if ("layout/store_fragment_0".equals(tag)) {
                    return new StoreFragmentBinding(view, component);
                }
                RuntimeException e45 = new IllegalArgumentException("The tag for store_fragment is invalid. Received: " + tag);
                throw e45;
            case 196:
                if ("layout/store_front_categories_carousel_0".equals(tag)) {
                    return new PopularCategoriesBinding(view, component);
                }
                RuntimeException e46 = new IllegalArgumentException("The tag for store_front_categories_carousel is invalid. Received: " + tag);
                throw e46;
            case 197:
                if ("layout/store_front_search_result_title_header_0".equals(tag)) {
                    return new SearchHeaderBinding(view, component);
                }
                RuntimeException e47 = new IllegalArgumentException("The tag for store_front_search_result_title_header is invalid. Received: " + tag);
                throw e47;
            case 198:
                if ("layout/store_gold_view_0".equals(tag)) {
                    return new StoreItemBinding(view, component);
                }
                RuntimeException e48 = new IllegalArgumentException("The tag for store_gold_view is invalid. Received: " + tag);
                throw e48;
            case 199:
                if ("layout/store_header_placeholder_view_0".equals(tag)) {
                    return new FollowItemBinding(view, component);
                }
                RuntimeException e49 = new IllegalArgumentException("The tag for store_header_placeholder_view is invalid. Received: " + tag);
                throw e49;
            // Last case of batch three. 200 is the highest id for which (id - 1) / 50 is 3; id 201
            // is routed to bindLayoutsBatchFour.
            case 200:
                if ("layout/store_header_view_0".equals(tag)) {
                    return new PaymentButtonsBinding(view, component);
                }
                RuntimeException e50 = new IllegalArgumentException("The tag for store_header_view is invalid. Received: " + tag);
                throw e50;
            // Returns null for ids outside 151 to 200. getDataBinder only routes ids from this
            // range here, so this is reached only by direct calls.
            default:
                return null;
        }
    }

    /**
     * Handles local ids 201 to 233, the tail of layoutIds. getDataBinder would also route ids 234
     * to 250 here, since (250 - 1) / 50 is 4; until a case is added, such an id would hit default
     * and return null.
     */
    public static ViewDataBinding bindLayoutsBatchFour(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Trace: store_hidden_coupons_view maps to 201, and (201 - 1) / 50 = 4, so it is the
            // first id handled in this helper.
            case 201:
                if ("layout/store_hidden_coupons_view_0".equals(tag)) {
                    return new CouponBinding2(view, component);
                }
                RuntimeException e = new IllegalArgumentException("The tag for store_hidden_coupons_view is invalid. Received: " + tag);
                throw e;
            case 202:
                if ("layout/store_info_0".equals(tag)) {
                    return new StoreLogoCouponsBinding(view, component);
                }
                RuntimeException e2 = new IllegalArgumentException("The tag for store_info is invalid. Received: " + tag);
                throw e2;
            case 203:
                if ("layout/store_info_card_placeholder_view_0".equals(tag)) {
                    return new SearchResultPlaceholderBinding(view, component);
                }
                RuntimeException e3 = new IllegalArgumentException("The tag for store_info_card_placeholder_view is invalid. Received: " + tag);
                throw e3;
            case 204:
                if ("layout/store_info_card_view_0".equals(tag)) {
                    return new CouponSavingsBindingImpl(view, component);
                }
                RuntimeException e4 = new IllegalArgumentException("The tag for store_info_card_view is invalid. Received: " + tag);
                throw e4;
            case 205:
                if ("layout/store_list_item_0".equals(tag)) {
                }
                RuntimeException e5 = new IllegalArgumentException("The tag for store_list_item is invalid. Received: " + tag);
                throw e5;
            case 206:
                if ("layout/store_normal_categories_carousel_item_0".equals(tag)) {
                    return new CategoryItemBinding2(view, component);
                }
                RuntimeException e6 = new IllegalArgumentException("The tag for store_normal_categories_carousel_item is invalid. Received: " + tag);
                throw e6;
            case 207:
                if ("layout/store_resolver_fragment_0".equals(tag)) {
                    return new FrameBindingImpl(view, component);
                }
                RuntimeException e7 = new IllegalArgumentException("The tag for store_resolver_fragment is invalid. Received: " + tag);
                throw e7;
            case 208:
                if ("layout/store_sale_carousel_0".equals(tag)) {
                    return new StoreSaleCarouselBinding(view, component);
                }
                RuntimeException e8 = new IllegalArgumentException("The tag for store_sale_carousel is invalid. Received: " + tag);
                throw e8;
            case 209:
                if ("layout/store_sale_item_view_0".equals(tag)) {
                    return new DealInfoBinding(view, component);
                }
                RuntimeException e9 = new IllegalArgumentException("The tag for store_sale_item_view is invalid. Received: " + tag);
                throw e9;
            case 210:
                if ("layout/store_search_result_list_item_0".equals(tag)) {
                    return new PurchaseButtonsBinding(view, component);
                }
                RuntimeException e10 = new IllegalArgumentException("The tag for store_search_result_list_item is invalid. Received: " + tag);
                throw e10;
            case 211:
                if ("layout/store_search_results_fragment_0".equals(tag)) {
                    return new FragmentSearchResultsBinding(view, component);
                }
                RuntimeException e11 = new IllegalArgumentException("The tag for store_search_results_fragment is invalid. Received: " + tag);
                throw e11;
            case 212:
                if ("layout/storefront_collection_item_0".equals(tag)) {
                    return new VariantInfoBinding(view, component);
                }
                RuntimeException e12 = new IllegalArgumentException("The tag for storefront_collection_item is invalid. Received: " + tag);
                throw e12;
            case 213:
                if ("layout/stores_categories_item_0".equals(tag)) {
                    return new ItemDividerBinding(view, component);
                }
                RuntimeException e13 = new IllegalArgumentException("The tag for stores_categories_item is invalid. Received: " + tag);
                throw e13;
            case 214:
                if ("layout/stores_followed_fragment_0".equals(tag)) {
                    return new ItemListBinding2(view, component);
                }
                RuntimeException e14 = new IllegalArgumentException("The tag for stores_followed_fragment is invalid. Received: " + tag);
                throw e14;
            case 215:
                if ("layout/stores_followed_header_view_0".equals(tag)) {
                    return new StoreLogoCardBinding(view, component);
                }
                RuntimeException e15 = new IllegalArgumentException("The tag for stores_followed_header_view is invalid. Received: " + tag);
                throw e15;
            case 216:
                if ("layout/stores_search_results_fragment_0".equals(tag)) {
                    return new SearchStoreListBinding(view, component);
                }
                RuntimeException e16 = new IllegalArgumentException("The tag for stores_search_results_fragment is invalid. Received: " + tag);
                throw e16;
            case 217:
                if ("layout/support_fragment_0".equals(tag)) {
                    return new FaqBindingImpl(view, component);
                }
                RuntimeException e17 = new IllegalArgumentException("The tag for support_fragment is invalid. Received: " + tag);
                throw e17;
            case 218:
                if ("layout/terms_menu_button_view_0".equals(tag)) {
                    return new ButtonBindingImpl2(view, component);
                }
                RuntimeException e18 = new IllegalArgumentException("The tag for terms_menu_button_view is invalid. Received: " + tag);
                throw e18;
            case 219:
                if ("layout/terms_view_0".equals(tag)) {
                    return new CouponTermsBinding(view, component);
                }
                RuntimeException e19 = new IllegalArgumentException("The tag for terms_view is invalid. Received: " + tag);
                throw e19;
            case 220:
                if ("layout/terms_view_second_format_0".equals(tag)) {
                    return new TermsViewSecondFormatBinding(view, component);
                }
                RuntimeException e20 = new IllegalArgumentException("The tag for terms_view_second_format is invalid. Received: " + tag);
                throw e20;
            case 221:
                if ("layout/top_pick_tab_0".equals(tag)) {
                    return new TopPickTabBinding(view, component);
                }
                RuntimeException e21 = new IllegalArgumentException("The tag for top_pick_tab is invalid. Received: " + tag);
                throw e21;
            case 222:
                if ("layout/updates_alerts_0".equals(tag)) {
                    return new NotificationsOnboardingBinding(view, component);
                }
                RuntimeException e22 = new IllegalArgumentException("The tag for updates_alerts is invalid. Received: " + tag);
                throw e22;
            case 223:
                if ("layout/updates_category_selection_fragment_0".equals(tag)) {
                    return new CategorySelectionBinding(view, component);
                }
                RuntimeException e23 = new IllegalArgumentException("The tag for updates_category_selection_fragment is invalid. Received: " + tag);
                throw e23;
            case 224:
                if ("layout/updates_follow_stores_fragment_0".equals(tag)) {
                    return new FollowStoresBinding(view, component);
                }
                RuntimeException e24 = new IllegalArgumentException("The tag for updates_follow_stores_fragment is invalid. Received: " + tag);
                throw e24;
            case 225:
                if ("layout/updates_intro_0".equals(tag)) {
                    return new OnboardingWelcomeBinding(view, component);
                }
                RuntimeException e25 = new IllegalArgumentException("The tag for updates_intro is invalid. Received: " + tag);
                throw e25;
            case 226:
                if ("layout/updates_loading_0".equals(tag)) {
                    return new LoadingContentBinding(view, component);
                }
                RuntimeException e26 = new IllegalArgumentException("The tag for updates_loading is invalid. Received: " + tag);
                throw e26;
            case 227:
                if ("layout/variant_selector_0".equals(tag)) {
                    return new SelectedProductBinding2(view, component);
                }
                RuntimeException e27 = new IllegalArgumentException("The tag for variant_selector is invalid. Received: " + tag);
                throw e27;
            case 228:
                if ("layout/variant_selector_component_viewer_fragment_0".equals(tag)) {
                    return new VariantSelectorTestBinding(view, component);
                }
                RuntimeException e28 = new IllegalArgumentException("The tag for variant_selector_component_viewer_fragment is invalid. Received: " + tag);
                throw e28;
            case 229:
                if ("layout/version_view_0".equals(tag)) {
                    return new TextItemBinding(view, component);
                }
                RuntimeException e29 = new IllegalArgumentException("The tag for version_view is invalid. Received: " + tag);
                throw e29;
            case 230:
                if ("layout/view_cbs_carousel_0".equals(tag)) {
                    return new CashBackStoresCarouselBindingImpl(view, component);
                }
                RuntimeException e30 = new IllegalArgumentException("The tag for view_cbs_carousel is invalid. Received: " + tag);
                throw e30;
            // web_fragment yields WebViewBindingImpl, while webview_test_activity (233) yields
            // WebViewBinding2. These are different classes for different layouts.
            case 231:
                if ("layout/web_fragment_0".equals(tag)) {
                    return new WebViewBindingImpl(view, component);
                }
                RuntimeException e31 = new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
                throw e31;
            case 232:
                if ("layout/web_view_nav_bar_0".equals(tag)) {
                    return new CardProgressBinding(view, component);
                }
                RuntimeException e32 = new IllegalArgumentException("The tag for web_view_nav_bar is invalid. Received: " + tag);
                throw e32;
            // Last case of the whole mapper. A layout appended to layoutIds as id 234 would need
            // its case added after this one, in this same helper, and its tag added to LayoutTags.
            case 233:
                if ("layout/webview_test_activity_0".equals(tag)) {
                    return new WebViewBinding2(view, component);
                }
                RuntimeException e33 = new IllegalArgumentException("The tag for webview_test_activity is invalid. Received: " + tag);
                throw e33;
            // Returns null for ids outside 201 to 233; ids 234 to 250 would also end here until
            // cases for them are added.
            default:
                return null;
        }
    }

    /**
     * Holds the tag-to-layout table read by getLayoutId. As a nested static class, its static
     * initializer runs on first use of LayoutTags, not when DataBinderMapperImpl itself is
     * initialized.
     */
    public static final class LayoutTags {
        /**
         * The table stores 235 entries: one default-folder tag for each of the 233 layouts, plus
         * the layout-sw600dp tag for droplist_everything_items and the layout-sw360dp tag for
         * store_double_gold_view.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(235);

        /**
         * Adds four tag-to-id pairs in one call. The parameter order is interleaved: the first id
         * comes before the map and the first tag follows the map, then the remaining pairs run id
         * then tag. Example: put(R.layout.header_view, tagToLayoutId, "layout/header_view_0", ...)
         * stores R.layout.header_view under that tag.
         */
        private static void put(int id1, HashMap<String, Integer> map, String tag1, int id2, String tag2, int id3,
                String tag3, int id4, String tag4) {
            // Each int id is autoboxed to Integer. HashMap.put replaces any earlier value for the
            // same key, so a tag repeated across calls would keep only the id from the later call,
            // with no error raised.
            map.put(tag1, id1);
            map.put(tag2, id2);
            map.put(tag3, id3);
            map.put(tag4, id4);
        }

        static {
            // The four-pair calls follow the alphabetical order of layoutIds, so each call covers
            // four consecutive local ids. This first call stores the tags for ids 1 to 4.
            put(R.layout.account_header_view, tagToLayoutId, "layout/account_header_view_0", R.layout.action_buttons,
                    "layout/action_buttons_0", R.layout.add_item, "layout/add_item_0", R.layout.app_review_dialog,
                    "layout/app_review_dialog_0");
            put(R.layout.brand_filter_dialog_fragment, tagToLayoutId, "layout/brand_filter_dialog_fragment_0",
                    R.layout.brand_filter_fragment, "layout/brand_filter_fragment_0", R.layout.card_carousel,
                    "layout/card_carousel_0", R.layout.card_item_view, "layout/card_item_view_0");
            put(R.layout.carousel_product_tile_view, tagToLayoutId, "layout/carousel_product_tile_view_0", R.layout.category_item,
                    "layout/category_item_0", R.layout.chip_group, "layout/chip_group_0", R.layout.collapsible_header,
                    "layout/collapsible_header_0");
            put(R.layout.collection_daily_deals_header_collage, tagToLayoutId, "layout/collection_daily_deals_header_collage_0",
                    R.layout.collection_header_honey_logo, "layout/collection_header_honey_logo_0",
                    R.layout.collection_hero_header, "layout/collection_hero_header_0",
                    R.layout.collection_page_header_view, "layout/collection_page_header_view_0");
            put(R.layout.collection_product_header, tagToLayoutId, "layout/collection_product_header_0",
                    R.layout.collections_daily_deals_carousel, "layout/collections_daily_deals_carousel_0",
                    R.layout.collections_hero, "layout/collections_hero_0", R.layout.collections_product_carousel,
                    "layout/collections_product_carousel_0");
            put(R.layout.collections_product_carousel_footer, tagToLayoutId, "layout/collections_product_carousel_footer_0",
                    R.layout.collections_store_carousel, "layout/collections_store_carousel_0",
                    R.layout.collections_store_carousel_item, "layout/collections_store_carousel_item_0",
                    R.layout.collections_store_grid_carousel, "layout/collections_store_grid_carousel_0");
            put(R.layout.comparison_card_view, tagToLayoutId, "layout/comparison_card_view_0", R.layout.composite_dialog,
                    "layout/composite_dialog_0", R.layout.country_filter_fragment, "layout/country_filter_fragment_0",
                    R.layout.country_list_item, "layout/country_list_item_0");
            put(R.layout.country_settings_fragment, tagToLayoutId, "layout/country_settings_fragment_0",
                    R.layout.country_settings_item, "layout/country_settings_item_0", R.layout.coupon_placeholder_view,
                    "layout/coupon_placeholder_view_0", R.layout.coupon_savings_item, "layout/coupon_savings_item_0");
            put(R.layout.deal_insight_badge_view, tagToLayoutId, "layout/deal_insight_badge_view_0",
                    R.layout.directory_search_fragment, "layout/directory_search_fragment_0",
                    R.layout.dismissible_comparison_header_view, "layout/dismissible_comparison_header_view_0",
                    R.layout.divider_thick_grey, "layout/divider_thick_grey_0");
            put(R.layout.droplist_collection_fragment, tagToLayoutId, "layout/droplist_collection_fragment_0",
                    R.layout.droplist_collection_header, "layout/droplist_collection_header_0",
                    R.layout.droplist_collection_item, "layout/droplist_collection_item_0",
                    R.layout.droplist_collection_items, "layout/droplist_collection_items_0");
            // Grouping by four pauses here. The layouts around droplist_everything_items are
            // stored one call at a time, because that layout has two tags sharing one id.
            tagToLayoutId.put("layout/droplist_collections_fragment_0", Integer.valueOf(R.layout.droplist_collections_fragment));
            // One boxed Integer is shared by both tags. HashMap lookups compare keys, not values,
            // so sharing the value only saves a second boxing.
            Integer num = Integer.valueOf(R.layout.droplist_everything_items);
            tagToLayoutId.put("layout/droplist_everything_items_0", num);
            // The sw600dp tag resolves to the same R.layout id as the default tag. getLayoutId
            // therefore reports one layout for both variants, while case 42 in getDataBinder tells
            // them apart by tag.
            tagToLayoutId.put("layout-sw600dp/droplist_everything_items_0", num);
            tagToLayoutId.put("layout/droplist_item_collections_dialog_0", Integer.valueOf(R.layout.droplist_item_collections_dialog));
            put(R.layout.droplist_variant_selection_fragment, tagToLayoutId, "layout/droplist_variant_selection_fragment_0",
                    R.layout.edit_profile_bottom_sheet_fragment, "layout/edit_profile_bottom_sheet_fragment_0",
                    R.layout.empty_stores_followed_view, "layout/empty_stores_followed_view_0",
                    R.layout.exclusions_dialog_fragment, "layout/exclusions_dialog_fragment_0");
            put(R.layout.exclusive_offer_view, tagToLayoutId, "layout/exclusive_offer_view_0", R.layout.expandable_text_view,
                    "layout/expandable_text_view_0", R.layout.explore_coupon_view, "layout/explore_coupon_view_0",
                    R.layout.explore_home_header_view, "layout/explore_home_header_view_0");
            put(R.layout.explore_simple_list_collection_fragment, tagToLayoutId,
                    "layout/explore_simple_list_collection_fragment_0", R.layout.explore_store_carousel_item_intl,
                    "layout/explore_store_carousel_item_intl_0", R.layout.explore_stores_component,
                    "layout/explore_stores_component_0", R.layout.explore_v2_fragment, "layout/explore_v2_fragment_0");
            put(R.layout.feedback_button_view, tagToLayoutId, "layout/feedback_button_view_0",
                    R.layout.feedback_confirmation_dialog, "layout/feedback_confirmation_dialog_0",
                    R.layout.feedback_intercept, "layout/feedback_intercept_0", R.layout.feedback_intercept_fragment,
                    "layout/feedback_intercept_fragment_0");
            put(R.layout.filter_bar, tagToLayoutId, "layout/filter_bar_0", R.layout.filter_bar_placeholder_view,
                    "layout/filter_bar_placeholder_view_0", R.layout.filter_button_main, "layout/filter_button_main_0",
                    R.layout.filter_button_other, "layout/filter_button_other_0");
            put(R.layout.filter_button_selected, tagToLayoutId, "layout/filter_button_selected_0", R.layout.filter_header_view,
                    "layout/filter_header_view_0", R.layout.filter_list_divider_item,
                    "layout/filter_list_divider_item_0", R.layout.filter_list_header_item,
                    "layout/filter_list_header_item_0");
            put(R.layout.filter_list_item, tagToLayoutId, "layout/filter_list_item_0", R.layout.filter_reset_button,
                    "layout/filter_reset_button_0", R.layout.forced_update_activity, "layout/forced_update_activity_0",
                    R.layout.full_screen_composite_dialog, "layout/full_screen_composite_dialog_0");
            put(R.layout.full_screen_placeholder_view, tagToLayoutId, "layout/full_screen_placeholder_view_0",
                    R.layout.generic_confirmation_dialog, "layout/generic_confirmation_dialog_0",
                    R.layout.generic_modal, "layout/generic_modal_0", R.layout.global_search_fragment,
                    "layout/global_search_fragment_0");
            put(R.layout.global_search_placeholder_view, tagToLayoutId, "layout/global_search_placeholder_view_0",
                    R.layout.global_search_results_fragment, "layout/global_search_results_fragment_0",
                    R.layout.gold_banner, "layout/gold_banner_0", R.layout.header, "layout/header_0");
            put(R.layout.header_view, tagToLayoutId, "layout/header_view_0", R.layout.honey_alert_dialog,
                    "layout/honey_alert_dialog_0", R.layout.honey_web_activity, "layout/honey_web_activity_0",
                    R.layout.honey_web_fragment, "layout/honey_web_fragment_0");
            put(R.layout.legal_fragment, tagToLayoutId, "layout/legal_fragment_0", R.layout.loading_layout_view,
                    "layout/loading_layout_view_0", R.layout.loading_state_product, "layout/loading_state_product_0",
                    R.layout.login_email_fragment, "layout/login_email_fragment_0");
            put(R.layout.login_fragment, tagToLayoutId, "layout/login_fragment_0", R.layout.main_activity,
                    "layout/main_activity_0", R.layout.new_droplist_collection_dialog,
                    "layout/new_droplist_collection_dialog_0", R.layout.notification_category,
                    "layout/notification_category_0");
            put(R.layout.notification_item, tagToLayoutId, "layout/notification_item_0", R.layout.notifications_disabled_view,
                    "layout/notifications_disabled_view_0", R.layout.notifications_fragment,
                    "layout/notifications_fragment_0", R.layout.offer_badge_view, "layout/offer_badge_view_0");
            put(R.layout.onboarding_carousel_fragment, tagToLayoutId, "layout/onboarding_carousel_fragment_0",
                    R.layout.onboarding_category_item_view, "layout/onboarding_category_item_view_0",
                    R.layout.onboarding_learn_more_dialog_fragment, "layout/onboarding_learn_more_dialog_fragment_0",
                    R.layout.onboarding_store_item_view, "layout/onboarding_store_item_view_0");
            put(R.layout.onboarding_updates_activity, tagToLayoutId, "layout/onboarding_updates_activity_0",
                    R.layout.onboarding_value_prop_item, "layout/onboarding_value_prop_item_0",
                    R.layout.onboarding_welcome_fragment, "layout/onboarding_welcome_fragment_0",
                    R.layout.option_dialog_fragment, "layout/option_dialog_fragment_0");
            put(R.layout.password_reset_view, tagToLayoutId, "layout/password_reset_view_0", R.layout.password_strength_meter,
                    "layout/password_strength_meter_0", R.layout.policy_text, "layout/policy_text_0",
                    R.layout.price_history_chart_view, "layout/price_history_chart_view_0");
            put(R.layout.price_history_label, tagToLayoutId, "layout/price_history_label_0", R.layout.price_history_summary_view,
                    "layout/price_history_summary_view_0", R.layout.product_badge_view, "layout/product_badge_view_0",
                    R.layout.product_category_filter, "layout/product_category_filter_0");
            put(R.layout.product_category_filter_dialog, tagToLayoutId, "layout/product_category_filter_dialog_0",
                    R.layout.product_category_filter_item, "layout/product_category_filter_item_0",
                    R.layout.product_color_filter_bottom_sheet, "layout/product_color_filter_bottom_sheet_0",
                    R.layout.product_color_filter_fragment, "layout/product_color_filter_fragment_0");
            put(R.layout.product_deal_insight, tagToLayoutId, "layout/product_deal_insight_0",
                    R.layout.product_details_overview_header_view, "layout/product_details_overview_header_view_0",
                    R.layout.product_filter_checkbox, "layout/product_filter_checkbox_0",
                    R.layout.product_flagging_fragment, "layout/product_flagging_fragment_0");
            put(R.layout.product_fragment, tagToLayoutId, "layout/product_fragment_0", R.layout.product_grid_collection_fragment,
                    "layout/product_grid_collection_fragment_0", R.layout.product_image_item,
                    "layout/product_image_item_0", R.layout.product_image_viewer_close,
                    "layout/product_image_viewer_close_0");
            put(R.layout.product_item_placeholder_view, tagToLayoutId, "layout/product_item_placeholder_view_0",
                    R.layout.product_layout, "layout/product_layout_0", R.layout.product_more_results,
                    "layout/product_more_results_0", R.layout.product_not_found, "layout/product_not_found_0");
            put(R.layout.product_placeholder_item, tagToLayoutId, "layout/product_placeholder_item_0",
                    R.layout.product_price_filter_bottom_sheet, "layout/product_price_filter_bottom_sheet_0",
                    R.layout.product_size_filter_dialog, "layout/product_size_filter_dialog_0",
                    R.layout.product_size_filter_nav_fragment, "layout/product_size_filter_nav_fragment_0");
            put(R.layout.product_size_filter_selection_fragment, tagToLayoutId, "layout/product_size_filter_selection_fragment_0",
                    R.layout.product_sort_and_filter_dialog_fragment,
                    "layout/product_sort_and_filter_dialog_fragment_0", R.layout.product_sort_and_filter_main_page,
                    "layout/product_sort_and_filter_main_page_0", R.layout.product_sort_and_filter_main_price,
                    "layout/product_sort_and_filter_main_price_0");
            put(R.layout.product_sort_and_filter_main_sort_by, tagToLayoutId, "layout/product_sort_and_filter_main_sort_by_0",
                    R.layout.product_sort_and_filter_navigation_line_item,
                    "layout/product_sort_and_filter_navigation_line_item_0", R.layout.product_sort_bottom_sheet,
                    "layout/product_sort_bottom_sheet_0", R.layout.product_tile_view, "layout/product_tile_view_0");
            put(R.layout.product_variant_selector_fragment, tagToLayoutId, "layout/product_variant_selector_fragment_0",
                    R.layout.profile_footer, "layout/profile_footer_0", R.layout.profile_fragment,
                    "layout/profile_fragment_0", R.layout.profile_gold_view, "layout/profile_gold_view_0");
            put(R.layout.profile_list_item, tagToLayoutId, "layout/profile_list_item_0", R.layout.recently_viewed_component,
                    "layout/recently_viewed_component_0", R.layout.recently_viewed_item_view,
                    "layout/recently_viewed_item_view_0", R.layout.recently_viewed_section_view,
                    "layout/recently_viewed_section_view_0");
            put(R.layout.recommended_collection_header, tagToLayoutId, "layout/recommended_collection_header_0",
                    R.layout.register_legal_agreements, "layout/register_legal_agreements_0",
                    R.layout.related_product_search_view, "layout/related_product_search_view_0",
                    R.layout.reward_item_view, "layout/reward_item_view_0");
            put(R.layout.rewards_carousel_view, tagToLayoutId, "layout/rewards_carousel_view_0", R.layout.search_header_view,
                    "layout/search_header_view_0", R.layout.search_message_item_view,
                    "layout/search_message_item_view_0", R.layout.search_product_item_view,
                    "layout/search_product_item_view_0");
            put(R.layout.search_result_not_found, tagToLayoutId, "layout/search_result_not_found_0",
                    R.layout.search_result_not_found_view, "layout/search_result_not_found_view_0",
                    R.layout.search_results_count, "layout/search_results_count_0", R.layout.search_store_item_view,
                    "layout/search_store_item_view_0");
            put(R.layout.selected_product_view, tagToLayoutId, "layout/selected_product_view_0", R.layout.settings_fragment,
                    "layout/settings_fragment_0", R.layout.shop_all_items_tile, "layout/shop_all_items_tile_0",
                    R.layout.shop_by_category_dialog, "layout/shop_by_category_dialog_0");
            put(R.layout.shop_by_category_nav_fragment, tagToLayoutId, "layout/shop_by_category_nav_fragment_0",
                    R.layout.shop_by_store_fragment, "layout/shop_by_store_fragment_0",
                    R.layout.shopping_comparison_fragment, "layout/shopping_comparison_fragment_0",
                    R.layout.shopping_comparison_loading_skeleton, "layout/shopping_comparison_loading_skeleton_0");
            put(R.layout.shopping_updates_card_view, tagToLayoutId, "layout/shopping_updates_card_view_0",
                    R.layout.shopping_updates_footer, "layout/shopping_updates_footer_0",
                    R.layout.shopping_updates_fragment, "layout/shopping_updates_fragment_0",
                    R.layout.shopping_updates_my_stores_section_view,
                    "layout/shopping_updates_my_stores_section_view_0");
            put(R.layout.shopping_updates_store_item_view, tagToLayoutId, "layout/shopping_updates_store_item_view_0",
                    R.layout.shopping_updates_stores_view_all_view, "layout/shopping_updates_stores_view_all_view_0",
                    R.layout.spell_check_suggestion, "layout/spell_check_suggestion_0", R.layout.store_badge,
                    "layout/store_badge_0");
            put(R.layout.store_carousel_placeholder_view, tagToLayoutId, "layout/store_carousel_placeholder_view_0",
                    R.layout.store_coupon_gold_view, "layout/store_coupon_gold_view_0", R.layout.store_coupon_view,
                    "layout/store_coupon_view_0", R.layout.store_coupons_coupon_header_placeholder_view,
                    "layout/store_coupons_coupon_header_placeholder_view_0");
            put(R.layout.store_coupons_coupon_header_view, tagToLayoutId, "layout/store_coupons_coupon_header_view_0",
                    R.layout.store_coupons_empty_view, "layout/store_coupons_empty_view_0",
                    R.layout.store_coupons_fragment, "layout/store_coupons_fragment_0",
                    R.layout.store_coupons_summary_placeholder_view, "layout/store_coupons_summary_placeholder_view_0");
            put(R.layout.store_coupons_summary_view, tagToLayoutId, "layout/store_coupons_summary_view_0",
                    R.layout.store_deal_category_carousel_item, "layout/store_deal_category_carousel_item_0",
                    R.layout.store_deal_offers_carousel_item, "layout/store_deal_offers_carousel_item_0",
                    R.layout.store_deal_sale_carousel_item, "layout/store_deal_sale_carousel_item_0");
            put(R.layout.store_deals_overview_view, tagToLayoutId, "layout/store_deals_overview_view_0",
                    R.layout.store_directory_list_item, "layout/store_directory_list_item_0",
                    R.layout.store_directory_sort_bottom_sheet, "layout/store_directory_sort_bottom_sheet_0",
                    R.layout.store_directory_store_list_page, "layout/store_directory_store_list_page_0");
            // Same shared-value pattern as for droplist_everything_items: one Integer for the two
            // store_double_gold_view tags.
            Integer num2 = Integer.valueOf(R.layout.store_double_gold_view);
            tagToLayoutId.put("layout/store_double_gold_view_0", num2);
            // The sw360dp variant maps back to R.layout.store_double_gold_view, so a view from
            // either folder gets the same layout id from getLayoutId.
            tagToLayoutId.put("layout-sw360dp/store_double_gold_view_0", num2);
            // These two layouts come right after the shared-id pair and are stored one at a time
            // before the four-pair calls resume.
            tagToLayoutId.put("layout/store_filter_dialog_fragment_0", Integer.valueOf(R.layout.store_filter_dialog_fragment));
            tagToLayoutId.put("layout/store_filter_fragment_0", Integer.valueOf(R.layout.store_filter_fragment));
            put(R.layout.store_fragment, tagToLayoutId, "layout/store_fragment_0", R.layout.store_front_categories_carousel,
                    "layout/store_front_categories_carousel_0", R.layout.store_front_search_result_title_header,
                    "layout/store_front_search_result_title_header_0", R.layout.store_gold_view,
                    "layout/store_gold_view_0");
            put(R.layout.store_header_placeholder_view, tagToLayoutId, "layout/store_header_placeholder_view_0",
                    R.layout.store_header_view, "layout/store_header_view_0", R.layout.store_hidden_coupons_view,
                    "layout/store_hidden_coupons_view_0", R.layout.store_info, "layout/store_info_0");
            put(R.layout.store_info_card_placeholder_view, tagToLayoutId, "layout/store_info_card_placeholder_view_0",
                    R.layout.store_info_card_view, "layout/store_info_card_view_0", R.layout.store_list_item,
                    "layout/store_list_item_0", R.layout.store_normal_categories_carousel_item,
                    "layout/store_normal_categories_carousel_item_0");
            put(R.layout.store_resolver_fragment, tagToLayoutId, "layout/store_resolver_fragment_0", R.layout.store_sale_carousel,
                    "layout/store_sale_carousel_0", R.layout.store_sale_item_view, "layout/store_sale_item_view_0",
                    R.layout.store_search_result_list_item, "layout/store_search_result_list_item_0");
            put(R.layout.store_search_results_fragment, tagToLayoutId, "layout/store_search_results_fragment_0",
                    R.layout.storefront_collection_item, "layout/storefront_collection_item_0",
                    R.layout.stores_categories_item, "layout/stores_categories_item_0",
                    R.layout.stores_followed_fragment, "layout/stores_followed_fragment_0");
            put(R.layout.stores_followed_header_view, tagToLayoutId, "layout/stores_followed_header_view_0",
                    R.layout.stores_search_results_fragment, "layout/stores_search_results_fragment_0",
                    R.layout.support_fragment, "layout/support_fragment_0", R.layout.terms_menu_button_view,
                    "layout/terms_menu_button_view_0");
            put(R.layout.terms_view, tagToLayoutId, "layout/terms_view_0", R.layout.terms_view_second_format,
                    "layout/terms_view_second_format_0", R.layout.top_pick_tab, "layout/top_pick_tab_0",
                    R.layout.updates_alerts, "layout/updates_alerts_0");
            put(R.layout.updates_category_selection_fragment, tagToLayoutId, "layout/updates_category_selection_fragment_0",
                    R.layout.updates_follow_stores_fragment, "layout/updates_follow_stores_fragment_0",
                    R.layout.updates_intro, "layout/updates_intro_0", R.layout.updates_loading,
                    "layout/updates_loading_0");
            put(R.layout.variant_selector, tagToLayoutId, "layout/variant_selector_0",
                    R.layout.variant_selector_component_viewer_fragment,
                    "layout/variant_selector_component_viewer_fragment_0", R.layout.version_view,
                    "layout/version_view_0", R.layout.view_cbs_carousel, "layout/view_cbs_carousel_0");
            // The last three layouts are stored singly. With the four-pair calls and the single
            // puts together, every one of the 233 layouts in layoutIds has a default-folder tag in
            // this table.
            tagToLayoutId.put("layout/web_fragment_0", Integer.valueOf(R.layout.web_fragment));
            tagToLayoutId.put("layout/web_view_nav_bar_0", Integer.valueOf(R.layout.web_view_nav_bar));
            tagToLayoutId.put("layout/webview_test_activity_0", Integer.valueOf(R.layout.webview_test_activity));
        }
    }
}
