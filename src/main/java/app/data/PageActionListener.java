/*
 * Handles a button tap on a PageContentActivity by a fixed action code. Code 0 shares the current
 * page's trimmed text through a chooser, 1 jumps to a random other page, and 2 copies the text to
 * the clipboard. Any other code shows the activity's interstitialAd when it is present and
 * otherwise finishes.
 */
package app.data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Random;

import king.crab.goodmorning.PageContentActivity;

public final class PageActionListener implements View.OnClickListener{

    public final int action;
    public final PageContentActivity activity;

    public PageActionListener(PageContentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.currentPosition = PageContentActivity.viewPager.getCurrentItem();
                // The text is looked up by the pager's current item, so contents must hold an
                // entry at that index.
                activity.label = activity.contents.get(activity.currentPosition).text.trim();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.label);
                activity.startActivity(Intent.createChooser(sendIntent, "Share Via"));
                break;
            case 1:
                Random rnd = new Random();
                int newCurrent;
                activity.currentPosition = PageContentActivity.viewPager.getCurrentItem();
                // Draws again while the pick equals the current page: with contentCount 3 and
                // current 1, a draw of 1 repeats and a draw of 0 or 2 ends the loop. With
                // contentCount 1 the loop stops after a single draw of 0, and contentCount must be
                // positive, since nextInt rejects 0.
                do {
                    newCurrent = rnd.nextInt(activity.contentCount);
                } while(newCurrent == activity.currentPosition && activity.contentCount > 1);
                PageContentActivity.viewPager.setCurrentItem(newCurrent, false);
                break;
            case 2:
                activity.currentPosition = PageContentActivity.viewPager.getCurrentItem();
                activity.label = activity.contents.get(activity.currentPosition).text.trim();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", activity.label);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity.getApplicationContext(), "Copied To Clipboard", Toast.LENGTH_SHORT).show();
                break;
            default:
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
