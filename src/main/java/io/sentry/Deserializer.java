/*
 * Contract for building an object from a reader, with a logger for diagnostics.
 */
package io.sentry;

public interface Deserializer {
   Object deserialize(Y_2 reader, ILogger logger);
}
