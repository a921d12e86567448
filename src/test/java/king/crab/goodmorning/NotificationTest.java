/*
 * Checks the daily morning notification. The first launch of MainActivity must schedule one
 * repeating alarm aimed at NotifyReciver and create the "kingcrab_morning" channel, and a later
 * launch must not make either of them again. NotifyReciver must post a notification only when
 * POST_NOTIFICATIONS is granted. The title must be a wish category's and the text one of that
 * category's wishes, read from the same ContentDatabase.
 */
package king.crab.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.data.Category;
import app.data.Content;
import app.data.ContentDatabase;
import king.crab.goodmorning.Notify.NotifyReciver;

public class NotificationTest extends AppTestBase {

    @Test
    public void firstStartSchedulesTheDailyAlarmAndChannelOnce() {
        launch(MainActivity.class, new Intent(app(), MainActivity.class));

        AlarmManager alarmManager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // Exactly one alarm after the first launch, so the set-up must not schedule twice.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, a repeat of once a day.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        // Read through Calendar in the default time zone, the trigger must fall at 7:00 sharp.
        assertEquals(7, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, trigger.get(Calendar.MINUTE));
        assertEquals(NotifyReciver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("kingcrab_morning"));

        // Both the alarm and the channel are removed before the second launch. Neither comes back,
        // which shows the set-up runs on first start only, not whenever they are missing.
        alarmManager.cancel(alarm.operation);
        notifications.deleteNotificationChannel("kingcrab_morning");
        launch(MainActivity.class, new Intent(app(), MainActivity.class));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(null, notifications.getNotificationChannel("kingcrab_morning"));
    }

    @Test
    public void receiverPostsARandomWishOnlyWithThePermission() {
        ShadowNotificationManager posted = shadowOf(app().getSystemService(NotificationManager.class));
        // With the permission denied, onReceive must post nothing at all.
        shadowOf(app()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new NotifyReciver().onReceive(app(), new Intent());
        assertTrue(posted.getAllNotifications().isEmpty());

        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new NotifyReciver().onReceive(app(), new Intent());
        assertEquals(1, posted.getAllNotifications().size());
        Notification notification = posted.getAllNotifications().get(0);
        assertEquals("kingcrab_morning", notification.getChannelId());
        String title = notification.extras.getString(Notification.EXTRA_TITLE);
        String text = notification.extras.getString(Notification.EXTRA_TEXT);

        ContentDatabase database = new ContentDatabase(app());
        ArrayList categories = database.getCategories();
        Category picked = null;
        // Starts from 1 so that row 0 can never match, and the last matching category wins.
        for (int i = 1; i < categories.size(); i++) {
            if (((Category) categories.get(i)).title.equals(title)) {
                picked = (Category) categories.get(i);
            }
        }
        assertNotNull("the title is a wish category's, never the first row's", picked);
        List<String> wishes = new ArrayList<>();
        ArrayList contents = database.getContentsByCategory(picked.id);
        for (int i = 0; i < contents.size(); i++) {
            // The expected text is "#n " followed by the wish, with n counted from 1, so the third
            // wish of a category gives "#3 " and its text.
            wishes.add("#" + (i + 1) + " " + ((Content) contents.get(i)).text);
        }
        database.close();
        // The text is passed as the message, so a failure shows the text actually posted.
        assertTrue(text, wishes.contains(text));
        assertEquals(R.drawable.baseline_wb_sunny_24, notification.getSmallIcon().getResId());
        // Auto-cancel must be set, so a tap on the notification removes it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
