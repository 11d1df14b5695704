// Stand-in for AndroidX ContentInfoCompat.BuilderCompat: the content builder, setLinkUri under its short name v.
package p0;

import android.net.Uri;

import content.ContentBuilder;

public interface c_2 extends ContentBuilder {
    f_2 build();

    void v(Uri linkUri);

    void B(int flags);

    @Override
    default void setLinkUri(Uri linkUri) {
        v(linkUri);
    }
}
