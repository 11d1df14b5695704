// Stand-in for the receive-content helper: the edit text inserts a legacy payload's text; other payloads are returned unhandled.
package content;

import android.content.ClipData;

import events.ContentEditText;

public final class PosterAdapter {
    public static Object receiveContent(ContentEditText view, Object payload) {
        if (!(payload instanceof LegacyContentBuilder)) {
            return payload;
        }
        ClipData clip = ((LegacyContentBuilder) payload).clip;
        for (int i = 0; i < clip.getItemCount(); i++) {
            view.getText().append(clip.getItemAt(i).coerceToText(view.getContext()));
        }
        return null;
    }
}
