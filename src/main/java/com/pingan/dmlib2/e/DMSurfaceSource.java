package com.pingan.dmlib2.e;

import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Where the controller draws: a SurfaceView's holder or a TextureView's Surface.
 */
public class DMSurfaceSource {
    private final SurfaceHolder holder;
    private final Surface surface;

    /**
     * Exactly one of holder and surface is set.
     */
    public DMSurfaceSource(SurfaceHolder holder) {
        this.holder = holder;
        this.surface = null;
    }

    public DMSurfaceSource(Surface surface) {
        this.holder = null;
        this.surface = surface;
    }

    /** A canvas to draw one frame on, or null when the surface is not usable. */
    public Canvas lockCanvas() {
        try {
            if (holder != null) {
                // SurfaceHolder returns null while its surface is not created, so that frame is
                // skipped.
                return holder.lockCanvas();
            }
            // A null dirty rect locks the whole surface. An invalid surface is not locked.
            return surface != null && surface.isValid() ? surface.lockCanvas(null) : null;
        } catch (IllegalArgumentException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * The canvas must come from this source's lockCanvas().
     */
    public void unlockCanvasAndPost(Canvas canvas) {
        try {
            if (holder != null) {
                holder.unlockCanvasAndPost(canvas);
            } else if (surface != null) {
                surface.unlockCanvasAndPost(canvas);
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            // the surface went away while the frame was drawn
        }
    }
}
