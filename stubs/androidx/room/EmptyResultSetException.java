// Stand-in: androidx.room:room-rxjava2 is not served here. This is its one class that the code uses,
// under its real name: the error a Single-returning query reports when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
