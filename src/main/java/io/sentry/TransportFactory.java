/*
 * Creates a transport from the options and connection details.
 */
package io.sentry;

import connection.ConnectionDetails;

public interface TransportFactory {
   io.sentry.transport.g_2 createTransport(U0_2 options, ConnectionDetails details);
}
