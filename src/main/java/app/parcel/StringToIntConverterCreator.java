/*
 * Rebuilds a StringToIntConverter from a SafeParcel-encoded Parcel. Field 1 is an int. Field 2 is
 * a typed list whose elements are each built by zac.CREATOR. Other ids are skipped, and the end
 * position is checked before the two values go to the constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int header = SafeParcelReader.validateObjectHeader(parcel);
        int indicator = 0;
        // Stays null rather than empty when field 2 is absent.
        ArrayList<zac> entries = null;
        while (parcel.dataPosition() < header) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    indicator = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    // If the list field appears more than once, the last occurrence replaces the
                    // earlier one.
                    entries = SafeParcelReader.createTypedList(parcel, field, zac.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Throws rather than returning a partly read object when the position does not match the
        // end.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new StringToIntConverter(indicator, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringToIntConverter[size];
    }
}
