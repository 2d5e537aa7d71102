// Stand-in for androidx.room:room-rxjava2 2.3's EmptyResultSetException (room-rxjava2 2.3 is not served).
package androidx.room;

/** Thrown when a query for a single value finds no row. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
