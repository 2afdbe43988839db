/*
 * Holds eight display options as a parcelable value: a maximum count, an enabled flag with a
 * clear-icon resource, text color and size, background, a single-line flag and item spacing.
 * Instances come from SettingsBuilder, which starts from default values and copies its fields into
 * a new object through the builder constructor, or from a Parcel through CREATOR. The
 * SettingsBuilder(settings) constructor goes the other way, so an existing object can be copied,
 * changed and rebuilt. writeToParcel and the Parcel constructor must keep the same field order for
 * an instance to be restored correctly.
 */
package com.dalrizo.merchandise.sty_AutoLabelUI;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalrizo.merchandise.R;

/**
 * Fields are public and also have setters, so an instance can still be changed after it is built.
 */
public class STY_AutoLabelUISettings implements Parcelable {
    /**
     * Defaults picked up by a new SettingsBuilder: maxCount -1, enabled true, singleLine false and
     * the clear-icon mipmap.
     */
    public static final boolean DEFAULT_ENABLED = true;
    public static final int DEFAULT_MAX_COUNT = -1;
    public static final boolean DEFAULT_SINGLE_LINE = false;

    public static final int DEFAULT_CLEAR_ICON = R.mipmap.sty_commonbase_search_heard_clear;


    public int maxCount;//最大显示的个数
    public boolean enabled;//是否显示清除图标
    public int clearIconRes;//清除图标的资源
    public int textColor;//文字颜色
    public int textSize;//文字大小
    public int backgroundColor;//背景
    public boolean singleLine;//单行显示
    public int itemSpacing;//Item间距

    //设置最大显示个数
    public final void setMaxCount(int value) {
        maxCount = value;
    }

    //是否显示清除图标
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    //清除图标的资源
    public final void setClearIconRes(int value) {
        clearIconRes = value;
    }

    //文字颜色
    public final void setTextColor(int value) {
        textColor = value;
    }

    //文字大小
    public final void setTextSize(int value) {
        textSize = value;
    }

    //背景
    public final void setBackgroundColor(int value) {
        backgroundColor = value;
    }

    //单行显示
    public final void setSingleLine(boolean value) {
        singleLine = value;
    }

    //Item间距
    public final void setItemSpacing(int value) {
        itemSpacing = value;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, byte, four ints, byte, int. Any other
     * order would put values into the wrong fields. A boolean comes back true for any nonzero
     * byte.
     */
    public STY_AutoLabelUISettings(@SuppressWarnings({"NullableProblems"}) Parcel in) {
        maxCount = in.readInt();
        enabled = in.readByte() != 0;
        clearIconRes = in.readInt();
        textColor = in.readInt();
        textSize = in.readInt();
        backgroundColor = in.readInt();
        singleLine = in.readByte() != 0;
        itemSpacing = in.readInt();
    }

    /**
     * Copies the builder's eight values through the builder's static accessors; every field is a
     * primitive, so later changes to the builder do not reach this instance.
     */
    public STY_AutoLabelUISettings(final SettingsBuilder builder) {
        setMaxCount(SettingsBuilder.getMaxCount(builder));
        setEnabled(SettingsBuilder.isEnabled(builder));
        setClearIconRes(SettingsBuilder.getClearIconRes(builder));
        setTextColor(SettingsBuilder.getTextColor(builder));
        setTextSize(SettingsBuilder.getTextSize(builder));
        setBackgroundColor(SettingsBuilder.getBackgroundColor(builder));
        setSingleLine(SettingsBuilder.isSingleLine(builder));
        setItemSpacing(SettingsBuilder.getItemSpacing(builder));
    }

    public int getClearIconRes() {
        return clearIconRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors; only ints and bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(maxCount);
        // Each boolean is written as one byte, 1 or 0, which the != 0 test in the Parcel
        // constructor reads back.
        parcel.writeByte((byte) (enabled ? 1 : 0));
        parcel.writeInt(clearIconRes);
        parcel.writeInt(textColor);
        parcel.writeInt(textSize);
        parcel.writeInt(backgroundColor);
        parcel.writeByte((byte) (singleLine ? 1 : 0));
        parcel.writeInt(itemSpacing);
    }

    /**
     * Static field the platform uses to recreate instances from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<STY_AutoLabelUISettings> CREATOR = new Creator<STY_AutoLabelUISettings>() {
        @Override
        public STY_AutoLabelUISettings createFromParcel(Parcel in) {
            return new STY_AutoLabelUISettings(in);
        }

        @Override
        public STY_AutoLabelUISettings[] newArray(int size) {
            return new STY_AutoLabelUISettings[size];
        }
    };

    /**
     * Each setter returns this, so calls chain. build() can be called more than once, and each
     * call makes a separate settings object from the current values.
     */
    public static final class SettingsBuilder {
        public int maxCount = DEFAULT_MAX_COUNT;
        public boolean enabled = DEFAULT_ENABLED;
        public int clearIconRes = DEFAULT_CLEAR_ICON;
        /**
         * textColor, textSize, backgroundColor and itemSpacing default to resource ids (a color, a
         * dimen, a color and a dimen), not to resolved color or pixel values.
         */
        public int textColor = android.R.color.white;
        public int textSize = R.dimen.sty_commonbase_sp12;
        public int backgroundColor = R.color.sty_commonbase_f8f8f8;
        public boolean singleLine = DEFAULT_SINGLE_LINE;
        public int itemSpacing = R.dimen.sty_commonbase_dp10;

        public SettingsBuilder() {
        }

        /**
         * Copies every field of an existing object, e.g. new
         * SettingsBuilder(s).setSingleLine(true).build() returns a new object that differs from s
         * only in singleLine and leaves s unchanged.
         */
        public SettingsBuilder(final STY_AutoLabelUISettings settings) {
            maxCount = STY_AutoLabelUISettings.getMaxCount(settings);
            enabled = STY_AutoLabelUISettings.isEnabled(settings);
            clearIconRes = STY_AutoLabelUISettings.getClearIconRes(settings);
            textColor = STY_AutoLabelUISettings.getTextColor(settings);
            textSize = STY_AutoLabelUISettings.getTextSize(settings);
            backgroundColor = STY_AutoLabelUISettings.getBackgroundColor(settings);
            singleLine = STY_AutoLabelUISettings.isSingleLine(settings);
            itemSpacing = STY_AutoLabelUISettings.getItemSpacing(settings);
        }

        public SettingsBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public SettingsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SettingsBuilder setClearIconRes(int clearIconRes) {
            this.clearIconRes = clearIconRes;
            return this;
        }

        public SettingsBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public SettingsBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public SettingsBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public SettingsBuilder setSingleLine(boolean singleLine) {
            this.singleLine = singleLine;
            return this;
        }

        public SettingsBuilder setItemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        public STY_AutoLabelUISettings build() {
            return new STY_AutoLabelUISettings(this);
        }

        /**
         * These static accessors read the builder's fields directly; the settings constructor uses
         * them to copy values.
         */
        public static int getMaxCount(final SettingsBuilder builder) {
            return builder.maxCount;
        }

        public static boolean isEnabled(final SettingsBuilder builder) {
            return builder.enabled;
        }

        public static int getClearIconRes(final SettingsBuilder builder) {
            return builder.clearIconRes;
        }

        public static int getTextColor(final SettingsBuilder builder) {
            return builder.textColor;
        }

        public static int getTextSize(final SettingsBuilder builder) {
            return builder.textSize;
        }

        public static int getBackgroundColor(final SettingsBuilder builder) {
            return builder.backgroundColor;
        }

        public static boolean isSingleLine(final SettingsBuilder builder) {
            return builder.singleLine;
        }

        public static int getItemSpacing(final SettingsBuilder builder) {
            return builder.itemSpacing;
        }

    }

    /**
     * Used by the SettingsBuilder copy constructor; each returns the same field as the matching
     * instance getter and throws NullPointerException for a null config.
     */
    public static int getMaxCount(final STY_AutoLabelUISettings config) {
        return config.maxCount;
    }

    public static boolean isEnabled(final STY_AutoLabelUISettings config) {
        return config.enabled;
    }

    public static int getClearIconRes(final STY_AutoLabelUISettings config) {
        return config.clearIconRes;
    }

    public static int getTextColor(final STY_AutoLabelUISettings config) {
        return config.textColor;
    }

    public static int getTextSize(final STY_AutoLabelUISettings config) {
        return config.textSize;
    }

    public static int getBackgroundColor(final STY_AutoLabelUISettings config) {
        return config.backgroundColor;
    }

    public static boolean isSingleLine(final STY_AutoLabelUISettings config) {
        return config.singleLine;
    }

    public static int getItemSpacing(final STY_AutoLabelUISettings config) {
        return config.itemSpacing;
    }
}
