// Stand-in for Guava Splitter.on(CharMatcher)'s iterator: separators are single characters the matcher finds.
package text;

import app.media.TaggedWrapper;

import ui.behavior.ParcelDecoder;

public class TokenIterator extends SplitIterator {
    private final CharFilter separator;

    public TokenIterator(TaggedWrapper strategy, ParcelDecoder splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.separator = (CharFilter) strategy.target;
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
