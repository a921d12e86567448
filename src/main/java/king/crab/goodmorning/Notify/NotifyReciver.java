/*
 * Posts one notification showing a randomly chosen wish when the broadcast arrives. It reads the
 * category list from ContentDatabase and picks a category. It then reopens the database to read
 * that category's wishes, picks one, and builds a notification whose tap opens MainActivity. Any
 * exception along the way is only logged, so a failure just means no notification appears.
 */
package king.crab.goodmorning.Notify;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Random;

import king.crab.goodmorning.MainActivity;
import king.crab.goodmorning.R;

import app.data.Category;
import app.data.Content;
import app.data.ContentDatabase;

public class NotifyReciver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("devlog", "onReceive");
        try {
            // Without a context there is nothing to read or post, so the broadcast is dropped.
            if (context == null) return;
            ContentDatabase database = new ContentDatabase(context);
            ArrayList categories = database.getCategories();
            database.close();

            // lấy ngẫu nhiên category
            Category category = (Category) categories.get(new Random().nextInt(categories.size() - 1) + 1);
            // The earlier instance was closed after the first query, so a new one is opened for
            // the second query and closed right after it.
            database = new ContentDatabase(context);

            // get danh sách lời chúc theo category
            int categoryId = category.id;
            String categoryName = category.title;
            try {
                ArrayList contents = database.getContentsByCategory(categoryId);
                database.close();
                // lấy random lời chúc
                int position = new Random().nextInt(contents.size());
                // The prefix is the 1-based place in the list: position 0 gives "#1 " before the
                // wish text.
                String text = "#" + (position + 1)  + " " + ((Content) contents.get(position)).text;
                Log.d("devlog", "category.getName() = " + categoryName + "des = " + text);
                intent = new Intent(context, MainActivity.class);
                // These flags make the tap start MainActivity in a new task, with any existing
                // task cleared first.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(context,
                                0,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
                NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context, "kingcrab_morning");
                notiBuilder.setSmallIcon(R.drawable.baseline_wb_sunny_24);
                notiBuilder.setLargeIcon(bitmap);
                notiBuilder.setContentTitle(categoryName);
                notiBuilder.setContentText(text);
                notiBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                notiBuilder.setContentIntent(pendingIntent);
                notiBuilder.setAutoCancel(true);

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // Without the notification permission the method returns after building
                // everything, so nothing is shown and nothing is logged.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The fixed id 1 means each new notification replaces the previous one instead of
                // stacking.
                notificationManager.notify(1, notiBuilder.build());
            } catch (Exception e) {
                Log.e("devlog", e.toString());
            }
        }
        catch (Exception e) {
           Log.e("devlog", e.toString());
        }
    }
}
