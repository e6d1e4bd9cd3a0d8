package app.api.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = q3.b_2.i(parcel);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        // Absent fields keep these defaults: both codes 0, and a null message and intent.
        int versionCode = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field ids are 1 for the status code, 2 for the message, 3 for the pending intent and
            // 1000 for the version code.
            switch (65535 & readInt) {
                case 1:
                    statusCode = q3.b_2.f(parcel, readInt);
                    break;
                case 2:
                    statusMessage = q3.b_2.c(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = q3.b_2.b(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = q3.b_2.f(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped so the loop still advances to end.
                    q3.b_2.h(parcel, readInt);
                    break;
            }
        }
        q3.b_2.e(parcel, end);
        // Constructor order is version, code, intent, message, which differs from the field id
        // order.
        return new Status(versionCode, statusCode, pendingIntent, statusMessage);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
