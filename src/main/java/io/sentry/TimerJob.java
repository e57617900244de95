/*
 * Timer task with two behaviours chosen by kind. Kind 0 settles a transaction with a status, and
 * any other kind sends a session-end entry through the owner's client.
 */
package io.sentry;

import java.util.TimerTask;

public final class TimerJob extends TimerTask {
   public final int kind;
   public final Object target;

   public TimerJob(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         Y0_2 transaction = (Y0_2)this.target;
         SpanStatus status = transaction.t();
         // Falls back to OK when the transaction reports no status, then passes the status to h
         // and resets the j flag to false.
         if (status == null) {
            status = SpanStatus.OK;
         }

         transaction.h(status);
         transaction.j.set(false);
         break;
      default:
         io.sentry.android.core.B_2 owner = (io.sentry.android.core.B_2)this.target;
         // The entry carries type session, state end, category app.lifecycle and level INFO; it
         // goes to the owner's G client, and then u is called.
         d_2 entry = new d_2();
         entry.D = "session";
         entry.b("state", "end");
         entry.F = "app.lifecycle";
         entry.G = SentryLevel.INFO;
         D_2 client = owner.G;
         client.b(entry);
         client.u();
      }

   }
}
