package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens the bundled content database, copying it from assets on first run.
 */
public final class ContentDatabase {
    public SQLiteDatabase database;
    public DatabaseHelper helper;
    public Context context;

    public ContentDatabase(Context ctx) {
        context = ctx;
        DatabaseHelper openHelper = new DatabaseHelper(ctx, "good_morning_db_v2.db", null, 1);
        // Must be set before copyDatabaseFromAssets, which builds its output path from this
        // directory.
        DatabaseHelper.databasePath = ctx.getApplicationInfo().dataDir + "/databases/";
        String filePath = DatabaseHelper.databasePath + "good_morning_db_v2.db";
        File file = new File(filePath);
        // first start: create the databases folder, then copy the bundled database into it
        if (!file.exists()) {
            openHelper.getReadableDatabase();
            // Closed before the copy overwrites the file the helper just created.
            openHelper.close();

            try {
                // A failed copy removes the file the helper created, so the next start copies
                // again, and fails this start instead of opening an empty database.
                DatabaseHelper.copyDatabaseFromAssets(ctx);
            } catch (Exception e) {
                file.delete();
                throw new RuntimeException("Could not copy the bundled database", e);
            }
        }

        helper = openHelper;
        database = openHelper.getWritableDatabase();
    }

    /**
     * Leaves every field null; only the other constructor opens a database.
     */
    public ContentDatabase() {
    }

    public final void close() {
        helper.close();
    }

    /**
     * Stores favorite (1 or 0) in the favorite column of the contents row with this id.
     */
    public final void setFavorite(int contentId, int favorite) {
        ContentValues values = new ContentValues();
        values.put("favorite", favorite);
        database.update("contents", values, "id = ?", new String[]{contentId + ""});
    }

    public final ArrayList getCategories() {
        ArrayList arrayList = new ArrayList();
        // Columns are read by index, so the table must have id first and title second.
        Cursor cursor = database.query("categories", null, null, null, null, null, null);

        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String title = cursor.getString(1);
                Category category = new Category();
                category.id = id;
                category.title = title;
                arrayList.add(category);
            }
            cursor.close();
        }

        return arrayList;
    }

    public final ArrayList getContentsByCategory(int category_id) {
        ArrayList arrayList = new ArrayList();
        String selection = "category_id = ?";
        // The id is bound as a string, so 7 becomes "7".
        String selectionArgs[] = {category_id + ""};
        // No orderBy, so row order is whatever the database returns. Columns are read as id, text,
        // category_id, favorite.
        Cursor cursor = database.query("contents", null, selection, selectionArgs, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String content = cursor.getString(1);
                int favorite = cursor.getInt(3);
                Content content1 = new Content(id, favorite, content);
                arrayList.add(content1);
            }
            cursor.close();
        }

        return arrayList;
    }

    public final ArrayList getFavorites() {
        ArrayList arrayList = new ArrayList();
        String selection = "favorite = ?";
        String selectionArgs[] = {"1"};
        // Only rows whose favorite column equals 1, sorted by id ascending.
        Cursor cursor = database.query("contents", null, selection, selectionArgs, null, null, "id ASC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String content = cursor.getString(1);
                int favorite = cursor.getInt(3);
                Content content1 = new Content(id, favorite, content);
                arrayList.add(content1);
            }
            cursor.close();
        }

        return arrayList;
    }
}
