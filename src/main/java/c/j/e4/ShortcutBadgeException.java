/*
 * The failure that Badger.executeBadge declares; it adds nothing beyond Exception's message and
 * cause.
 */
package c.j.e4;

/**
 * A checked exception. The two-argument constructor keeps the triggering exception as its cause.
 */
public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception exception) {
        super(message, exception);
    }
}
