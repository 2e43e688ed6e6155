/*
 * Drives the bank-note search screen through its toolbar SearchView. It checks the filtered list,
 * the red highlight of each match, the not-found snackbar and the hand-off to BankNote, and a last
 * test runs the PocketGuide menus. Robolectric builds each screen, and every query is followed by
 * idling the main looper so that the filter's results are on screen before the list is read.
 */
package com.gardavia.currencyconverter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankNoteSearchTest {

    /**
     * Sets the query without submitting it, so only the SearchView's text-change path runs. It
     * then idles the main looper so that the filtered rows are posted before the RecyclerView is
     * returned.
     */
    private static RecyclerView search(BankNoteSearch screen, String query) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery(query, false);
        shadowOf(getMainLooper()).idle();
        return screen.findViewById(R.id.recyclerview);
    }

    @Test
    public void searchListsTheMatchingRowsWithTheMatchInRed() {
        BankNoteSearch screen = Robolectric.setupActivity(BankNoteSearch.class);
        RecyclerView list = search(screen, "Dollar");
        RecyclerView.Adapter adapter = list.getAdapter();
        // The full list has 107 rows (see LauncherTest), so a count strictly between 5 and 107
        // shows that "Dollar" narrowed the list without emptying it.
        assertTrue(adapter.getItemCount() > 5 && adapter.getItemCount() < 107);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds every row into a fresh holder of view type 0 instead of reading laid-out
            // children, so rows beyond the visible area are checked too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            CharSequence heading = ((TextView) row.itemView.findViewById(R.id.textView)).getText();
            // The span must cover the first case-insensitive match. For a text such as "United
            // States dollar" the match starts at 14, and the span must end 6 characters later, at
            // 20.
            int start = heading.toString().toLowerCase().indexOf("dollar");
            ForegroundColorSpan[] spans = ((Spanned) heading).getSpans(0, heading.length(), ForegroundColorSpan.class);
            assertEquals(Color.RED, spans[0].getForegroundColor());
            assertEquals(start, ((Spanned) heading).getSpanStart(spans[0]));
            assertEquals(start + 6, ((Spanned) heading).getSpanEnd(spans[0]));
        }

        // Lowercase "jpy" still leaves exactly one row, so matching ignores case.
        assertEquals(1, search(screen, "jpy").getAdapter().getItemCount());
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheSnackbar() {
        BankNoteSearch screen = Robolectric.setupActivity(BankNoteSearch.class);
        // "qqqzz" matches nothing. The empty list comes with the snackbar, whose text view is
        // found through the Material library's id.
        assertEquals(0, search(screen, "qqqzz").getAdapter().getItemCount());
        TextView snackbar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.notfound), snackbar.getText().toString());
    }

    @Test
    public void aTapOnARowOpensBankNoteWithItsHeading() {
        BankNoteSearch screen = Robolectric.setupActivity(BankNoteSearch.class);
        RecyclerView list = search(screen, "yen");
        list.getChildAt(0).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(BankNote.class.getName(), started.getComponent().getClassName());
        // The extra named CODE carries the row's heading, the currency name, not a currency code.
        assertEquals(screen.getString(R.string.japanese_yen), started.getStringExtra("CODE"));
        // Building BankNote from the very intent that was started checks both the sending and the
        // reading end of the CODE extra.
        BankNote note = Robolectric.buildActivity(BankNote.class, started).setup().get();
        assertEquals(screen.getString(R.string.japanese_yen),
                ((TextView) note.findViewById(R.id.heading)).getText().toString());
    }

    @Test
    public void menusOpenTheStorePageAndAboutAndGoBack() {
        PocketGuide screen = Robolectric.setupActivity(PocketGuide.class);
        shadowOf(screen).clickMenuItem(R.id.action_important);
        MaterialDialog rating = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The rating dialog's positive button sends a view intent for the app's store page.
        // Nothing is resolved; the test only reads the recorded intent.
        rating.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.gardavia.currencyconverter",
                store.getDataString());

        shadowOf(screen).clickMenuItem(R.id.action_about);
        MaterialDialog about = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(screen.getString(R.string.about_desc), about.getContentView().getText().toString());

        // The home item ends the screen, which shows as isFinishing.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
