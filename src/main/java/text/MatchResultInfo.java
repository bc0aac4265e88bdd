/*
 * Declares a match result: the whole value, its range, group values, groups, and next for the
 * following match.
 */
package text;

import java.util.List;

import kotlin.ranges.IntRange;

public interface MatchResultInfo {
    List getGroupValues();

    IntRange getRange();

    MatchGroupCollection getGroups();

    String getValue();

    MatchResultInfo next();
}
