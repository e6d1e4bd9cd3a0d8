package app.api.result;

import android.text.TextUtils;

import com.google.android.gms.common.api.internal.f1;

import java.util.ArrayList;
import java.util.Iterator;

public final class UnavailableApisException extends Exception {
    /**
     * Holds the map as passed to the constructor. The message is built from its keys.
     */
    public final r.b_2<f1<?>, n3.b_2> unavailableApis;

    @Override // java.lang.Throwable
    public final String getMessage() {
        ArrayList arrayList = new ArrayList();
        r.b_2 apis = this.unavailableApis;
        Iterator iterator = ((r.g_2.c_2) apis.keySet()).iterator();
        if (iterator.hasNext()) {
            f1 apiKey = (f1) iterator.next();
            ((n3.b_2) apis.getOrDefault(apiKey, null)).n();
            apiKey.getClass();
            throw null;
        }
        // With an empty map the message is only the fixed sentence followed by nothing.
        return "None of the queried APIs are available. " + TextUtils.join("; ", arrayList);
    }

    /**
     * Keeps the caller's map by reference. No copy is made.
     */
    public UnavailableApisException(r.b_2<f1<?>, n3.b_2> unavailableApis) {
        this.unavailableApis = unavailableApis;
    }
}
