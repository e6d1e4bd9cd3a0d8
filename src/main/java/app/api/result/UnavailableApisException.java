/*
 * A checked exception that holds, for each API key, the ConnectionResult that kept it from being
 * available. getMessage formats the whole map each time it is called, so later changes to the map
 * show up in the text.
 */
package app.api.result;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ApiKey;

import java.util.ArrayList;
import java.util.Iterator;

public final class UnavailableApisException extends Exception {
    public final ArrayMap<ApiKey<?>, ConnectionResult> unavailableApis;

    @Override // java.lang.Throwable
    public final String getMessage() {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = unavailableApis.keySet().iterator();
        while (iterator.hasNext()) {
            ApiKey apiKey = (ApiKey) iterator.next();
            // A key that maps to null prints as "null" instead of throwing.
            ConnectionResult result = unavailableApis.getOrDefault(apiKey, null);
            // Each entry renders as the key's zaa() text, ": " and the result. Entries are joined
            // with "; ", so an empty map leaves only the fixed sentence and its trailing space.
            arrayList.add(apiKey.zaa() + ": " + result);
        }
        return "None of the queried APIs are available. " + TextUtils.join("; ", arrayList);
    }

    public UnavailableApisException(ArrayMap<ApiKey<?>, ConnectionResult> unavailableApis) {
        this.unavailableApis = unavailableApis;
    }
}
