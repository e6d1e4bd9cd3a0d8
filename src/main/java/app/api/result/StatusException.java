/*
 * A checked exception whose message is formed from a Status as the code, a colon and the message.
 */
package app.api.result;

import com.google.android.gms.common.api.Status;

public final class StatusException extends Exception {
    public StatusException(Status status) {
        super(messageOf(status));
    }

    private static String messageOf(Status status) {
        int statusCode = status.getStatusCode();
        String statusMessage = status.getStatusMessage();
        // A null status message becomes empty, so code 7 with no message gives "7: ".
        if (statusMessage == null) {
            statusMessage = "";
        }
        return new StringBuilder(statusMessage.length() + 13).append(statusCode).append(": ").append(statusMessage).toString();
    }
}
