/*
 * Opened activities live on a stack of controllers, and the top one is the screen shown. Each
 * command acts on the dialog in front if one shows, and otherwise on that screen. After every
 * command the main looper is idled, started activities are pushed, finished ones are popped and
 * destroyed, and the screen is printed as the text of its shown views plus any new toast. The
 * tests also use find to walk a view tree.
 */
package com.gardavia.currencyconverter;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import exchangerate.RateService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, with Robolectric as the host: starts the rate-service stand-in, builds the
 * launcher activity from the manifest and prints what its screen shows, then takes one command a
 * line from the input (see README), carries it out and prints the screen again. Run by ./start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The bottom entry is the launcher. follow never pops the last entry, so after the first open,
     * top() always has a screen to peek at.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Set as a side effect of front(). Both command and print call front() first and then read
     * this field.
     */
    private Dialog dialog;
    /**
     * Text of the toast printed last, so that the same toast is not printed again on the next
     * screen.
     */
    private CharSequence toast;

    public static void main(String[] args) {
        // Running the class through JUnitCore is what gives run() the Robolectric environment.
        // Failures go to standard error, and the exit code is 0 only on success.
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        HttpServer rates = RateService.start(0);
        System.setProperty("rate.service", "http://127.0.0.1:" + rates.getAddress().getPort());
        // Background tasks run on the calling thread, so a command's fetch completes within that
        // command and only its posted results wait for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until the end of input or the first blank line, trimming each command and echoing
        // it after "> ".
        for (String line = in.readLine(); line != null && !line.trim().isEmpty(); line = in.readLine()) {
            System.out.println("> " + line.trim());
            command(line.trim());
            // Idling before follow lets posted results and started activities settle, so the
            // printed screen shows the command's outcome.
            shadowOf(getMainLooper()).idle();
            follow();
            print();
        }
        rates.stop(0);
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, and asSubclass throws if it is
        // not an Activity. setup() takes the new screen through to resumed and visible before it
        // is pushed.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(screen, intent).setup());
    }

    private Activity top() {
        return screens.peek().get();
    }

    /** The dialog in front, if one shows, else the top screen's window. */
    private View front() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed can still be the latest one, so only a dialog that is
        // showing counts.
        dialog = latest != null && latest.isShowing() ? latest : null;
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void command(String line) {
        View front = front();
        // back cancels a showing dialog, which runs its cancel listener, instead of pressing back
        // on the screen beneath it.
        if (line.equals("back")) {
            if (dialog != null) {
                dialog.cancel();
            } else {
                top().onBackPressed();
            }
        } else if (line.startsWith("type ")) {
            EditText field = find(front, EditText.class, null);
            if (field != null) {
                // Everything after "type " is set as the text, spaces included, of the first shown
                // EditText. With no EditText shown, the command does nothing.
                field.setText(line.substring(5));
            }
        } else {
            // Other commands name a view by its visible text or by its resource id. getIdentifier
            // returns 0 for a name that is not an id.
            int id = app.getResources().getIdentifier(line, "id", app.getPackageName());
            // Text wins over id. A command matching no text, such as "button_convert", is looked
            // up by id in the front view.
            View view = find(front, TextView.class, line);
            view = view == null && id != 0 ? front.findViewById(id) : view;
            if (view != null) {
                click(view);
            } else if (id != 0) {
                // An id with no view behind it, such as a toolbar menu item, is clicked as a menu
                // item of the top screen.
                shadowOf(top()).clickMenuItem(id);
            } else {
                System.out.println("(nothing here is called " + line + ")");
            }
        }
    }

    /** Clicks the view, or the nearest parent that takes clicks, or the list row that holds it. */
    private static void click(View view) {
        // Walks from the view up through its parents until one can take the click. A view with no
        // clickable parent and no list row above it is not clicked.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A list row without its own click listener is clicked through its AdapterView, so the
            // list's item-click listener runs with the row's position and id.
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    /** Opens the screens that were started and closes the finished ones. */
    private void follow() throws ClassNotFoundException {
        // Started intents are drained from the application's shadow until none is left. An intent
        // with no component, such as a view intent for a web page, is only reported, not opened.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() == null) {
                System.out.println("(opens " + next.getDataString() + ")");
            } else {
                open(next);
            }
        }
        // Only finished screens on top of the stack are popped and destroyed. The last one is kept
        // so that top() still has a screen to test.
        while (screens.size() > 1 && top().isFinishing()) {
            screens.pop().destroy();
        }
        // When the last screen finishes, the program ends with exit code 0.
        if (top().isFinishing()) {
            System.out.println("(the app is closed)");
            System.exit(0);
        }
    }

    /** The first shown view of the type, with that text if one is given. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // isShown is false when the view or any parent is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // The search is depth first in child order, so the first match is the earliest in the
        // tree. A given text must equal the TextView's text exactly.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void print() {
        View front = front();
        System.out.println("[" + top().getClass().getSimpleName() + (dialog != null ? ", dialog]" : "]"));
        print(front, "  ");
        CharSequence latest = ShadowToast.getTextOfLatestToast();
        // A toast is printed only when its text differs from the one printed last. So the same
        // text shown twice in a row is printed once.
        if (latest != null && !latest.equals(toast)) {
            System.out.println("  toast: " + latest);
        }
        toast = latest;
    }

    private void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Views with an id are labelled by the id's resource entry name, as in "currency1:
            // USD", and views with no id print bare text. Children keep the same indent, so the
            // output is flat.
            String id = view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) + ": " : "";
            System.out.println(indent + id + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
