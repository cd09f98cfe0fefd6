/*
 * Material TabItem subclass that only forwards the two-argument inflation constructor and adds no
 * behaviour.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabItem;

public class UiTabItem extends TabItem {

    public UiTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
