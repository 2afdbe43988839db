/*
 * Reads the static CREATOR field of reified type T by reflection and throws
 * IllegalArgumentException when its value is not a Parcelable.Creator.
 */
package app.util.parcel

import android.os.Parcelable

inline fun <reified T : Parcelable> getParcelableCreator(): Parcelable.Creator<T> {
    return (T::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
        ?: throw IllegalArgumentException(
            "Could not access CREATOR field in class ${T::class.qualifiedName}"
        )) as Parcelable.Creator<T>
}
