/*
 * Wraps a UiBottomSheet dialog that shows a MenuList, and turns a style resource into the sheet's
 * title, sheet type and menu style. applyStyle builds a fresh MenuList and a fresh dialog each
 * time it runs, from the constructor or from setStyle. It then pushes the header flags held in
 * this object into the new dialog, so those flags survive a restyle while the title is reread from
 * the style. The setters update both the field and the live dialog. Sheet callbacks come back
 * here: header icon clicks and dismissal reset the end icon of the SheetsClickListener, and state
 * changes go on to an optional stateListener.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixdabex.honeyandroid.R;


@SuppressWarnings("Deprecation")
public final class BottomSheet extends LinearLayoutCompat implements UiBottomSheet.SheetActionListener, UiBottomSheet.SheetStateListener {
    public TypedArray styleAttrs;
    public MenuList menuList;
    public UiBottomSheet dialog;

    public String title;
    public int selectionItemsType;
    /**
     * A selection items type set through setSelectionItemsType that waits for the next applyStyle
     * to override the style's value; 0 means nothing is pending.
     */
    private int requestedSelectionItemsType;
    public int sheetType;
    public int menuListStyle;
    public boolean headerBackButton;
    public boolean headerCloseButton;
    public boolean sheetGripper;

    public BottomSheetItemClickListener itemClickListener;
    public SheetsClickListener sheetsClickListener;

    @Nullable
    public UiBottomSheet.SheetStateListener stateListener;


    public BottomSheet(
            @NonNull Context context,
            @StyleRes int style) {
        super(context, null, style);
        applyStyle(null, style);
    }

    /**
     * Maps a selection items type to a MenuList style. Sheet type 2 picks the UiV2MenuList styles
     * and any other sheet type picks the UiMenuList ones. Types other than 1, 2 and 3 give 0, so
     * menuStyleFor(4) returns 0 in either branch.
     */
    public final int menuStyleFor(int type) {
        if (sheetType != 2) {
            switch (type) {
                case 1:
                    return R.style.UiMenuList_Simple;
                case 2:
                    return R.style.UiMenuList_Images;
                case 3:
                    return R.style.UiMenuList_MultiLine;
                default:
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    return R.style.UiV2MenuList_Simple;
                case 2:
                    return R.style.UiV2MenuList_Images;
                case 3:
                    return R.style.UiV2MenuList_MultiLine;
                default:
                    break;
            }
        }
        return 0;
    }

    public final void applyStyle(@Nullable AttributeSet attrs, @StyleRes int style) {
        // A style of 0 falls back to UiSelectionList_Simple, so a style is always read.
        int resolvedStyle = style != 0 ? style : R.style.UiSelectionList_Simple;

        styleAttrs = getContext().obtainStyledAttributes(
                null,
                R.styleable.BottomSheet,
                resolvedStyle,
                resolvedStyle);

        title = styleAttrs.getString(1);

        styleAttrs.getColor(
                0,
                R.attr.ui_color_white);

        // The items type defaults to 1 when the style does not set it. A pending value from
        // setSelectionItemsType wins once and is then cleared, so a later setStyle goes back to
        // the style's value.
        selectionItemsType = styleAttrs.getInt(
                2,
                1);
        if (requestedSelectionItemsType != 0) {
            selectionItemsType = requestedSelectionItemsType;
            requestedSelectionItemsType = 0;
        }

        // This must be read before the switch below, because menuStyleFor checks sheetType to
        // choose between the V2 and plain styles.
        sheetType = styleAttrs.getInt(
                3,
                1);

        // Only types 1 to 3 pick a style. Any other value keeps the menuListStyle from the
        // previous call, or 0 on the first call.
        switch (selectionItemsType) {
            case 1:
                menuListStyle = menuStyleFor(1);
                break;
            case 2:
                menuListStyle = menuStyleFor(2);
                break;
            case 3:
                menuListStyle = menuStyleFor(3);
                break;
            default:
                break;
        }

        // A new MenuList and dialog replace the previous ones on every call, so a reference taken
        // earlier from getMenuList still points to the old list.
        menuList = new MenuList(getContext(), menuListStyle);

        dialog = new UiBottomSheet(this, sheetType, menuList);

        // Title, icon visibility and gripper are pushed from this object's fields, so values set
        // through the setters before a restyle carry over to the new dialog.
        dialog.useNestedScroll = false;
        dialog.sheetTitle = title;
        dialog.updateHeader();
        // The title text is applied only when the dialog has a title view and a non-null title.
        if (dialog.titleView != null) {
            String sheetTitle = dialog.sheetTitle;
            if (sheetTitle != null) {
                dialog.setTitleText(sheetTitle);
            }
        }
        dialog.setEndIconVisible(headerCloseButton);
        dialog.setStartIconVisible(headerBackButton);
        dialog.setGripperVisible(sheetGripper);
        dialog.sheetListener = this;
        dialog.sheetLoading = false;
        if (dialog.contentView != null) {
            dialog.showLoading(false);
        }

        // The attributes are recycled here, so styleAttrs must not be read after applyStyle
        // returns.
        styleAttrs.recycle();
    }

    public void setTitle(@NonNull String title) {
        // A null or empty title is ignored, and the current title stays.
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
            dialog.sheetTitle = title;
            dialog.updateHeader();
            if (dialog.titleView != null) {
                String sheetTitle = dialog.sheetTitle;
                if (sheetTitle != null) {
                    dialog.setTitleText(sheetTitle);
                }
            }
        }
    }

    public void setHeaderBackButton(boolean headerBackButton) {
        this.headerBackButton = headerBackButton;
        dialog.setStartIconVisible(headerBackButton);
    }

    public void setHeaderBackButtonContentDescription(@NonNull String description) {
        dialog.leftDescription = description;
    }

    public void setHeaderCloseButton(boolean headerCloseButton) {
        this.headerCloseButton = headerCloseButton;
        dialog.setEndIconVisible(headerCloseButton);
    }

    public void setHeaderCloseButtonContentDescription(@NonNull String description) {
        dialog.closeDescription = description;
    }

    @NonNull
    public MenuList getMenuList() {
        return menuList;
    }

    @Deprecated
    public void setOnClickListener(@NonNull BottomSheetClickListener listener) {
    }

    public void setOnItemClickListener(@NonNull BottomSheetItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSheetsClickListener(@NonNull SheetsClickListener listener) {
        sheetsClickListener = listener;
    }

    /**
     * Stores the type for the next applyStyle but does not rebuild the menu list, so setStyle must
     * follow for the type to take effect. A type of 0 is ignored.
     */
    public void setSelectionItemsType(int type) {
        if (type != 0) {
            selectionItemsType = type;
            requestedSelectionItemsType = type;
        }
    }

    public void setSheetGripper(boolean sheetGripper) {
        this.sheetGripper = sheetGripper;
        dialog.setGripperVisible(sheetGripper);
    }

    public void setStyle(@StyleRes int style) {
        // A style of 0 is ignored; any other style rebuilds both the menu list and the dialog.
        if (style != 0) {
            applyStyle(null, style);
        }
    }

    @Override
    public void onSheetReady() {
    }

    @Override
    public void onLeftIconClick() {
        // The cast requires the listener to be a UiDropDown. When the back icon is clicked, the
        // drop-down's end icon is set back to endIconRes2.
        if (sheetsClickListener != null) {
            SheetsClickListener l = sheetsClickListener;
            ((UiDropDown) l).updateEndIcon(((UiDropDown) l).endIconRes2);
        }

    }

    @Override
    public void onCloseClick() {
        // Closing through the header resets the drop-down's end icon in the same way as the back
        // icon does.
        if (sheetsClickListener != null) {
            SheetsClickListener l = sheetsClickListener;
            ((UiDropDown) l).updateEndIcon(((UiDropDown) l).endIconRes2);
        }

    }

    @Override
    public void onDismiss() {
        // Dismissal does the same reset, so the drop-down's icon returns to endIconRes2 whichever
        // way the sheet closes.
        if (sheetsClickListener != null) {
            SheetsClickListener l = sheetsClickListener;
            ((UiDropDown) l).updateEndIcon(((UiDropDown) l).endIconRes2);
        }

    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // State changes are only forwarded; with no listener set they are dropped.
        if (stateListener != null) {
            stateListener.onStateChanged(bottomSheet, newState);
        }
    }

    public void setUiBottomSheetStateListener(@Nullable UiBottomSheet.SheetStateListener listener) {
        stateListener = listener;
    }

    @Deprecated
    public interface BottomSheetClickListener {
    }

    public interface BottomSheetItemClickListener {
    }

    public interface SheetsClickListener {
    }
}
