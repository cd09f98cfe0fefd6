/*
 * Holds the views of the rewards balance card: a CardView root, a redeem area and four text views,
 * all passed in by the caller.
 */
package com.ixdabex.honeyandroid.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of iab_rewards_balance_view: the points card of the in-app browser's rewards tab. */
public final class IabRewardsBalanceViewBinding implements ViewBinding {
    private final CardView rootView;
    public final ConstraintLayout clRedeem;
    public final TextView tvLearnMore;
    public final TextView tvPoints;
    public final TextView tvRedeemLabel;
    public final TextView tvTrackYourRewards;

    /**
     * No lookup happens here; the caller supplies each child, and none is checked for null.
     */
    public IabRewardsBalanceViewBinding(CardView rootView, ConstraintLayout clRedeem, TextView tvLearnMore,
            TextView tvPoints, TextView tvRedeemLabel, TextView tvTrackYourRewards) {
        this.rootView = rootView;
        this.clRedeem = clRedeem;
        this.tvLearnMore = tvLearnMore;
        this.tvPoints = tvPoints;
        this.tvRedeemLabel = tvRedeemLabel;
        this.tvTrackYourRewards = tvTrackYourRewards;
    }

    /**
     * Returns the CardView type rather than View, so callers get the card without a cast.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
