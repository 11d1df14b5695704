// Stand-in for Guava Splitter.on(CharMatcher)'s iterator: separators are single characters the matcher finds.
package text;

import com.google.common.base.CharMatcher;

import app.media.TaggedWrapper;

import ui.behavior.ParcelDecoder;

public class TokenIterator extends SplitIterator {
    private final CharMatcher separator;

    public TokenIterator(TaggedWrapper strategy, ParcelDecoder splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.separator = (CharMatcher) strategy.target;
    }

    @Override
    int separatorStart(int start) {
        return separator.indexIn(toSplit, start);
    }

    @Override
    int separatorEnd(int separatorPosition) {
        return separatorPosition + 1;
    }
}
