package app.ripple;

/**
 * Colori gestiti utilizzando R.java
 *
 */
public final class RippleColors {
   /**
    * Must equal the color id R assigns to the resource with this name.
    */
   public static final int rippelColor = 2131099896;
}
