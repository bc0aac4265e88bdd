package text;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;

/**
 * The match a Matcher has just found in input. Group 0 is the whole match; a group that took no
 * part in it has no value (null from getGroups, "" in getGroupValues).
 */
final class MatcherMatchResult implements MatchResultInfo {
    private final Matcher matcher;
    private final CharSequence input;

    MatcherMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public IntRange getRange() {
        return RegexUtils.access$range(matcher);
    }

    @Override
    public String getValue() {
        return matcher.group();
    }

    @Override
    public List getGroupValues() {
        return new AbstractList<String>() {
            @Override
            public String get(int index) {
                String value = matcher.group(index);
                return value != null ? value : "";
            }

            @Override
            public int size() {
                return matcher.groupCount() + 1;
            }
        };
    }

    @Override
    public MatchGroupCollection getGroups() {
        return new Groups();
    }

    /**
     * Searches on from the end of this match, one char further after an empty match so the search
     * moves on. A new Matcher is used, so this result keeps its own groups.
     */
    @Override
    public MatchResultInfo next() {
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (nextIndex > input.length()) {
            return null;
        }
        return RegexUtils.access$findNext(matcher.pattern().matcher(input), nextIndex, input);
    }

    private final class Groups extends AbstractCollection implements MatchGroupCollection {
        @Override
        public MatchGroup get(int i) {
            if (matcher.start(i) < 0) {
                return null;
            }
            return new MatchGroup(matcher.group(i), RegexUtils.access$groupRange(matcher, i));
        }

        @Override
        public int size() {
            return matcher.groupCount() + 1;
        }

        @Override
        public Iterator iterator() {
            return new Iterator() {
                private int index;

                @Override
                public boolean hasNext() {
                    return index < size();
                }

                @Override
                public Object next() {
                    return get(index++);
                }
            };
        }
    }
}
