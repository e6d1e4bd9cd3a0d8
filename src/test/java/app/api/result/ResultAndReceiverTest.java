/*
 * Robolectric tests for two groups. The first covers parcel round trips and exception messages for
 * the status, scope and API availability types. The second covers a receiver registration that
 * holds a broadcast receiver only while listening or while it has listeners. Parcels come from
 * written, which lets a writeToParcel method reference fill a fresh parcel and rewinds it for
 * reading. Broadcasts go through broadcast, which also runs the main looper so delivery happens
 * before the next assertion.
 */
package app.api.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.receiver.ReceiverRegistration;

/**
 * The result creators and messages (app.api.result) and the receiver that is registered only
 * while it is needed (app.receiver).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultAndReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void statusAndScopeComeBackFromAParcel() {
        PendingIntent intent = PendingIntent.getActivity(app, 3, new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        Status status = new Status(8, "Err", intent);
        // Both the full form, with message and pending intent, and the bare code-only form must
        // come back as equal objects.
        assertEquals(status, new StatusCreator().createFromParcel(written(status::writeToParcel)));
        Status bare = new Status(16);
        assertEquals(bare, new StatusCreator().createFromParcel(written(bare::writeToParcel)));
        Scope scope = new Scope("https://www.googleapis.com/auth/drive.file");
        assertEquals(scope, new ScopeCreator().createFromParcel(written(scope::writeToParcel)));
    }

    @Test
    public void exceptionMessages() {
        assertEquals("8: Err", new StatusException(new Status(8, "Err")).getMessage());
        // A status without a message still yields the colon and the space, with nothing after
        // them.
        assertEquals("16: ", new StatusException(new Status(16)).getMessage());

        // Each unavailable API should appear in the message by its name followed by its
        // ConnectionResult's text.
        ArrayMap<ApiKey<?>, ConnectionResult> apis = new ArrayMap<>();
        apis.put(key("Drive.API"), new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        apis.put(key("Wearable.API"), new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
        String message = new UnavailableApisException(apis).getMessage();
        assertTrue(message, message.startsWith("None of the queried APIs are available. "));
        assertTrue(message, message.contains("Drive.API: ConnectionResult{statusCode=SERVICE_MISSING"));
        assertTrue(message, message.contains("Wearable.API: ConnectionResult{statusCode=API_UNAVAILABLE"));
    }

    @Test
    public void receiverIsRegisteredOnlyWhileNeeded() {
        List<String> received = new ArrayList<>();
        ReceiverRegistration registration = new ReceiverRegistration(null, new IntentFilter("tick"), app) {
            @Override
            public void onReceive(Intent intent) {
                received.add(intent.getAction());
            }
        };
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());

        registration.setListening(true);
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
        broadcast();
        assertEquals(1, received.size());
        // Once unregistered, a further broadcast must not reach onReceive, so the count stays at
        // one.
        registration.setListening(false);
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
        broadcast();
        assertEquals(1, received.size());

        // A non-empty listeners list is the other way to need the receiver, and updateRegistration
        // reacts to it without setListening.
        registration.listeners.add(new Object());
        registration.updateRegistration();
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
        broadcast();
        assertEquals(2, received.size());
        registration.listeners.clear();
        registration.updateRegistration();
        // Clearing the list and updating again drops the receiver reference as well as the
        // registration.
        assertFalse(registration.receiver != null);
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }

    private void broadcast() {
        app.sendBroadcast(new Intent("tick"));
        // Broadcasts are delivered through the main looper, so it is run here before the caller
        // counts deliveries.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private interface Writer {
        void write(Parcel parcel, int flags);
    }

    private static Parcel written(Writer writer) {
        Parcel parcel = Parcel.obtain();
        writer.write(parcel, 0);
        // Rewinding to the start lets createFromParcel read what was just written; without it,
        // reading would begin at the end.
        parcel.setDataPosition(0);
        return parcel;
    }

    private static ApiKey<Api.ApiOptions.NoOptions> key(String name) {
        Api<Api.ApiOptions.NoOptions> api = new Api<>(name,
                new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() { },
                new Api.ClientKey<>());
        // The name passed to Api is the one the exception message is expected to show, for example
        // Drive.API.
        return ApiKey.getSharedApiKey(api, null, null);
    }
}
