/*
 * Rebuilds a zaa object from a SafeParcel-encoded Parcel. Field 1 is an int. Field 2 is a nested
 * StringToIntConverter, read through that class's CREATOR. Unknown field ids are skipped, and the
 * end position is verified before the object is constructed.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class IntConverterEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int header = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        // Stays null if field 2 is missing, and is then passed to the constructor as null.
        StringToIntConverter converter = null;
        while (parcel.dataPosition() < header) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    // The nested object is length-prefixed in the parcel, so the outer loop
                    // resumes after it.
                    converter = SafeParcelReader.createParcelable(parcel, field,
                            StringToIntConverter.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Rejects a parcel whose fields did not end exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new zaa(type, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }
}
