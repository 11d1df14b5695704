// Stand-in for Material's TabLayout: a row of text tabs (TextView children in the layout become the first tabs); a click or select() marks the tab and tells the listener its index.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import events.CallbackResponse;
import events.ResultCallback;

public class TabLayout extends LinearLayout {
    public final ArrayList<CallbackResponse> tabs = new ArrayList<>();
    private ResultCallback listener;
    private CallbackResponse selected;
    private int fixedTabs;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) addTab(new CallbackResponse(this, (TextView) getChildAt(i)));
        }
        fixedTabs = tabs.size();
    }

    public CallbackResponse g() {
        TextView view = new TextView(getContext());
        view.setPadding(24, 12, 24, 12);
        return new CallbackResponse(this, view);
    }

    public void addTab(CallbackResponse tab) {
        tab.index = tabs.size();
        tabs.add(tab);
        tab.view.setFocusable(true);
        tab.view.setClickable(true);
        tab.view.setOnClickListener(v -> select(tab));
        if (tab.view.getParent() == null) addView(tab.view);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public CallbackResponse f() {
        return fixedTabs < tabs.size() ? tabs.get(fixedTabs) : null;
    }

    public void setOnTabSelectedListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void select(CallbackResponse tab) {
        if (selected != null) selected.view.setSelected(false);
        selected = tab;
        tab.view.setSelected(true);
        if (listener != null) listener.onResponse(tab);
    }
}
