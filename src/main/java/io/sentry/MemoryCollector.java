/*
 * Records heap usage as total minus free runtime memory, stamped with the current time, into the
 * given data's field a. b does nothing.
 */
package io.sentry;

public final class MemoryCollector implements A_2 {
   public final Runtime runtime = Runtime.getRuntime();

   public final void a(m0_2 data) {
      long timestamp = System.currentTimeMillis();
      long totalMemory = this.runtime.totalMemory();
      long freeMemory = this.runtime.freeMemory();
      e0_2 usage = new e0_2(timestamp, totalMemory - freeMemory, -1L);
      data.a = usage;
   }

   public final void b() {
   }
}
