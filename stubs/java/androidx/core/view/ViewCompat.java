// Stand-in for AndroidX's ViewCompat: the property setters YoYo calls (delegating to View), its per-view property map and performReceiveContent (an edit text inserts a legacy payload's text; other payloads are returned unhandled).
package androidx.core.view;

import android.content.ClipData;
import android.view.View;

import java.util.WeakHashMap;

import content.LegacyContentBuilder;
import events.ContentEditText;

public class ViewCompat {
    public static final WeakHashMap viewProperties = new WeakHashMap();

    /**
     * Appends each item's text at the end and consults no listener, whereas AndroidX hands content
     * to the view's receive-content listener or inserts it at the selection.
     */
    public static Object performReceiveContent(ContentEditText view, Object payload) {
        if (!(payload instanceof LegacyContentBuilder)) {
            return payload;
        }
        ClipData clip = ((LegacyContentBuilder) payload).clip;
        for (int i = 0; i < clip.getItemCount(); i++) {
            view.getText().append(clip.getItemAt(i).coerceToText(view.getContext()));
        }
        return null;
    }

    public static void setAlpha(View v, float value) {
        v.setAlpha(value);
    }

    public static void setPivotX(View v, float value) {
        v.setPivotX(value);
    }

    public static void setPivotY(View v, float value) {
        v.setPivotY(value);
    }

    public static void setRotation(View v, float value) {
        v.setRotation(value);
    }

    public static void setRotationX(View v, float value) {
        v.setRotationX(value);
    }

    public static void setRotationY(View v, float value) {
        v.setRotationY(value);
    }

    public static void setScaleX(View v, float value) {
        v.setScaleX(value);
    }

    public static void setScaleY(View v, float value) {
        v.setScaleY(value);
    }

    public static void setTranslationX(View v, float value) {
        v.setTranslationX(value);
    }

    public static void setTranslationY(View v, float value) {
        v.setTranslationY(value);
    }
}
