/*
 * Thread factory that wraps the default executor factory and names each thread
 * connectionLostChecker-1, connectionLostChecker-2 and so on.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
    /**
     * The atomic counter keeps the numbers unique when threads are created concurrently; daemon is
     * false, so the created threads are non-daemon.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String threadNamePrefix = "connectionLostChecker";
    public final boolean daemon = false;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultThreadFactory.newThread(runnable);
        thread.setDaemon(daemon);
        thread.setName(threadNamePrefix + "-" + threadCounter.getAndIncrement());
        return thread;
    }
}
