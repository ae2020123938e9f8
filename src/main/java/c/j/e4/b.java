package c.j.e4;

/**
 * A checked exception. The two-argument constructor keeps the triggering exception as its cause.
 */
public class b extends Exception {
    public b(String message) {
        super(message);
    }

    public b(String message, Exception exception) {
        super(message, exception);
    }
}
