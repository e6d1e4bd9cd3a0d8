/*
 * Contract for any object that reports its outcome as a Status.
 */
package app.api.result;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
