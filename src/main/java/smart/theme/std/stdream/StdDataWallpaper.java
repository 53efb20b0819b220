/*
 * Keeps the wallpapers in one SQLite database with a table per section, each row holding an id,
 * the section type and a drawable resource id. onCreate makes no tables, so a section's
 * onCreateTable* must run before its getAll*, or the query finds no table. Both paths open the
 * database, do their work and close it again, so no connection is held between calls. getAll turns
 * the rows, in id order, into StdModelWallpaper objects.
 */
package smart.theme.std.stdream;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The wallpapers of the three sections, a table each. A section's table is created and filled
 * with its 30 wallpapers the first time that section is opened.
 */
public class StdDataWallpaper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "std_wallpaper.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_ONE = "tbl_one";
    private static final String TABLE_TWO = "tbl_two";
    private static final String TABLE_THREE = "tbl_three";
    private static final String KEY_ID = "id_wall";
    private static final String KEY_TYPE = "type_wall";
    private static final String KEY_IMG = "img_wall";
    private static final int COUNT_WALL = 30;

    private Activity mActivity;

    public StdDataWallpaper(Activity activity) {
        super(activity, DATABASE_NAME, null, DATABASE_VERSION);
        this.mActivity = activity;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each section creates its own table, see onCreateTable
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void onCreateTableOne() {
        onCreateTable(TABLE_ONE, 1);
    }

    public void onCreateTableTwo() {
        onCreateTable(TABLE_TWO, 2);
    }

    public void onCreateTableThree() {
        onCreateTable(TABLE_THREE, 3);
    }

    public ArrayList<StdModelWallpaper> getAllOne() {
        return getAll(TABLE_ONE);
    }

    public ArrayList<StdModelWallpaper> getAllTwo() {
        return getAll(TABLE_TWO);
    }

    public ArrayList<StdModelWallpaper> getAllThree() {
        return getAll(TABLE_THREE);
    }

    private void onCreateTable(String table, int type) {
        SQLiteDatabase db = getWritableDatabase();
        // IF NOT EXISTS makes each later call for the same section harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                + KEY_TYPE + " INTEGER, " + KEY_IMG + " INTEGER)");
        // Filled once: opening the section again adds no rows
        if (DatabaseUtils.queryNumEntries(db, table) == 0) {
            // The 30 inserts commit together. If one throws, endTransaction runs without
            // setTransactionSuccessful and rolls them all back, so the table stays empty and the
            // next call seeds it again.
            db.beginTransaction();
            try {
                for (int id = 1; id <= COUNT_WALL; id++) {
                    // Section 1 shows std_theme_10_01 to std_theme_10_30, section 2 std_theme_20_*, ...
                    String name = String.format(Locale.US, "std_theme_%d0_%02d", type, id);
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, id);
                    values.put(KEY_TYPE, type);
                    // getIdentifier returns 0 when no drawable has that name, and 0 is then
                    // stored.
                    values.put(KEY_IMG, mActivity.getResources().getIdentifier(name, "drawable", mActivity.getPackageName()));
                    db.insert(table, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        db.close();
    }

    private ArrayList<StdModelWallpaper> getAll(String table) {
        ArrayList<StdModelWallpaper> models = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Ordering by id makes list positions 0 to 29 match ids 1 to 30.
        Cursor cursor = db.query(table, new String[]{KEY_ID, KEY_TYPE, KEY_IMG}, null, null, null, null, KEY_ID);
        try {
            while (cursor.moveToNext()) {
                // Indexes 0, 1 and 2 follow the order of the projection above.
                models.add(new StdModelWallpaper(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)));
            }
        } finally {
            // Runs even if reading throws, so the cursor and the database are closed in every
            // case.
            cursor.close();
            db.close();
        }
        return models;
    }
}
