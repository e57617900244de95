/*
 * Contract for objects that produce a value on demand.
 */
package io.sentry;

public interface Supplier {
   Object get();
}
