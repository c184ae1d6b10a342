package kotlinsupport;

/**
 * Stand-in for the two members of Kotlin's Intrinsics (kotlin.jvm.internal) that are not public:
 * createParameterIsNullExceptionMessage, the message of a null parameter, and sanitizeStackTrace,
 * the trimming of the stack trace of the exception that reports it.
 */
public final class NullParameterErrors {

    private NullParameterErrors() {
    }

    /** Names the method that called the null check (two frames up) and the parameter. */
    public static String createParameterIsNullExceptionMessage(String parameterName) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 this method, 2 the null check, 3 the method whose parameter is null
        String method = trace.length > 3 ? trace[3].getClassName() + "." + trace[3].getMethodName() : "?";
        return "Parameter specified as non-null is null: method " + method + ", parameter " + parameterName;
    }

    /** Drops the frames up to and including the last one of the given class. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        if (last >= 0) {
            throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        }
        return throwable;
    }
}
