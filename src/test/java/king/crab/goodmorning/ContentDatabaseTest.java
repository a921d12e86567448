/*
 * Checks ContentDatabase against the bundled database: what the copy holds and in what order,
 * recovery after a copy that fails while reading assets, and that each query closes the cursor it
 * opens.
 */
package king.crab.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.data.Category;
import app.data.Content;
import app.data.ContentDatabase;

public class ContentDatabaseTest extends AppTestBase {

    @Test
    public void bundledDatabaseIsCopiedAndRead() {
        ContentDatabase database = new ContentDatabase(app());

        List<String> titles = new ArrayList<>();
        for (Object category : database.getCategories()) {
            titles.add(((Category) category).id + " " + ((Category) category).title);
        }
        // Titles are joined with their ids, so the list also pins the id order 1 to 5.
        assertEquals(List.of("1 Wishes Images", "2 Morning Love", "3 Morning Friends", "4 Morning Family", "5 Good Night"), titles);

        // Category 5 holds rows 10 to 12; only the first and last are read, and the middle one
        // only counts toward the size.
        ArrayList contents = database.getContentsByCategory(5);
        assertEquals(3, contents.size());
        Content first = (Content) contents.get(0);
        assertEquals(10, first.id);
        assertEquals("Sleep well and let the stars keep watch tonight.", first.text);
        assertEquals(0, first.favorite);
        assertEquals(12, ((Content) contents.get(2)).id);

        assertTrue(database.getFavorites().isEmpty());
        database.close();
    }

    @Test
    public void aFailedCopyFailsTheStartAndTheNextStartCopiesAgain() {
        // Every call to getAssets throws, which the constructor reports as a RuntimeException.
        Context noAssets = new ContextWrapper(app()) {
            @Override
            public AssetManager getAssets() {
                throw new IllegalStateException("assets unreadable");
            }
        };
        assertThrows(RuntimeException.class, () -> new ContentDatabase(noAssets));

        // A normal context afterwards still copies and reads, so the failed attempt left nothing
        // that the next start takes for a finished copy.
        ContentDatabase database = new ContentDatabase(app());
        assertEquals(5, database.getCategories().size());
        database.close();
    }

    @Test
    public void everyQueryClosesItsCursor() {
        ContentDatabase database = new ContentDatabase(app());
        // The path is read before close, and the original connection is closed so only the
        // recording one stays open.
        String path = database.database.getPath();
        database.close();
        List<Cursor> cursors = new ArrayList<>();
        // The factory builds the usual SQLiteCursor but keeps a reference, so closed state can be
        // checked after the methods return.
        database.database = SQLiteDatabase.openDatabase(path, (db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }, SQLiteDatabase.OPEN_READWRITE);

        database.getCategories();
        database.getContentsByCategory(5);
        database.getFavorites();
        database.database.close();

        // Three queries must open exactly three cursors; a fourth would mean some method queries
        // twice.
        assertEquals(3, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
