// Stand-in for ShapeBlurView (net.center.blurview, not served by any registry): a plain frame that keeps the
// blur settings it is given and draws no blur.
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeBlurView extends FrameLayout {
    private BlurBuilder builder;

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BlurBuilder build(Context context) {
        return new BlurBuilder();
    }

    public void refreshView(BlurBuilder builder) {
        this.builder = builder;
        invalidate();
    }

    public static class BlurBuilder {
        int blurMode;
        float blurRadius;
        int overlayColor;

        public BlurBuilder setBlurMode(int blurMode) {
            this.blurMode = blurMode;
            return this;
        }

        public BlurBuilder setBlurRadius(float blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }

        public BlurBuilder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }
    }
}
