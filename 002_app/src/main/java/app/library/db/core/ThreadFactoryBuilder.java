package app.library.db.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import static app.bridge.ApiBridge.*;
import static app.loader.StringLookup.*;
import static app.proxy.ValueProviderHolder.*;

public final class ThreadFactoryBuilder {

    private String name = null;
    private Boolean daemon = null;
    private Integer priority = null;
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    private ThreadFactory backingFactory = null;

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        formatLocale(getLocale(), nameFormat, new Object[]{boxInt(0)});
        this.name = nameFormat;
        return this;
    }

    public ThreadFactoryBuilder setDaemon(boolean daemon) {
        this.daemon = boxBoolean(daemon);
        return this;
    }

    public ThreadFactoryBuilder setPriority(int priority) {
        if (priority < Thread.MIN_PRIORITY) {
            printLine(getPrintStream(), formatText(minPriorityWarning(), new Object[]{boxInt(priority), boxInt(Thread.MIN_PRIORITY)}));
            this.priority = boxInt(Thread.MIN_PRIORITY);
            return this;
        }
        if (priority > Thread.MAX_PRIORITY) {
            printLine(getPrintStream(), formatText(maxPriorityWarning(), new Object[]{boxInt(priority), boxInt(Thread.MAX_PRIORITY)}));
            this.priority = boxInt(Thread.MAX_PRIORITY);
            return this;
        }
        this.priority = boxInt(priority);
        return this;
    }

    public ThreadFactoryBuilder setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
        return this;
    }

    public ThreadFactoryBuilder setThreadFactory(ThreadFactory backingThreadFactory) {
        this.backingFactory = backingThreadFactory;
        return this;
    }

    public ThreadFactory build() {
        return buildFactory(this);
    }

    private static ThreadFactory buildFactory(ThreadFactoryBuilder builder) {
        final String nameFormat = builder.name;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        final ThreadFactory backingFactory = builder.backingFactory != null ? builder.backingFactory : newThreadFactory();
        final AtomicLong count = nameFormat != null ? new AtomicLong(0L) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = createThread(backingFactory, runnable);
                if (nameFormat != null) {
                    setThreadName(thread, formatLocale(getLocale(), nameFormat, new Object[]{boxLong(getAtomicLong(count))}));
                }
                if (daemon != null) {
                    setThreadDaemon(thread, unboxBoolean(daemon));
                }
                if (priority != null) {
                    setThreadPriority(thread, unboxInt(priority));
                }
                if (uncaughtExceptionHandler != null) {
                    setUncaughtHandler(thread, uncaughtExceptionHandler);
                }
                return thread;
            }
        };
    }

}
