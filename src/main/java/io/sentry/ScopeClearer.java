/*
 * Clears a scope only when its b field is still this transaction, testing and clearing under the
 * scope's n lock.
 */
package io.sentry;

public final class ScopeClearer implements r0 {
   public final Y0_2 transaction;

   public ScopeClearer(Y0_2 transaction) {
      this.transaction = transaction;
   }

   @Override
   public void e(q0 scope) {
      Y0_2 owner = this.transaction;
      synchronized (scope.n) {
         if (scope.b == owner) {
            scope.a();
         }
      }
   }
}
