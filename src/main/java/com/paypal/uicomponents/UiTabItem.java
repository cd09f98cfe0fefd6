package com.paypal.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import g8.c_2;

/**
 * Adds no behaviour. Only the constructor used for XML inflation is provided.
 */
public class UiTabItem extends c_2 {

    public UiTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
