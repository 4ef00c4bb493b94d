// Stand-in for cn.trinea.android.common.entity.FailedReason (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.entity;

/**
 * Why an image could not be got: the kind of failure and the exception behind it.
 */
public class FailedReason {

    public enum FailedType {
        /** reading or writing the image failed */
        ERROR_IO,
        /** the image did not fit in memory */
        ERROR_OUT_OF_MEMORY,
        /** any other failure */
        ERROR_UNKNOWN
    }

    private final FailedType failedType;
    private final Throwable cause;

    public FailedReason(FailedType failedType, Throwable cause) {
        this.failedType = failedType;
        this.cause = cause;
    }

    public FailedType getFailedType() {
        return failedType;
    }

    public Throwable getCause() {
        return cause;
    }
}
