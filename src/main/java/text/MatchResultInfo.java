package text;

import java.util.List;

import ranges.TextRange;

/**
 * One regex match. next() moves on to the following one.
 */
public interface MatchResultInfo {
    List getGroupValues();

    TextRange getRange();

    MatchGroupCollection getGroups();

    String getValue();

    MatchResultInfo next();
}
