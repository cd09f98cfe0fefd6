/*
 * A Material bottom-sheet dialog fragment that wraps caller content in a shared sheet layout with
 * an optional gripper, a header (start icon, header icon, title, close button, divider), a
 * tap-to-dismiss top strip and a loading spinner. Content comes from the first source present, in
 * this order: a body fragment, a layout resource, a custom view, or, after recreation, the child
 * fragment stored under fragmentTag. useNestedScroll chooses between the scroll container and the
 * recycler container. onCreateView builds the views and then merges style attributes into the
 * header fields, so the header setters only store flags until rootView exists. Header settings and
 * the style survive recreation through the saved-state bundle, and callers receive events through
 * SheetActionListener and SheetStateListener.
 */
package com.paypal.uicomponents;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

import app.ui.ShowKeyboardTask;
import app.format.DensityUtils;

/**
 * Fields are public and are read by helper listeners; SheetBufferClickListener reads
 * canceledOnTouchOutside and actionListener directly.
 */
public class UiBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public View rootView;
    public View customView;
    public ViewGroup contentLayout;
    public RelativeLayout loadingLayout;

    public int layoutRes;
    /**
     * Holds 0, 1 or 2, which onCreateView maps to a built-in sheet style, or a style resource id.
     * Its final value is the style whose UiBottomSheet attributes are read in onCreateView.
     */
    public int fragmentStyle;
    public int leftIconRes;
    public int closeIconRes;
    public int headerIconRes;
    public int leftIconTint;
    public int closeIconTint;
    public int maxTitleLines;
    
    public boolean showCloseButton;
    public boolean showLeftIconButton;
    public boolean showGripper;
    public boolean showHeaderDivider;
    /**
     * Copied into the dialog only in the onShow listener, but the top-strip click handler reads it
     * live on every tap.
     */
    public boolean canceledOnTouchOutside = true;
    /**
     * Selects the nested scroll container (true) or the recycler container (false) for the body,
     * and which of the two setLoading(false) shows again.
     */
    public boolean useNestedScroll = true;
    public String title;
    /**
     * Tag of the body fragment in the child FragmentManager; onCreateView looks a fragment up
     * under this tag when no content source is set.
     */
    public String fragmentTag = "BOTTOM_SHEET_TAG";
    public String leftDescription;
    public String closeDescription;
    public Fragment bodyFragment;
    /**
     * Set by the header methods and by setTitle. In onCreateView it also serves as the divider
     * default when the style leaves that attribute out.
     */
    public boolean headerVisible = false;
    /**
     * Read only once, in onCreateView, which passes it to setLoading; a later change needs its own
     * setLoading call.
     */
    public boolean loading = false;
    /**
     * Stays null until the dialog is first shown; it is assigned in the onShow listener set in
     * onCreateDialog.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public NestedScrollView scrollLayout;
    public LinearLayout recyclerLayout;
    public SheetActionListener actionListener;
    public SheetStateListener stateListener;
    /**
     * Kept so setLoading can remove the listener from an earlier call before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener loadingLayoutListener;

    /**
     * onDismiss is called when the dialog is cancelled and when the top strip dismisses the sheet;
     * dismiss() itself does not call it. onSheetReady fires from onViewCreated.
     */
    public interface SheetActionListener {
        void onLeftIconClick();
        void onCloseClick();
        void onSheetReady();
        void onDismiss();

    }
    /**
     * Receives each BottomSheetBehavior state change, passed on by the callback added when the
     * dialog is shown.
     */
    public interface SheetStateListener {
        void onStateChanged(View sheet, int newState);
    }

    /**
     * The instance initializer sets this to true and the field is final, so the layout listener in
     * onCreateView always picks SOFT_INPUT_ADJUST_RESIZE.
     */
    public final boolean adjustResize;{
       this.adjustResize = true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A View can have only one parent, so the custom view's container is emptied here so that
        // a recreated hierarchy can add the same customView again. This removes every child of
        // that container, not only customView.
        if (customView != null) {
            ViewGroup parent = (ViewGroup) customView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // rootView is set in onCreateView, which runs before onResume. This lookup finds nothing
        // unless the sheet's views include one with the id searchLayout.
        UiTextInputLayout uiTextInputLayout = rootView.findViewById(R.id.searchLayout);
        if (uiTextInputLayout != null) {
            if (uiTextInputLayout.getEditText() != null && uiTextInputLayout.getEditText().getVisibility() == View.VISIBLE) {
                uiTextInputLayout.getEditText().requestFocus();
            }

            // Focus is requested only when the edit text is visible, but the ShowKeyboardTask is
            // posted whenever the edit text exists, with a 300 ms delay.
            if (uiTextInputLayout.getEditText() != null) {
                uiTextInputLayout.getEditText().postDelayed(new ShowKeyboardTask(this, uiTextInputLayout), 300);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read back in onCreate. The listener, body fragment and custom view are
        // not saved.
        outState.putInt("Layout", layoutRes);
        outState.putBoolean("SheetHeaderStartIconButton", showLeftIconButton);
        outState.putBoolean("SheetHeaderEndIconButton", showCloseButton);
        outState.putBoolean("SheetHeaderGripper", showGripper);
        outState.putString("SheetHeaderTitleText", title);
        outState.putBoolean("SheetHeaderDivider", showHeaderDivider);
        outState.putString("SheetFragmentTag", fragmentTag);
        outState.putInt("FragmentStyleTAG", fragmentStyle);
    }

    /**
     * Runs after onCreateView has built and filled the sheet, so onSheetReady handlers can already
     * reach the header and content views.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (actionListener != null) {
            actionListener.onSheetReady();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                if (d != null) {
                    // The sheet container can only be found once the dialog is shown, so the
                    // behavior is configured here rather than at creation time.
                    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // With collapsing skipped, a drag down from the expanded state goes straight
                    // to hidden and does not stop at the peek height.
                    bottomSheetBehavior.setSkipCollapsed(true);
                    // Only the fit-to-contents setting is saved and restored with the behavior's
                    // state.
                    bottomSheetBehavior.setSaveFlags(BottomSheetBehavior.SAVE_FIT_TO_CONTENTS);
                    d.setCanceledOnTouchOutside(canceledOnTouchOutside);
                    // Runs for a cancel, such as a back press or an allowed outside tap, and not
                    // for dismiss() calls.
                    d.setOnCancelListener(dialog -> {
                        if (actionListener != null) {
                            actionListener.onDismiss();
                        }
                    });
                    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(View bottomSheet, int newState) {
                            if(stateListener!=null){
                                stateListener.onStateChanged(bottomSheet,newState);
                            }
                        }
                        @Override
                        public void onSlide(View bottomSheet, float slideOffset) {
                        }
                    });
                }
            }
        });

        // Dims the area behind the sheet to 40 percent.
        dialog.getWindow().setDimAmount(0.4f);
        return dialog;
    }

    /**
     * Used when useNestedScroll is false; after this call only the recycler container is visible.
     */
    public final void showRecyclerLayout() {
        scrollLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        recyclerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Style values 0, 1 and R.style.UiSheet force the header on, and any other style keeps the
     * current headerVisible. onCreateView maps 0 and 1 to R.style.UiSheet, so these three values
     * mean the same sheet before and after the view is created.
     */
    public final void updateHeaderVisibility() {
        if (this.fragmentStyle == 0) {
            this.headerVisible = true;
        } else if (this.fragmentStyle == 1) {
            this.headerVisible = true;
        } else if (this.fragmentStyle == R.style.UiSheet) {
            this.headerVisible = true;
        }
        updateHeaderState(this.headerVisible);
    }

    /**
     * The flag is stored first so the header checks use it. View.VISIBLE is 0 and View.INVISIBLE
     * is 4, so the icon is refreshed only when its current visibility differs. Before rootView
     * exists, onCreateView applies the flag later.
     */
    public final void setStartIconVisible(boolean visible) {
        this.showLeftIconButton = visible;
        updateHeaderVisibility();
        if (this.rootView != null) {
            int visibility = visible ? 0 : 4;
            MaterialButton startIconView = this.rootView.findViewById(R.id.headerIconLeft);
            if (startIconView.getVisibility() != visibility) {
                updateLeftIcon(this.showLeftIconButton);
            }
        }
    }

    /**
     * Follows the same steps as setStartIconVisible, for the close button.
     */
    public final void setEndIconVisible(boolean visible) {
        this.showCloseButton = visible;
        updateHeaderVisibility();
        if (this.rootView != null) {
            int visibility = visible ? 0 : 4;
            MaterialButton endIconView = this.rootView.findViewById(R.id.headerClose);
            if (endIconView.getVisibility() != visibility) {
                updateCloseIcon(this.showCloseButton);
            }
        }
    }

    /**
     * Without a view, both flags simply take isVisible. With a view, the header counts as visible
     * only if isVisible is true and there is a button or a non-empty title. For example, isVisible
     * true with no buttons and an empty title hides the divider and clears both flags. Only the
     * divider view changes here, not the header row.
     */
    public final void updateHeaderState(boolean isVisible) {
        this.headerVisible = isVisible;
        this.showHeaderDivider = isVisible;
        if (this.rootView != null) {
            if ((this.showCloseButton || this.showLeftIconButton || !TextUtils.isEmpty(this.title)) && isVisible) {
                this.setDividerVisible(true);
                this.headerVisible = true;
                this.showHeaderDivider = true;
            } else {
                this.setDividerVisible(false);
                this.headerVisible = false;
                this.showHeaderDivider = false;
            }
        }
    }

    /**
     * Needs rootView and does nothing if the layout lacks the header row or the start button.
     * Hiding uses INVISIBLE, so the button keeps its space in the header. The click listener is
     * attached only when the icon is shown.
     */
    public final void updateLeftIcon(boolean isVisible) {
        MaterialButton iconStart = this.rootView.findViewById(R.id.headerIconLeft);
        ViewGroup headerLayout = this.rootView.findViewById(R.id.headerLayout);
        if (headerLayout != null && iconStart != null) {
            if (isVisible) {
                iconStart.setVisibility(View.VISIBLE);
                iconStart.setContentDescription(this.leftDescription);
                iconStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onLeftIconClick();
                        }
                    }
                });
            } else {
                iconStart.setVisibility(View.INVISIBLE);
                iconStart.setContentDescription("");
            }

            // The header row stays visible while any of its items is present: close button, title,
            // this icon or header icon. For example, no title, no close button, no header icon and
            // a hidden start icon give GONE.
            if (this.showCloseButton || !TextUtils.isEmpty(this.title) || isVisible || this.headerIconRes != 0) {
                headerLayout.setVisibility(View.VISIBLE);
            } else {
                headerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors updateLeftIcon, except that the click listener is attached whether or not the button
     * is shown.
     */
    public final void updateCloseIcon(boolean isVisible) {
        MaterialButton iconEnd = this.rootView.findViewById(R.id.headerClose);
        ViewGroup headerLayout = this.rootView.findViewById(R.id.headerLayout);
        if (headerLayout != null && iconEnd != null) {
            if (isVisible) {
                iconEnd.setVisibility(View.VISIBLE);
                iconEnd.setContentDescription(this.closeDescription);
            } else {
                iconEnd.setVisibility(View.INVISIBLE);
                iconEnd.setContentDescription("");
            }
            iconEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onCloseClick();
                    }
                }
            });
            if (this.showLeftIconButton || !TextUtils.isEmpty(this.title) || isVisible || this.headerIconRes != 0) {
                headerLayout.setVisibility(View.VISIBLE);
            } else {
                headerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The gripper hides with GONE, unlike the header buttons, so its row takes no space. Before
     * rootView exists only the flag is stored, and onCreateView applies it.
     */
    public final void setGripperVisible(boolean visible) {
        this.showGripper = visible;
        if (this.rootView != null) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            LinearLayout gripperLayout = this.rootView.findViewById(R.id.gripperLayout);
            if (gripperLayout.getVisibility() != visibility) {
                boolean gripperVisible = this.showGripper;
                LinearLayout layout = this.rootView.findViewById(R.id.gripperLayout);
                if (layout != null) {
                    layout.setVisibility(gripperVisible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Clearing the parent's background keeps it from filling in the rounded corners drawn
        // below.
        View parent = getView();
        if (parent != null) {
            ((View) parent.getParent()).setBackgroundColor(Color.TRANSPARENT);
        }

        View dim_background = getView();
        if (dim_background != null) {
            View sheetTopBufferView = dim_background.findViewById(R.id.sheetTopBufferView);
            Point outPoint = new Point();
            if (getContext() != null) {
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getSize(outPoint);
            }
            int screenHeight = outPoint.y;
            // Top gap is 10% of the display height, for example 2400 px gives 240. If getContext() is null
            // the point stays 0,0 and the gap is 0 px tall.
            int h = (int) Math.round(screenHeight * 0.1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, h);
            sheetTopBufferView.setLayoutParams(layoutParams);
            // Taps on the top strip dismiss the sheet only while canceledOnTouchOutside is true.
            sheetTopBufferView.setOnClickListener(new SheetBufferClickListener(this));
        }

        View borders = getView();
        if (borders != null) {
            View sheetRootView = borders.findViewById(R.id.sheetRootView);
            GradientDrawable bgShape = new GradientDrawable();
            bgShape.setShape(GradientDrawable.RECTANGLE);
            // Without a context the shape keeps square corners and no fill color.
            if (getContext() != null) {
                float radius = DensityUtils.dpToPx(12, getContext());
                // GradientDrawable takes an x and y radius for each corner in the order top-left,
                // top-right, bottom-right, bottom-left, so only the two top corners get the 12 dp
                // radius.
                float[] corners = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
                bgShape.setCornerRadii(corners);
                int white = DensityUtils.resolveColor(getContext(), R.attr.ui_color_white);
                bgShape.setColor(white);
            }
            sheetRootView.setBackground(bgShape);
        }
    }

    /**
     * Uses GONE, so a hidden divider takes no space; needs rootView.
     */
    public final void setDividerVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.rootView.findViewById(R.id.headerDivider).setVisibility(visibility);
    }

    /**
     * A null title changes nothing and never hides an existing title. Any non-null text, even an
     * empty string, shows the header row, title and divider and sets headerVisible. The text is
     * not stored in the title field.
     */
    public final void setTitle(String titleText) {
        TextView textView = this.rootView.findViewById(R.id.headerTitle);
        ViewGroup headerLayout = this.rootView.findViewById(R.id.headerLayout);
        View divider = this.rootView.findViewById(R.id.headerDivider);
        if (headerLayout != null && textView != null && divider != null && titleText != null) {
            headerLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            textView.setText(titleText);
            this.headerVisible = true;
        }
    }

    /**
     * Call only after onCreateView, because it uses loadingLayout, scrollLayout and
     * recyclerLayout. rect is captured once here and becomes the baseline frame for the listener
     * below.
     */
    public final void setLoading(boolean isLoading) {
        // This local rootView is the loading layout and shadows the field of the same name.
        final View rootView = this.loadingLayout;
        final Rect rect = new Rect();
        if (isLoading) {
            loadingLayout.setVisibility(View.VISIBLE);
            scrollLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.GONE);

            rootView.getWindowVisibleDisplayFrame(rect);
            // Removing the listener from an earlier call keeps repeated setLoading(true) calls
            // from stacking listeners.
            if (loadingLayoutListener != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(loadingLayoutListener);
            }
            loadingLayoutListener = (
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        // Height at registration, which is 0 if the layout has not been measured
                        // yet, for example when this is called from onCreateView.
                        int lastHeight = loadingLayout.getHeight();

                        @Override
                        public void onGlobalLayout() {
                            int heightDiff;
                            LinearLayout.LayoutParams layoutParams;
                            Rect visibleRect = new Rect();

                            rootView.getWindowVisibleDisplayFrame(visibleRect);
                            // Positive when the visible frame has shrunk since the baseline, as
                            // when the soft keyboard opens.
                            heightDiff = rect.height() - visibleRect.height();

                            // shrink the layout by the height lost from the visible frame
                            if (heightDiff > 100) {
                                // Example: a 2000 px baseline and a 1200 px visible frame give a
                                // heightDiff of 800, so with lastHeight 1500 the layout becomes
                                // 700 px tall. Drops of 100 px or less are treated as no change.
                                layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        lastHeight - heightDiff
                                );
                            } else {
                                layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                );
                                // Restores full height and records the current height as the base
                                // for the next shrink.
                                lastHeight = loadingLayout.getHeight();
                            }
                            // setLayoutParams requests a new layout, which fires this listener
                            // again, so the params are replaced only when the height actually
                            // changes.
                            if (loadingLayout.getLayoutParams() == null
                                    || loadingLayout.getLayoutParams().height != layoutParams.height) {
                                loadingLayout.setLayoutParams(layoutParams);
                            }
                        }
                    }
            );
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(loadingLayoutListener);
        } else {
            // Ending the loading state shows the container for the current mode: the scroll
            // container if useNestedScroll is true, the recycler container otherwise.
            this.loadingLayout.setVisibility(View.GONE);
            if (useNestedScroll) {
                this.scrollLayout.setVisibility(View.VISIBLE);
            } else {
                this.recyclerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL; the theme supplies the sheet's look.
        final int style = 0;
        this.setStyle(style, R.style.UiBottomSheetThemeNoFloating);
        // A recreated sheet gets its header settings and style from the bundle written in
        // onSaveInstanceState. It has no listener and relies on the child-fragment lookup in
        // onCreateView for its body.
        if (savedInstanceState != null) {
            this.layoutRes = savedInstanceState.getInt("Layout");
            this.showLeftIconButton = savedInstanceState.getBoolean("SheetHeaderStartIconButton");
            this.showCloseButton = savedInstanceState.getBoolean("SheetHeaderEndIconButton");
            this.showGripper = savedInstanceState.getBoolean("SheetHeaderGripper");
            this.title = savedInstanceState.getString("SheetHeaderTitleText");
            this.showHeaderDivider = savedInstanceState.getBoolean("SheetHeaderDivider");
            this.fragmentTag = savedInstanceState.getString("SheetFragmentTag");
            this.fragmentStyle = savedInstanceState.getInt("FragmentStyleTAG");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Every id looked up here and in the other methods must exist in ui_sheet or in the
        // content added to it.
        this.rootView = inflater.inflate(R.layout.ui_sheet, container, false);
        this.contentLayout = this.rootView.findViewById(R.id.linearLayout);
        this.scrollLayout = this.rootView.findViewById(R.id.nestedLayout);
        this.recyclerLayout = this.rootView.findViewById(R.id.linearLayoutForRecycler);
        this.loadingLayout = this.rootView.findViewById(R.id.loadingSpinnerLayout);

        ViewTreeObserver viewTreeObserver = this.rootView.getRootView().getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // Sets the soft input mode during a layout pass once the dialog window exists, then
            // removes itself from rootView's observer.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setSoftInputMode(adjustResize ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        }
                    }
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Only the first source present is used: bodyFragment, then layoutRes, then customView,
        // then a fragment already restored under fragmentTag.
        if (this.bodyFragment != null) {
            FragmentManager fragManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
            if (useNestedScroll) {
                // replace removes any fragment already in the container, such as one restored
                // after recreation, before adding bodyFragment under fragmentTag.
                fragmentTransaction.replace(R.id.bodyFragment, this.bodyFragment, this.fragmentTag);
                fragmentTransaction.commit();
            } else {
                this.showRecyclerLayout();
                fragmentTransaction.replace(R.id.bodyFragmentForRecycler, this.bodyFragment, this.fragmentTag);
                fragmentTransaction.commit();
            }
        } else if (this.layoutRes != 0) {
            if (this.useNestedScroll) {
                inflater.inflate(this.layoutRes, this.contentLayout, true);
            } else {
                this.showRecyclerLayout();
                inflater.inflate(this.layoutRes, this.recyclerLayout, true);
            }
        } else if (this.customView != null) {
            if (this.useNestedScroll) {
                this.contentLayout.addView(this.customView);
            } else {
                this.showRecyclerLayout();
                this.recyclerLayout.addView(this.customView);
            }
        } else {
            // After recreation the content fields are null, but the child FragmentManager brings
            // back the body fragment under fragmentTag. Without one the sheet has no content and
            // dismisses itself.
            Fragment bodyFragmentTemp = this.getChildFragmentManager().findFragmentByTag(this.fragmentTag);
            if (bodyFragmentTemp == null) {
                this.dismiss();
            } else {
                this.bodyFragment = bodyFragmentTemp;
            }
        }
        // With loading false this shows the scroll or recycler container; with true it shows the
        // spinner and starts tracking the visible frame.
        setLoading(loading);

        // This is the gripper view, drawn as a grey bar with 4 dp rounded corners; without a
        // context it gets a plain shape.
        View topBuffer = this.rootView.findViewById(R.id.gripper);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        if (getContext() != null) {
            float cornerRadis = DensityUtils.dpToPx(4, getContext());
            gradientDrawable.setCornerRadius(cornerRadis);
            int color = DensityUtils.resolveColor(
                    getContext(),
                    R.attr.ui_color_grey_500);
            gradientDrawable.setColor(color);
        }
        topBuffer.setBackground(gradientDrawable);

        // Values 0, 1 and 2 select the built-in sheet styles. Any other value is used as a style
        // resource id as is. After this point fragmentStyle always holds a resource id, which is
        // also what onSaveInstanceState saves.
        if (this.fragmentStyle == 0) {
            this.fragmentStyle = R.style.UiSheet;
        } else if (this.fragmentStyle == 1) {
            this.fragmentStyle = R.style.UiSheet;
        } else if (this.fragmentStyle == 2) {
            this.fragmentStyle = R.style.UiV2Sheet;
        }

        if (getContext() != null) {
            // The numeric indices below are positions in R.styleable.UiBottomSheet and must
            // stay aligned with that array.
            TypedArray ta = getContext().obtainStyledAttributes(
                    null,
                    R.styleable.UiBottomSheet,
                    this.fragmentStyle,
                    this.fragmentStyle);

            // Style booleans can only switch flags on. A flag already true, whether from a setter,
            // from the saved bundle or from an earlier view creation, stays true even when the
            // style says false.
            boolean showGripperTemp = ta.getBoolean(8, false);
            if (showGripperTemp) {
                showGripper = showGripperTemp;
            }

            boolean showCloseButtonTemp = ta.getBoolean(1, false);
            if (showCloseButtonTemp) {
                showCloseButton = showCloseButtonTemp;
            }

            boolean showLeftIconButtonTemp = ta.getBoolean(0, false);
            if (showLeftIconButtonTemp) {
                showLeftIconButton = showLeftIconButtonTemp;
            }

            int headerIconTemp = ta.getResourceId(3, 0);
            if (headerIconTemp != 0) {
                headerIconRes = headerIconTemp;
            }

            // The title is replaced only when the style defines one, so a restored or previously
            // set title survives a style without text.
            String headerTitleText = ta.getString(13);
            if (headerTitleText != null) {
                title = headerTitleText;
            }

            // When the style leaves the divider out, it defaults to headerVisible, and like the
            // other booleans it can only turn the flag on.
            boolean showHeaderDividerTemp = ta.getBoolean(2, this.headerVisible);
            if (showHeaderDividerTemp) {
                showHeaderDivider = showHeaderDividerTemp;
            }

            // Defaults are the UiBody_Strong text appearance, no custom icons, transparent tints
            // and one title line.
            int textAppearance = ta.getResourceId(9, R.style.UiBody_Strong);

            leftIconRes = ta.getResourceId(4, 0);
            closeIconRes = ta.getResourceId(6, 0);

            int transparent = DensityUtils.resolveColor(getContext(), R.attr.ui_color_transparent);
            leftIconTint = ta.getColor(5, transparent);
            closeIconTint = ta.getColor(7, transparent);

            maxTitleLines = ta.getInteger(11, 1);

            // The merged flags are now pushed to the views in this order. The later
            // setDividerVisible call decides the divider, even though setTitle shows it first.
            boolean gripperVisible = showGripper;
            LinearLayout gripperLayout = rootView.findViewById(R.id.gripperLayout);
            if (gripperLayout != null) {
                gripperLayout.setVisibility(gripperVisible ? View.VISIBLE : View.GONE);
            }

            updateCloseIcon(showCloseButton);

            setTitle(title);

            updateLeftIcon(showLeftIconButton);

            // The header icon is only ever shown here, when a resource is set, and never hidden.
            int iconRes = headerIconRes;
            ImageView iconHeader = rootView.findViewById(R.id.headerIcon);
            ViewGroup headerLayout = rootView.findViewById(R.id.headerLayout);

            if (headerLayout != null && iconHeader != null) {
                if (iconRes != 0) {
                    headerLayout.setVisibility(View.VISIBLE);
                    iconHeader.setVisibility(View.VISIBLE);
                    iconHeader.setImageResource(iconRes);
                }
            }

            // Custom icons and tints apply only when the style names a resource; otherwise the
            // layout's own icons stay.
            int leftIcon = leftIconRes;
            if (leftIcon != 0) {
                MaterialButton iconStart = rootView.findViewById(R.id.headerIconLeft);
                iconStart.setIconResource(leftIcon);
                iconStart.setIconTint(ColorStateList.valueOf(leftIconTint));
            }

            int closeIcon = closeIconRes;
            if (closeIcon != 0) {
                MaterialButton iconEnd = rootView.findViewById(R.id.headerClose);
                iconEnd.setIconResource(closeIcon);
                iconEnd.setIconTint(ColorStateList.valueOf(closeIconTint));
            }

            // Runs after setTitle, so showHeaderDivider overrides the divider that setTitle turned
            // on.
            setDividerVisible(showHeaderDivider);

            TextView textView = rootView.findViewById(R.id.headerTitle);
            textView.setTextAppearance(textAppearance);

            int titleMaxLines = maxTitleLines;
            TextView view = rootView.findViewById(R.id.headerTitle);
            view.setMaxLines(titleMaxLines);

            // recycle hands the TypedArray back for reuse, so it must not be read after this call.
            ta.recycle();
        }
        return rootView;
    }

    /**
     * The framework needs this constructor to recreate the fragment; a recreated sheet takes its
     * state from the saved bundle.
     */
    public UiBottomSheet() {
    }

    /**
     * style is 0, 1, 2 or a style resource id and is resolved in onCreateView. The body fragment
     * is added through the child fragment manager when the view is created.
     */
    public UiBottomSheet(SheetActionListener actionListener, int style, Fragment message) {
            fragmentStyle = style;
            this.bodyFragment = message;
            this.actionListener = actionListener;
    }

    /**
     * Same as above, but with a view added directly to the content container; onDestroyView
     * detaches it so it can be added again.
     */
    public UiBottomSheet(SheetActionListener actionListener, int style, View view) {
        fragmentStyle = style;
        this.customView = view;
        this.actionListener = actionListener;
    }
}
