package ui.elevation;

import com.google.android.material.R;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Calculates elevation overlay colors for surfaces.
 */
public class ElevationOverlayProvider {
    // Alpha applied to the accent overlay color.
    private static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

    private final int overlayColor;
    private final int surfaceColor;
    private final float displayDensity;

    private final boolean elevationOverlayEnabled;

    private final int elevationOverlayAccentColor;

    /**
     * Density lets calculateOverlayAlpha turn the pixel elevations it receives into dp.
     */
    public ElevationOverlayProvider(Context context) {
        this(
                com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(
            boolean elevationOverlayEnabled,
            int overlayColor,
            int elevationOverlayAccentColor,
            int surfaceColor,
            float displayDensity) {
        this.elevationOverlayEnabled = elevationOverlayEnabled;
        this.overlayColor = overlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Returns true if the color is the surface color (ignoring alpha).
     */
    private boolean isSurfaceColor(int color) {
        // Alpha is forced to 255 before comparing, so a surfaceColor that is not fully opaque
        // never matches.
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /**
     * Calculates the overlay alpha for the given elevation, or 0 when the elevation or the
     * display density is not positive.
     */
    public float calculateOverlayAlpha(float elevation) {
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        // Example: elevation 8 at density 2 gives 4 dp. ln(5) is about 1.61, so alpha is (4.5 ×
        // 1.61 + 2) / 100 ≈ 0.092.
        float dp = elevation / displayDensity;
        float alpha = (4.5f * ((float) Math.log1p(dp)) + 2f) / 100f;
        // The cap only applies at very large dp, once ln(1 + dp) passes about 21.8.
        return Math.min(alpha, 1f);
    }

    /**
     * Composites the overlay (overlayColor + overlayAlpha), accentOverlay (elevationOverlayAccentColor
     * + overlayAlpha) and colorSurface.
     */
    public int compositeOverlay(int colorSurface, float elevation) {
        float overlayAlpha = calculateOverlayAlpha(elevation);
        // Compositing runs on the opaque surface, and the caller's original alpha is put back at
        // the end.
        int colorSurfaceAlphaRemoved = ColorUtils.setAlphaComponent(colorSurface, 255);
        int colorSurfaceAlpha = Color.alpha(colorSurface);
        int compositeColor =
                com.google.android.material.color.MaterialColors.layer(colorSurfaceAlphaRemoved, overlayColor, overlayAlpha);
        // The accent layer is skipped at zero alpha or with a transparent accent. Its alpha
        // constant rounds to 5 of 255.
        if (overlayAlpha > 0 && elevationOverlayAccentColor != Color.TRANSPARENT) {
            int overlayAccentColor =
                    ColorUtils.setAlphaComponent(elevationOverlayAccentColor, OVERLAY_ACCENT_COLOR_ALPHA);
            compositeColor =
                    com.google.android.material.color.MaterialColors.layer(compositeColor, overlayAccentColor);
        }
        return ColorUtils.setAlphaComponent(compositeColor, colorSurfaceAlpha);
    }

    /**
     * Returns the color with an elevation overlay composited over it if it is the surface color,
     * otherwise this returns it unchanged.
     */
    public int overlayIfEnabled(int color, float elevation) {
        // A disabled overlay or a non-surface color returns the input unchanged.
        if (elevationOverlayEnabled && isSurfaceColor(color)) {
            return compositeOverlay(color, elevation);
        } else {
            return color;
        }
    }

    /** Returns the surface color with an elevation overlay composited over it at the given elevation. */
    public int overlayForElevation(float elevation) {
        return overlayIfEnabled(surfaceColor, elevation);
    }

    /** Returns if elevation overlay is enabled. */
    public boolean isEnabled() {
        return elevationOverlayEnabled;
    }
}
