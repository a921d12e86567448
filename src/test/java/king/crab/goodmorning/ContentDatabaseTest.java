package king.crab.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertEquals(List.of("1 Wishes Images", "2 Morning Love", "3 Morning Friends", "4 Morning Family", "5 Good Night"), titles);

        ArrayList contents = database.getContentsByCategory(5);
        assertEquals(3, contents.size());
        Content first = (Content) contents.get(0);
        assertEquals(10, first.id);
        assertEquals("Sleep well and let the stars keep watch tonight.", first.text);
        assertEquals(0, first.position);
        assertEquals(12, ((Content) contents.get(2)).id);

        assertTrue(database.getFavorites().isEmpty());
        database.close2();
    }
}
