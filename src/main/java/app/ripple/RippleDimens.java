/*
 * Two dimension ids, rippleRadius and rippleStrokeWidth, on consecutive values.
 */
package app.ripple;

/**
 * Dimensioni gestite utilizzando R.java
 *
 */
public final class RippleDimens {

    public static final int rippleRadius = 2131165613;
    public static final int rippleStrokeWidth = 2131165614;
}
