// Stand-in for AndroidX ConstraintSet: constraint entries by view id, each part loaded from its XML attributes.
package constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintSet {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    /**
     * Loads only the layout part and ignores override; AndroidX fills motion, property and
     * transform too.
     */
    public static ConstraintEntry createEntry(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.viewId = attrs.getIdAttributeResourceValue(-1);
        entry.layout.load(context, attrs);
        return entry;
    }

    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        public void load(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    public static class Layout extends Part {
        public int helperType;
        public boolean isGuideline;
    }
}
