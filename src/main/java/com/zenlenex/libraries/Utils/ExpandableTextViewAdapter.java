/*
 * Adapts parallel arrays of header texts and answer texts to an expandable list, inflating a fresh
 * platform text row for each group and child. Headers and answers are set before the adapter is
 * attached, with one answer array per header. The static height helper measures the rows the list
 * will show once a clicked group toggles, then sets the list's height to their sum plus dividers.
 */
package com.zenlenex.libraries.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * Expandable list of headers, each opening onto its answer texts (e.g. "Description" and the screen's description).
 */
public class ExpandableTextViewAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private String[] mHeader = {};
    private String[][] mAnswer = {};

    public ExpandableTextViewAdapter(Context context) {
        mContext = context;
    }

    public void setHeader(String[] header) {
        mHeader = header;
    }

    public void setAnswer(String[][] answer) {
        mAnswer = answer;
    }

    @Override
    public int getGroupCount() {
        return mHeader.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // mAnswer must have an entry for every header index.
        return mAnswer[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mHeader[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mAnswer[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is never read, so each call inflates a new row and setListViewHeight can
        // pass null.
        return textView(android.R.layout.simple_expandable_list_item_1, mHeader[groupPosition], parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textView(android.R.layout.simple_list_item_1, mAnswer[groupPosition][childPosition], parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private TextView textView(int layout, String text, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row layout params, which
        // measuredHeight reads, without adding it; the cast needs a TextView root.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(layout, parent, false);
        view.setText(text);
        return view;
    }

    /**
     * Sizes the list to the rows it shows once the clicked group has toggled,
     * so the whole text can be read inside a scrolling layout.
     * @param listView the list whose group was clicked
     * @param group the clicked group, about to expand or collapse
     */
    public static void setListViewHeight(ExpandableListView listView, int group) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        // Before layout the width is 0, so rows are measured unbounded; after layout, text wraps
        // within the list's width.
        int width = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.UNSPECIFIED;
        int height = 0;
        int rows = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            height += measuredHeight(adapter.getGroupView(i, false, null, listView), width);
            rows++;
            // The click listener runs before the toggle, so the clicked group's state is inverted:
            // a collapsed clicked group counts its children and an expanded one does not.
            if (listView.isGroupExpanded(i) != (i == group)) {
                for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                    height += measuredHeight(adapter.getChildView(i, j, false, null, listView), width);
                    rows++;
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n-1 dividers; e.g. rows of 48 and 120 pixels with a 2-pixel divider give
        // 48+120+2 = 170.
        params.height = height + listView.getDividerHeight() * (rows - 1);
        listView.setLayoutParams(params);
    }

    // measured as the list measures its rows: a fixed row height is kept
    private static int measuredHeight(View view, int widthSpec) {
        // A positive fixed height is kept exactly; otherwise the row takes the height its content
        // needs.
        int height = view.getLayoutParams().height;
        view.measure(widthSpec, height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }
}
