/*
 * Shows every image in GridViewImageActivity.imageIds in a ViewPager, starting at the index passed
 * in the "data" bundle, and lets the user save or share the current one. The current index lives
 * in currentPosition, which saveImage and shareImage read to pick the drawable. On API 30 and up
 * saving writes through MediaStore. Below that it needs WRITE_EXTERNAL_STORAGE: it requests the
 * permission with code 1 and records in permissionAction what to redo, and
 * onRequestPermissionsResult reruns that action once granted. Both actions decode the resource
 * into a bitmap and write it as a full-quality JPEG.
 */
package king.crab.goodmorning;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import app.data.ActionBinding;
import app.data.ImageActionListener;
import app.data.ImagePagerAdapter;

public class PagerImageActivity extends AppCompatActivity {

    /**
     * currentPosition indexes GridViewImageActivity.imageIds and must stay within its length;
     * permissionAction picks the step that onRequestPermissionsResult reruns, 1 for sharing and
     * any other value for saving.
     */
    public int currentPosition, unusedCount, permissionAction;
    public ImageView saveButton, shareButton, setWallButton;
    public static ViewPager viewPager;
    public boolean flag = true;
    /**
     * Builds good_morning_MMddyyyyhHHmmss.jpg from the current time: it formats the date and time,
     * splits them on their separators and joins the pieces without them. Two calls within the same
     * second give the same name.
     */
    public static String createFileName() {
        String format = "good_morning_";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dfDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        SimpleDateFormat dfTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String formattedDate = dfDate.format(c.getTime());
        String formattedTime = dfTime.format(c.getTime());
        String[] date_split = formattedDate.split("/");
        String[] time_split = formattedTime.split(":");
        formattedDate = date_split[0] + date_split[1] + date_split[2];
        formattedTime = time_split[0] + time_split[1] + time_split[2];
        format += formattedDate + "h" + formattedTime + ".jpg";
        return format;
    }
    public DisplayMetrics displayMetrics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Needed for the black status and navigation bar colours below to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);
        setContentView(R.layout.activity_page_image);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_page_image);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.title_page_image);
        title.setText("Wishes Images");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();

        saveButton = findViewById(R.id.save);
        shareButton = findViewById(R.id.share2);
        setWallButton = findViewById(R.id.set_wall);

        getSharedPreferences("my_data", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("data");
        // This local value shadows the field until it is copied into the field after the pager is
        // set up.
        int currentPosition = bundle.getInt("img_position");

        ImagePagerAdapter adapter = new ImagePagerAdapter(fragmentManager);
        // The pager covers every entry of the static imageIds array, so the start index must fall
        // inside it.
        adapter.count = GridViewImageActivity.imageIds.length;
        viewPager.setAdapter(adapter);
        // jump straight to the selected image without animation
        viewPager.setCurrentItem(currentPosition, false);
        this.currentPosition = currentPosition;
        ActionBinding pageListener = new ActionBinding(this, 1);
        viewPager.addOnPageChangeListener(pageListener);
        // The four controls use ImageActionListener with this activity, told apart only by the
        // integer 0 to 3.
        toolbar.setNavigationOnClickListener(new ImageActionListener(this,0));
        setWallButton.setOnClickListener(new ImageActionListener(this,1));
        shareButton.setOnClickListener(new ImageActionListener(this,2));
        saveButton.setOnClickListener(new ImageActionListener(this,3));
    }

    public final void saveImage() throws IOException {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // On API 30 and up, MediaStore handles the write into Pictures, so this branch asks for no
        // storage permission.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.R){
            Bitmap bm = BitmapFactory.decodeResource(getResources(), GridViewImageActivity.imageIds[currentPosition]);
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, createFileName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH places the new file under the shared Pictures directory.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // A failed insert leaves imageUri null, and this throws a NullPointerException that is
            // not caught inside this method.
            Objects.requireNonNull(imageUri);
            OutputStream fos = resolver.openOutputStream(imageUri);
            // Quality 100 is the top of the 0 to 100 JPEG quality range.
            bm.compress(Bitmap.CompressFormat.JPEG, 100,  fos);
            Objects.requireNonNull(fos).close();
            Toast.makeText(getApplicationContext(),
                    "Image is saved on Picture folder",
                    Toast.LENGTH_LONG).show();
        }
        else if(ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 0 marks saving as the action to redo once the permission arrives; request code 1
            // must match the case handled in onRequestPermissionsResult.
            permissionAction = 0;
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
        else {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), GridViewImageActivity.imageIds[currentPosition]);
            File sdCard = Environment.getExternalStorageDirectory();
            // Files go to the Pictures folder at the root of external storage.
            File dir = new File(sdCard.getAbsolutePath() + "/Pictures");
            // The result of mkdirs is ignored; if the folder is still missing, opening the stream
            // throws and the catch below shows "Save error!".
            dir.mkdirs();
            String fileName = createFileName();
            File file = new File(dir, fileName);
            try {
                FileOutputStream out = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                Toast.makeText(getApplicationContext(),
                        "Image is saved in \nsdCard/Pictures/" + fileName,
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Save error!",
                        Toast.LENGTH_SHORT).show();
                Log.e("devlog", e.getMessage() + e.getCause());
            }
        }
    }

    public final void shareImage() {
        Bitmap bitmapImage = BitmapFactory.decodeResource(getResources(),
                GridViewImageActivity.imageIds[currentPosition]);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        // Each share inserts a new MediaStore image, so every tap leaves one more stored copy.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Good Morning");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outStream = getContentResolver().openOutputStream(uri);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            (outStream).close();
            // The chooser receives the content Uri of the inserted image as the stream to send,
            // not a file path.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
        catch (Exception e) {
            // Any failure in inserting, writing or starting the chooser ends here with a toast.
            System.err.println(e.toString());
            Toast.makeText(getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1, used by saveImage, is handled; other codes do nothing.
        switch (requestCode) {
            case 1: {
                // An empty result means the request was cancelled and counts as a denial; only the
                // first entry is read because only one permission is asked for.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The action recorded before the request decides what runs now: 1 shares, and
                    // anything else saves again. With the permission granted, a device below API
                    // 30 then takes saveImage's direct-write branch.
                    if(permissionAction == 1) shareImage();
                    else
                        try {
                            saveImage();
                        }
                        catch (IOException e) {
                            Toast.makeText(getApplicationContext(), "Save error!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                } else
                    Toast.makeText(getApplicationContext(), "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
