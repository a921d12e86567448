/*
 * Wraps SQLiteOpenHelper for the bundled database file and copies that file out of the app's
 * assets. onCreate and onUpgrade are empty, so no schema is ever created or upgraded here; the
 * tables come from the copied file.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The target directory is shared by all callers. It must be set, ending in a slash, before
     * copyDatabaseFromAssets runs, because the file name is appended directly.
     */
    public static String databasePath = "";

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static void copyDatabaseFromAssets(Context ctx) throws IOException {
        String databaseName = "good_morning_db_v2.db";
        InputStream inputStream = ctx.getAssets().open("databases/" + databaseName);
        String outputFilename = databasePath + databaseName;
        OutputStream outputStream = new FileOutputStream(outputFilename);

        byte[] buffer = new byte[1024];
        int length;

        // The loop copies in chunks of up to 1024 bytes and stops when read returns 0 or -1. It
        // then flushes and closes both streams.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    @Override
    public final synchronized void close() {
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
