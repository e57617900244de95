/*
 * Timestamp holding a fixed nanosecond value, which d() returns unchanged.
 */
package io.sentry;

public final class FixedNanoTime extends A0_2 {
   public final long nanos;

   public FixedNanoTime(long nanos) {
      this.nanos = nanos;
   }

   public final long d() {
      return this.nanos;
   }
}
