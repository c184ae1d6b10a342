package fa;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stand-in: Room's cursor helper under the shortened name the DAO calls; {@link #u} hands on to
 * {@link CursorUtil#getColumnIndexOrThrow}.
 */
public final class b_2 {

    private b_2() {
    }

    /** getColumnIndexOrThrow. */
    public static int u(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
