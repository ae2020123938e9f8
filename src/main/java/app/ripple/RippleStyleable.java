/*
 * Attribute ids for RippleBackground kept in one array, with named indexes into it.
 */
package app.ripple;

/**
 * Attributi del RippleBackground
 *
 */
public final class RippleStyleable {
    public static final int[] RippleBackground = {
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273
    };

    /**
     * Each index from 0 to 6 selects one of the seven array entries; rb_radius = 2 picks
     * 2130969269.
     */
    public static final int RippleBackground_rb_color = 0;
    public static final int RippleBackground_rb_duration = 1;
    public static final int RippleBackground_rb_radius = 2;
    public static final int RippleBackground_rb_rippleAmount = 3;
    public static final int RippleBackground_rb_scale = 4;
    public static final int RippleBackground_rb_strokeWidth = 5;
    public static final int RippleBackground_rb_type = 6;
}
