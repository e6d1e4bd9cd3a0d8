/*
 * Keeps a broadcast receiver registered with the application context only while something needs
 * it: while listening is on or the listener set is non-empty. setListening records the flag and
 * then calls updateRegistration under the object lock, which either registers a fresh receiver or
 * unregisters the current one. Subclasses decide what onReceive does with delivered intents.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;

public abstract class ReceiverRegistration {
    public final Context appContext;
    public final IntentFilter filter;
    public volatile boolean listening;
    public final HashSet listeners;
    public final RegistrationListener listener;
    public RegistrationReceiver receiver;

    public abstract void onReceive(Intent intent);

    /**
     * This method takes no lock itself; setListening calls it while holding this object's monitor.
     */
    public final void updateRegistration() {
        // It registers only when it is needed and nothing is registered yet, so repeated calls
        // never register a second receiver.
        if ((this.listening || !this.listeners.isEmpty()) && this.receiver == null) {
            RegistrationReceiver receiver = new RegistrationReceiver(this);
            this.receiver = receiver;
            this.appContext.registerReceiver(receiver, this.filter);
        }
        if (this.listening || !this.listeners.isEmpty()) {
            return;
        }
        // Reached only when nothing needs broadcasts. Clearing the field afterwards lets a later
        // call register again.
        RegistrationReceiver current = this.receiver;
        if (current != null) {
            this.appContext.unregisterReceiver(current);
            this.receiver = null;
        }
    }

    public final synchronized void setListening(boolean listening) {
        this.listening = listening;
        updateRegistration();
    }

    public ReceiverRegistration(RegistrationListener listener, IntentFilter intentFilter, Context context) {
        HashSet hashSet = new HashSet<>();
        this.listeners = hashSet;
        this.receiver = null;
        this.listening = false;
        this.listener = listener;
        this.filter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        this.appContext = applicationContext == null ? context : applicationContext;
    }
}
