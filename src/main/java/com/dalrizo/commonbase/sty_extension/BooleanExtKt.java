package com.dalrizo.commonbase.sty_extension;

public final class BooleanExtKt {
    @androidx.annotation.Nullable
    public static final Boolean trueOrNull(boolean $this$trueOrNull) {
        // Returns true or null, never false. For example, false yields null.
        return $this$trueOrNull ? true : null;
    }
}
