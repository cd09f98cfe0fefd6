package com.paypal.uicomponents;

import app.format.DensityUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdabex.honeyandroid.R;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import app.ui.ApplyTypefaceTask;

/**
 * Segmented control whose style values are read once at construction. Only tabMargin and tabHeight
 * are read again, on every measure, so changing other public fields later has no effect by itself.
 */
public class UiSegmentedControl extends TabLayout {

    public SegmentedControlListener listener;
    /** Told the position of each newly selected tab. */
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> tabSelectionListener;

    public int selectedTextColor;
    public int textColor;
    public int indicatorColor;
    public String contentDescription;
    public int minTabWidth;
    public int tabHeight;
    public int tabMargin;
    public int fontFamilyMedium;
    public int fontFamilyRegular;

    public interface SegmentedControlListener{
        void onTabSelected(TabLayout.Tab tabItem);
        void onTabUnselected();

        void onTabReselected();
    }



    /**
     * With no attribute set, every value comes from the UiSegmentedControl style.
     */
    public UiSegmentedControl(Context context) {
        super(context);
        applyAttributes(null, R.style.UiSegmentedControl);
    }

    public UiSegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, R.style.UiSegmentedControl);
    }

    public UiSegmentedControl(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs, defStyleAttr);
    }

    /**
     * defStyle is passed as the default style attribute; the UiSegmentedControl style is the default style resource.
     */
    public final void applyAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UiSegmentedControl, defStyle, R.style.UiSegmentedControl);
        selectedTextColor = typedArray.getColor(4,DensityUtils.resolveColor(getContext(), R.attr.ui_color_blue_600));
        textColor = typedArray.getColor(7,DensityUtils.resolveColor(getContext(), R.attr.ui_color_grey_700));
        indicatorColor = typedArray.getColor(8,DensityUtils.resolveColor(getContext(), R.attr.ui_color_blue_600));
        contentDescription = typedArray.getString(5);
        minTabWidth = typedArray.getDimensionPixelSize(11,DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_spacing_xl_5));
        // The fallbacks 44 and 3 are returned unchanged by getDimensionPixelSize, so they are raw
        // pixels, not dp.
        tabHeight = typedArray.getDimensionPixelSize(6, 44);
        tabMargin = typedArray.getDimensionPixelSize(10, 3);
        fontFamilyMedium = typedArray.getResourceId(13,themeValue(R.attr.ui_font_family_500).resourceId);
        fontFamilyRegular = typedArray.getResourceId(12,themeValue(R.attr.ui_font_family_400).resourceId);
        /**
         * Set custom color for the selected tab indicator
         *
         */

        setSelectedTabIndicatorColor(indicatorColor);

        /**
         * Set a custom image to set background on selected tab item indicator
         *
         */

        setSelectedTabIndicator(ResourcesCompat.getDrawable(super.getResources(),R.drawable.segmented_tab_bg_selected,null));


        /**
         * Set custom content description for the segmented control
         *
         */

        setContentDescription(contentDescription);

        /**
         * Set the minimum width
         */

        setMinimumWidth(minTabWidth);

        /**
         * Gravity used to fill the container.
         *
         */

        setTabGravity(0);

        setTabRippleColorResource(android.R.color.transparent);

        /**
         * Set mode to define whether the layout will always be scrollable or fixed.
         *
         */

        setTabMode(1);



        /**
         * Set selected tab indicator gravity
         *
         */

        setSelectedTabIndicatorGravity(3);

        // Register the tab selection listener only once
        addOnTabSelectedListener(new SegmentedControlBridge(this));

        // Child 0 must be a ViewGroup holding one view per tab, and each tab view must keep its
        // text view at child index 1, or the casts throw.
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        final int tabCount = getTabCount();
        for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
            TabLayout.Tab tab = getTabAt(tabIndex);
            if (tab != null) {
                TextView text = (TextView) ((ViewGroup) viewGroup.getChildAt(tab.getPosition())).getChildAt(1);
                // Example: the second of three tabs, labelled "Home", gets " Tab Home 2 of 3".
                // Only tabs present when the attributes are applied are labelled this way.
                tab.setContentDescription(" Tab "+ text.getText().toString() + " " + (tabIndex+1) + " of " + tabCount);
            }
        }

        // Recycled only after every attribute read; reading after recycle is not allowed.
        typedArray.recycle();
    }

    private TypedValue themeValue(int attr) {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, value, true);
        return value;
    }


    /**
     * Applies the text color and, after a delay, the font family to the tab's text view.
     *
     * @param tab Tab whose custom view is updated
     * @param color Text color to apply
     * @param fontid Font applied to the tab's text view
     */

    public static void applyTabTextColor(UiSegmentedControl uisegmentedcontrol, TabLayout.Tab tab, int color, int fontid) {

        /**
         * Custom textview acts as a view header for this segmented control.
         *
         * */

        if(AppCompatTextView.class.isInstance((View) tab.getCustomView())) {
            // Only a tab whose view is an AppCompatTextView is recoloured; any other tab is left
            // as is.
            AppCompatTextView view = (AppCompatTextView) tab.getCustomView();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the UI thread.
            view.setTextColor(color);

            /**
             * Apply the custom font family after a 200 ms delay
             */
            new Handler().postDelayed(new ApplyTypefaceTask(uisegmentedcontrol,view, fontid),200);
        }
    }




    /**
     * Adds a new tab with custom layout.
     */
    @Override
    public void addTab(TabLayout.Tab tab, boolean setSelected){

        /**
        *Custom header text view for the tab
        ***/

        AppCompatTextView tabTextView = (AppCompatTextView)View.inflate(getContext(), R.layout.ui_segmented_tab_text_view,null);

        // Inflated with a null root, so layout params declared on the layout's root element are
        // not kept.
        tabTextView.setText(tab.getText());
        // The view is stored on the tab before super.addTab(...) runs; applyTabTextColor reads it
        // back from tab.getCustomView().
        tab.setCustomView(tabTextView);

        //Adding the tab header and layout to the Segmented control layout
        super.addTab(tab,setSelected);

    }

    /**
     * Custom measurable values for the segmented control
     * @param widthMeasureSpec Width request from the parent
     * @param heightMeasureSpec Height request from the parent
     */
    @SuppressLint("DrawAllocation")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Specific measurable values for the indicator/tab margin
            ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);

            int tabCount = getTabCount();

            // Margins are reapplied on every measure. Each tab view must carry MarginLayoutParams,
            // or the cast throws.
            for (int i = 0; i < tabCount; i++) {
                View tabView = ((ViewGroup) getChildAt(0)).getChildAt(i);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                params.setMargins(tabMargin, 0, tabMargin, 0);
                tabView.requestLayout();
            }

            // Font scale only ever enlarges the height; a scale at or below 1 keeps tabHeight.
            float fontSize = getResources().getConfiguration().fontScale;

            //Customizable view height
            int heightFactor = tabHeight;


            /*
             * Adapting the height to be based on font scale value
             *
             * **/

               if(fontSize > 1.0f){

                    // Example: tabHeight 44 at fontScale 1.3 gives 57, since 57.2 is truncated.
                    heightFactor = (int) (tabHeight * fontSize);

               }

            slidingTabStrip.setMinimumHeight(heightFactor);

            // using the modified custom height for the tab layout
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightFactor - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);

            // The parent's height request is replaced by an exact size of heightFactor minus
            // vertical padding. Example: 44 with 4 top and 4 bottom padding measures as 36.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
