/*
 * Output goes to standard out and to a file under target, so a run can be looked at after the
 * build; the only assertion is that the list shows at least one row.
 */
package king.crab.goodmorning;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: mvn test -Dtest=AppStart. It starts the launcher activity from the manifest's
 * launcher intent, prints the categories the main list shows and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        // Called before the launch, so the process lifecycle follows this start as it would on a
        // device.
        startProcessLifecycle();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The class comes from the manifest's launcher entry; asSubclass fails the test if that
        // activity is not a MainActivity.
        MainActivity activity = (MainActivity) launch(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(MainActivity.class), launcher);

        RecyclerView list = activity.findViewById(R.id.main_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("category: " + ((TextView) list.getChildAt(i)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view already has its size because launch ran layout; NATIVE graphics mode
        // makes draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File picture = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + picture.getAbsolutePath());
        // Checked last so the picture is written even when the list is empty.
        assertTrue(list.getChildCount() > 0);
    }
}
