package com.evneria.india.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Thin wrapper around Android's Log that tags messages with the caller's
 * class, method and line number. Only info output is written to the log.
 */
public final class Logger {

    /**
     * These flags gate the methods below; all start enabled.
     */
    private static boolean mVerboseEnabled = true;
    private static boolean mInfoEnabled = true;

    private static boolean mErrorEnabled = true;

    /**
     * Resolves the caller's location if verbose logging is enabled; debug
     * output itself is not written.
     */
    public static void d() {
        if (mVerboseEnabled) {
            logCallerLocation();
        }
    }

    /**
     * Debug messages are not written anywhere.
     * 
     * @param msg the debug message
     */
    public static void d(final String msg) {
    }

    /**
     * Logs the caller's location at info level, or does nothing if info
     * logging is disabled
     */
    public static void i() {
        if (mInfoEnabled) {
            // Only this method writes to Log, under the tag "Changers". The message is just the
            // caller location.
            Log.i("Changers", logCallerLocation());
        }
    }

    /**
     * Resolves the caller's location if error logging is enabled; error
     * output itself is not written.
     * 
     * @param msg the error message
     */
    public static void e(final String msg) {
        if (mErrorEnabled) {
            logCallerLocation();
        }
    }

    /**
     * Resolves the caller's location if error logging is enabled; error
     * output itself is not written.
     * 
     * @param msg the error message
     * @param e the cause of the error
     */
    public static void e(final String msg, final Throwable e) {
        if (mErrorEnabled) {
            logCallerLocation();
        }
    }

    /**
     * Resolves the caller's location if error logging is enabled; error
     * output itself is not written.
     * 
     * @param t the throwable
     */
    public static void e(final Throwable t) {
        if (mErrorEnabled) {
            logCallerLocation();
        }
    }

    /**
     * Resolves the caller's location if error logging is enabled; error
     * output itself is not written.
     */
    public static void e() {
        if (mErrorEnabled) {
            logCallerLocation();
        }
    }

    /**
     * Skips stack frames up to and including the Logger frames and labels the first frame after
     * them, e.g. "[MainActivity:onCreate:42]: ". It returns "[]: " if no such frame is found.
     */
    private static String logCallerLocation() {
        String loggerClassName = Logger.class.getName();

        StackTraceElement[] syncElements = Thread.currentThread().getStackTrace();

        String logMsg = "[]: ";
        boolean found = false;
        for (int i = 0; i < syncElements.length; ++i) {
            StackTraceElement element = syncElements[i];

            try {
                if (!found) {
                    // startsWith also matches nested classes whose names begin with Logger's.
                    if (element.getClassName().startsWith(loggerClassName)) {
                        found = true;
                    }

                    continue;
                }

                if (element.getClassName().startsWith(loggerClassName)) {
                    continue;
                }

                // Class.forName can fail for a frame's class; that frame is skipped and the next
                // one tried.
                logMsg = "[" + classLabel(Class.forName(element.getClassName())) + ":"
                        + element.getMethodName() + ":"
                        + element.getLineNumber() + "]: ";
            } catch (ClassNotFoundException e) {
                // try the next frame
                continue;
            }
            break;
        }

        return logMsg;
    }

    /**
     * Anonymous classes have an empty simple name, so the label falls back to the nearest named
     * enclosing class. null gives "".
     */
    private static String classLabel(Class<?> clazz) {
        String label = "";
        if (clazz != null) {
            if (!TextUtils.isEmpty(clazz.getSimpleName())) {
                label = clazz.getSimpleName();
            } else {
                label = classLabel(clazz.getEnclosingClass());
            }
        }

        return label;
    }
}
