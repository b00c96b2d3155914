/*
 * Holds the display text of one menu entry, fixed at construction.
 */
package com.zenlenex.libraries.Utils;

public class MenuItem {
    private String mText;

    public MenuItem(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
