/*
 * Rebuilds a Status from a safe-parcel record by walking tagged fields up to the end offset read
 * from the object header. Field 1 is the status code, 2 the message, 3 an optional PendingIntent
 * and 1000 the version, and any other id is skipped. Fields may arrive in any order, because each
 * pass dispatches on the tag alone. The final check makes a record that overruns or stops short of
 * its end fail rather than return a Status.
 */
package app.api.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        int versionCode = 0;
        // Absent fields keep these defaults, so a record with no fields yields code 0 with a null
        // message and a null intent.
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // The nested PendingIntent is decoded with its own CREATOR, within this
                    // field's bounds.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The public constructor takes code, message, intent (it sets the version), unlike the field id
        // order.
        return new Status(statusCode, statusMessage, pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
