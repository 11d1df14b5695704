// Stand-in for Guava Splitter.SplittingIterator: yields the trimmed parts between separators, up to the limit.
package text;

import com.google.common.base.CharMatcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ui.behavior.ParcelDecoder;

public abstract class SplitIterator implements Iterator {
    final CharSequence toSplit;
    final CharMatcher trimmer;
    final boolean omitEmptyStrings;
    int limit;
    int offset;
    String next;

    protected SplitIterator(ParcelDecoder splitter, CharSequence toSplit) {
        this.toSplit = toSplit;
        this.trimmer = (CharMatcher) splitter.state;
        this.omitEmptyStrings = splitter.finished;
        this.limit = splitter.position;
    }

    abstract int separatorStart(int start);

    abstract int separatorEnd(int separatorPosition);

    @Override
    public boolean hasNext() {
        if (next == null) {
            next = computeNext();
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String result = next;
        next = null;
        return result;
    }

    private String computeNext() {
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;
            int separatorPosition = separatorStart(offset);
            if (separatorPosition == -1) {
                end = toSplit.length();
                offset = -1;
            } else {
                end = separatorPosition;
                offset = separatorEnd(separatorPosition);
            }
            if (offset == nextStart) {
                offset++;
                if (offset > toSplit.length()) {
                    offset = -1;
                }
                continue;
            }
            while (start < end && trimmer.matches(toSplit.charAt(start))) {
                start++;
            }
            while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                end--;
            }
            if (omitEmptyStrings && start == end) {
                nextStart = offset;
                continue;
            }
            if (limit == 1) {
                end = toSplit.length();
                offset = -1;
                while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                    end--;
                }
            } else {
                limit--;
            }
            return toSplit.subSequence(start, end).toString();
        }
        return null;
    }
}
