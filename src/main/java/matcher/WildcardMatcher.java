/*
 * A matcher fixed at size 5 whose pattern starts as "*".
 */
package matcher;

import base.BaseMatcher;

public final class WildcardMatcher extends BaseMatcher implements PatternSource {
    public String pattern = "*";

    public WildcardMatcher() {
        super(5);
    }
}
