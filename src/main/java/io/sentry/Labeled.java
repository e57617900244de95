/*
 * Contract for objects that expose a string label.
 */
package io.sentry;

public interface Labeled {
   String getLabel();
}
