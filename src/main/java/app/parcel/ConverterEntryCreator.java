/*
 * Rebuilds a zac object from a SafeParcel-encoded Parcel. It reads the object header to learn
 * where the object ends, then loops over the fields by id: 1 is an int, 2 is a string and 3 is an
 * int. Unknown ids are skipped. Before construction it checks that reading stopped exactly at the
 * end. newArray supplies typed arrays for the Parcelable framework.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

public final class ConverterEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // The returned value is the end position of this object and bounds the loop below.
        int header = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, 0, null and 0, when passed to the
        // constructor.
        int type = 0;
        String key = null;
        int value = 0;
        while (parcel.dataPosition() < header) {
            int field = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    key = SafeParcelReader.createString(parcel, field);
                    break;
                case 3:
                    value = SafeParcelReader.readInt(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }

        // Fails the read if the position did not land exactly on header.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new zac(type, key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zac[size];
    }
}
