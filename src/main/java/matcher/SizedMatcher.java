/*
 * A matcher whose size the caller chooses and whose pattern starts null.
 */
package matcher;

import base.BaseMatcher;

public final class SizedMatcher extends BaseMatcher implements PatternSource {
    public String pattern;

    public SizedMatcher(int size) {
        super(size);
    }
}
