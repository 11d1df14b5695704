// Stand-in for AndroidX MenuHostHelper: the list of registered menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList u = new CopyOnWriteArrayList();
}
