package com.paypal.uicomponents;

/**
 * No-op implementation of {@link MenuList.MenuItemClickListener}.
 */
public final class MenuItemClickAdapter implements MenuList.MenuItemClickListener {}
