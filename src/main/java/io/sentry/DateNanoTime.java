/*
 * Timestamp that pairs a wall-clock Date with a System.nanoTime reading taken right after it.
 * Ordering and elapsed time use the monotonic reading where they can, and they fall back to the
 * parent class for other timestamp types.
 */
package io.sentry;

import java.util.Date;

public final class DateNanoTime extends A0_2 {
   public final Date date;
   public final long nanos;

   public DateNanoTime() {
      Date currentDate = app.pkg.ActivityUtils.currentDate();
      long nanoTime = System.nanoTime();
      this.date = currentDate;
      this.nanos = nanoTime;
   }

   /**
    * Compares milliseconds first and uses nanoTime only to break ties: two stamps at 1000 ms with
    * nanos 5 and 9 compare as -1.
    */
   public final int a(A0_2 other) {
      if (other instanceof DateNanoTime) {
         DateNanoTime otherTime = (DateNanoTime)other;
         long time = this.date.getTime();
         long otherMillis = otherTime.date.getTime();
         return time == otherMillis ? Long.valueOf(this.nanos).compareTo(Long.valueOf(otherTime.nanos)) : Long.valueOf(time).compareTo(Long.valueOf(otherMillis));
      } else {
         return super.a(other);
      }
   }

   public final long b(A0_2 other) {
      if (other instanceof DateNanoTime) {
         DateNanoTime otherTime = (DateNanoTime)other;
         // A pure monotonic difference, so wall-clock changes between the two captures do not skew
         // it.
         return this.nanos - otherTime.nanos;
      } else {
         return super.b(other);
      }
   }

   public final long c(A0_2 other) {
      if (other != null && other instanceof DateNanoTime) {
         DateNanoTime otherTime = (DateNanoTime)other;
         int order = this.a(other);
         long ownNanos = this.nanos;
         long otherNanos = otherTime.nanos;
         // Estimates the later stamp's epoch nanoseconds by adding the monotonic gap to the
         // earlier stamp's date.
         return order < 0 ? this.d() + (otherNanos - ownNanos) : otherTime.d() + (ownNanos - otherNanos);
      } else {
         return super.c(other);
      }
   }

   public final int compareTo(Object other) {
      return this.a((A0_2)other);
   }

   public final long d() {
      // Epoch milliseconds scaled to nanoseconds, so precision below a millisecond is lost.
      return this.date.getTime() * 1000000L;
   }
}
