// Stand-in for Material's TabLayout.Tab: a tab's label view and its index; b(text) sets the label, a() selects it.
package events;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class CallbackResponse {
    public int index = -1;
    public final TextView view;
    private final TabLayout parent;

    public CallbackResponse(TabLayout parent, TextView view) {
        this.parent = parent;
        this.view = view;
    }

    public CallbackResponse b(CharSequence text) {
        view.setText(text);
        return this;
    }

    public void a() {
        parent.select(this);
    }
}
