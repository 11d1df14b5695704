// Stand-in for AndroidX emoji2 EmojiEditableFactory: the shared factory and the layout watcher class.
package textinput;

import android.text.Editable;

public class EditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactory instance;
    public static Class watcherClass;
}
