package c.i.f;

/**
 * Base of the discount (remove-ads offer) screen: the same four purchase members as b.
 */
public abstract class a extends b {
}
