/*
 * Contract for sending a request with entries, closing, and binding to an owner.
 */
package io.sentry;

import java.util.List;

public interface Transport {
   o0_2 send(J_2 request, List entries);

   void close();

   void bind(Y0_2 owner);
}
