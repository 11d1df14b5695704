// Stand-in for AndroidX ConstraintSet.Constraint: one view's layout, motion, property, transform and custom values.
package constraint;

import java.util.HashMap;

public class ConstraintEntry {
    public int viewId;
    public final ConstraintSet.Layout layout = new ConstraintSet.Layout();
    public final ConstraintSet.Part motion = new ConstraintSet.Part();
    public final ConstraintSet.Part propertySet = new ConstraintSet.Part();
    public final ConstraintSet.Part transform = new ConstraintSet.Part();
    public final HashMap<String, String> customAttributes = new HashMap<>();
}
