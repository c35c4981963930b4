package app.beltetec.hras.util;

import android.util.Log;

/**
 * Logs a crash (an uncaught exception, with its stack trace) under the "CrashReport" tag, then
 * hands it to the handler that was there before, which ends the app as usual. LoginActivity makes
 * one; making another does not log the same crash twice.
 */
public class CrashReport implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashReport";

    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashReport() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        previousHandler = current instanceof CrashReport ? ((CrashReport) current).previousHandler : current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Crash in thread " + thread.getName(), throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            // No handler before: the thread group prints the trace, as without this class.
            thread.getThreadGroup().uncaughtException(thread, throwable);
        }
    }
}
