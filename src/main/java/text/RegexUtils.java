/*
 * Turns java.util.regex Matcher and MatchResult positions into MatchResultInfo objects and Kotlin
 * IntRanges. findNext and matchEntire return null when there is no match; otherwise they wrap the
 * same matcher and input in a MatcherMatchResult. range and groupRange convert end-exclusive start
 * and end offsets into inclusive ranges, and the access$ methods expose these private helpers
 * publicly.
 */
package text;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class RegexUtils {
    public static final MatchResultInfo access$findNext(Matcher matcher, int i, CharSequence charSequence) {
        return findNext(matcher, i, charSequence);
    }

    public static final MatchResultInfo access$matchEntire(Matcher matcher, CharSequence charSequence) {
        return matchEntire(matcher, charSequence);
    }

    public static final IntRange access$range(MatchResult matchResult) {
        return range(matchResult);
    }

    public static final IntRange access$groupRange(MatchResult matchResult, int i) {
        return groupRange(matchResult, i);
    }

    /**
     * Matcher.find(int) resets the matcher before searching from index i, so earlier matcher state
     * is lost; it throws IndexOutOfBoundsException when i is negative or past the input length.
     */
    private static final MatchResultInfo findNext(Matcher matcher, int i, CharSequence input) {
        if (!matcher.find(i)) {
            return null;
        }
        return new MatcherMatchResult(matcher, input);
    }

    private static final MatchResultInfo matchEntire(Matcher matcher, CharSequence input) {
        // matches() succeeds only if the whole region matches, not just a prefix.
        if (!matcher.matches()) {
            return null;
        }
        return new MatcherMatchResult(matcher, input);
    }

    /**
     * Example: a match with start 3 and end 7 becomes the range 3..6.
     */
    private static final IntRange range(MatchResult matchResult) {
        return RangesKt.until(matchResult.start(), matchResult.end());
    }

    /**
     * If group i took no part in the match, start and end are both -1, and until(-1, -1) yields an
     * empty range.
     */
    private static final IntRange groupRange(MatchResult matchResult, int i) {
        return RangesKt.until(matchResult.start(i), matchResult.end(i));
    }
}
