/*
 * Holds the seek bar values kept across view state saving: the range, the progress, the segment
 * count, and the thumb and track sizes. They are written after the parent state and rebuilt
 * through CREATOR by the Parcel constructor.
 */
package com.dalrizo.merchandise.sty_ui.sty_seekbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class STY_SavedState extends View.BaseSavedState {
    public float minValue;
    public float maxValue;
    public float progressValue;
    public int segmentCount;
    public float thumbSize;
    public float trackSize;

    public STY_SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other misreads every later value.
     */
    public STY_SavedState(Parcel in) {
        super(in);
        minValue = in.readFloat();
        maxValue = in.readFloat();
        progressValue = in.readFloat();
        segmentCount = in.readInt();
        thumbSize = in.readFloat();
        trackSize = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(minValue);
        out.writeFloat(maxValue);
        out.writeFloat(progressValue);
        out.writeInt(segmentCount);
        out.writeFloat(thumbSize);
        out.writeFloat(trackSize);
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild the state from
     * a Parcel.
     */
    public static final Creator<STY_SavedState> CREATOR = new Creator<STY_SavedState>() {
        @Override
        public STY_SavedState createFromParcel(Parcel in) {
            return new STY_SavedState(in);
        }

        @Override
        public STY_SavedState[] newArray(int size) {
            return new STY_SavedState[size];
        }
    };
}
