package volley;

import android.util.Log;

import io.sentry.android.core.s_2;

import java.util.Locale;

/**
 * Logging helper class.
 */
public abstract class VolleyLog {
	public static final String TAG = VolleyLog.class.getName();

	/**
	 * Evaluated once when the class loads, so changing the Volley log level later does not affect
	 * verbose output in this process.
	 */
	public static final boolean DEBUG = Log.isLoggable("Volley", Log.VERBOSE);

	/**
	 * Formats the caller's provided message and prepends useful info like
	 * calling thread ID and method name.
	 */
	public static String buildMessage(String format, Object... args) {
		String msg = String.format(Locale.US, format, args);
		StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
		String caller = "<unknown>";
		// Walk up the stack looking for the first caller outside of VolleyLog.
		// It will be at least two frames up, so start there.
		for (int i = 2; i < trace.length; i++) {
			if (!trace[i].getClassName().equals(TAG)) {
				String clazz = trace[i].getClassName();
				// Drops the package, then any outer-class prefix: "a.b.Outer$Inner" becomes
				// "Inner".
				clazz = clazz.substring(clazz.lastIndexOf('.') + 1);
				clazz = clazz.substring(clazz.lastIndexOf('$') + 1);
				caller = clazz + "." + trace[i].getMethodName();
				break;
			}
		}
		// For thread 12 this gives "[12] Inner.run: message".
		return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, msg);
	}

	/**
	 * Log a verbose message for debugging.
	 */
	public static void verbose(String format, Object... args) {
		if (DEBUG) {
			Log.v("Volley", buildMessage(format, args));
		}
	}

	/**
	 * Log a debug message.
	 */
	public static void debug(String format, Object... args) {
		// Unlike verbose, this logs regardless of DEBUG.
		Log.d("Volley", buildMessage(format, args));
	}

	/**
	 * Log an error message.
	 */
	public static void error(String format, Object... args) {
		s_2.b("Volley", buildMessage(format, args));
	}
}
