// Stand-in for Material BottomSheetBehavior's insets listener state.
package sheet;

public class SheetInsetsState {
    public Object behavior;
    public boolean handleGestureInsets;
}
