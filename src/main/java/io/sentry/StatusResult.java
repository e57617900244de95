/*
 * Immutable pair of a sampled flag and a status; EMPTY is unsampled with a null status.
 */
package io.sentry;

public final class StatusResult {
   public static final StatusResult EMPTY = new StatusResult(false, (SpanStatus)null);
   public final boolean sampled;
   public final SpanStatus status;

   public StatusResult(boolean sampled, SpanStatus status) {
      this.sampled = sampled;
      this.status = status;
   }
}
