/*
 * Broadcast receiver that forwards every intent it receives to its ReceiverRegistration, without
 * the Context argument; it keeps no state of its own.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver a ReceiverRegistration registers: it hands each intent to that registration.
 */
public final class RegistrationReceiver extends BroadcastReceiver {
    public final ReceiverRegistration registration;

    public RegistrationReceiver(final ReceiverRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        this.registration.onReceive(intent);
    }
}
