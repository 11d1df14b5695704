// Stand-in for Material's TabLayout: a row of text tabs (TextView children in the layout become the first tabs); a click or select() marks the tab and tells the listener its position.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    // A tab's label view and its position; setText(text) sets the label, select() selects it.
    public static class Tab {
        public int position = -1;
        public final TextView view;
        private final TabLayout parent;

        public Tab(TabLayout parent, TextView view) {
            this.parent = parent;
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            parent.select(this);
        }
    }

    // Told which tab was selected.
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public final ArrayList<Tab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes TextView children as tabs; Material's layout takes TabItem children.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) addTab(new Tab(this, (TextView) getChildAt(i)));
        }
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setPadding(24, 12, 24, 12);
        return new Tab(this, view);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setFocusable(true);
        tab.view.setClickable(true);
        tab.view.setOnClickListener(v -> select(tab));
        if (tab.view.getParent() == null) addView(tab.view);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Reselecting the current tab calls onTabSelected again; Material calls onTabReselected
     * instead.
     */
    public void select(Tab tab) {
        if (selected != null) selected.view.setSelected(false);
        selected = tab;
        tab.view.setSelected(true);
        if (listener != null) listener.onTabSelected(tab);
    }
}
