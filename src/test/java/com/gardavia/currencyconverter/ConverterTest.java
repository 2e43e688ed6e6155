/*
 * Exercises the Converter screen end to end under Robolectric. It covers the numpad and its
 * calculator, the currency picker and swap, the stored currency pair, conversion against a local
 * HTTP rate service, the failure and no-network paths, and the hand-off to PocketGuide. Each test
 * starts its own rate service and publishes its address through the rate.service system property.
 * The currency pair is set up by writing the "mypref" preferences before the screen is built,
 * because the screen reads them when it is created.
 */
package com.gardavia.currencyconverter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sun.net.httpserver.HttpServer;

import exchangerate.RateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    private HttpServer rateService;

    @Before
    public void startRateService() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address,
        // so no fixed port is needed.
        rateService = RateService.start(0);
        System.setProperty("rate.service", "http://127.0.0.1:" + rateService.getAddress().getPort());
        // The fetches run inline; their results still reach the screen through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopRateService() {
        rateService.stop(0);
        // Clearing the property keeps one test's server address from reaching the next test.
        System.clearProperty("rate.service");
    }

    private static Converter converter() {
        return Robolectric.setupActivity(Converter.class);
    }

    /**
     * Clicks each view in order, then idles the main looper once so that every posted result, such
     * as a fetched rate, lands before the assertions.
     */
    private static void click(Converter converter, int... ids) {
        for (int id : ids) {
            converter.findViewById(id).performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Converter converter, int id) {
        return ((TextView) converter.findViewById(id)).getText().toString();
    }

    /**
     * This is the preferences file holding the stored currency indexes. Writing it before
     * converter() sets the pair that the screen opens with.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    @Test
    public void numpadTypesOneDecimalPointAndDeletes() {
        Converter converter = converter();
        // The second dot is ignored, so 1, 2, ., ., 5 gives "12.5". One delete then drops the last
        // character, leaving "12.".
        click(converter, R.id.ll1, R.id.ll2, R.id.lldot, R.id.lldot, R.id.ll5);
        assertEquals("12.5", text(converter, R.id.editText_currency));
        click(converter, R.id.lliv);
        assertEquals("12.", text(converter, R.id.editText_currency));

        ((EditText) converter.findViewById(R.id.tv_output)).setText("9.00");
        // Three deletes take "12." to "", and emptying the input also clears the output that was
        // set to "9.00".
        click(converter, R.id.lliv, R.id.lliv, R.id.lliv);
        assertEquals("", text(converter, R.id.editText_currency));
        assertEquals("", text(converter, R.id.tv_output));
        // A dot typed into an empty field gets a leading zero.
        click(converter, R.id.lldot);
        assertEquals("0.", text(converter, R.id.editText_currency));
    }

    @Test
    public void calculatorAppliesTheRaisedOperator() {
        Converter converter = converter();
        // A whole result such as 7 * 6 = 42 shows without a decimal part.
        click(converter, R.id.ll7, R.id.llmul, R.id.ll6, R.id.lleq);
        assertEquals("42", text(converter, R.id.editText_currency));
        click(converter, R.id.lliv, R.id.lliv, R.id.ll1, R.id.lldiv, R.id.ll4, R.id.lleq);
        assertEquals("0.25", text(converter, R.id.editText_currency));
        // An operator typed right after = works on the shown result: 0.25 - 1 = -0.75.
        click(converter, R.id.llsub, R.id.ll1, R.id.lleq);
        assertEquals("-0.75", text(converter, R.id.editText_currency));
        // Five deletes clear the five characters of "-0.75". Then 2 + 3 * 4 is evaluated in typing
        // order, with no precedence, as (2 + 3) * 4 = 20, not 14.
        click(converter, R.id.lliv, R.id.lliv, R.id.lliv, R.id.lliv, R.id.lliv,
                R.id.ll2, R.id.lladd, R.id.ll3, R.id.llmul, R.id.ll4, R.id.lleq);
        assertEquals("20", text(converter, R.id.editText_currency));
    }

    @Test
    public void pickerSearchSetsTheFromSideAndStoresItsIndex() {
        Converter converter = converter();
        click(converter, R.id.spinner_from);
        // The picker is a DialogFragment found by its tag. Start.find reaches its search field,
        // its list and its first shown button through the view tree.
        DialogFragment picker = (DialogFragment) converter.getSupportFragmentManager()
                .findFragmentByTag("SpinnerDialogFragmentSingle");
        // Typing "yen" must leave one row in the list; clicking it and then the button picks JPY.
        Start.find(picker.getView(), EditText.class, null).setText("yen");
        ListView list = Start.find(picker.getView(), ListView.class, null);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Start.find(picker.getView(), Button.class, null).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("JPY", text(converter, R.id.currency1));
        assertEquals("Japanese yen", text(converter, R.id.currency_desc1));
        // The position of the picked currency in the full list is stored (13 for JPY), not its
        // code, and the from_currency field is updated as well.
        assertEquals(13, prefs().getInt("from_currency_index", 0));
        assertEquals("JPY", converter.from_currency);
    }

    @Test
    public void swapExchangesTheSidesAndTheStoredIndexes() {
        // The stored pair is from 13 (JPY) and to 1 (EUR). Swapping exchanges both the shown sides
        // and the stored indexes.
        prefs().edit().putInt("from_currency_index", 13).putInt("to_currency_index", 1).commit();
        Converter converter = converter();
        click(converter, R.id.button_switch);
        assertEquals("EUR", text(converter, R.id.currency1));
        assertEquals("Japanese yen", text(converter, R.id.currency_desc2));
        assertEquals(1, prefs().getInt("from_currency_index", 0));
        assertEquals(13, prefs().getInt("to_currency_index", 0));
    }

    @Test
    public void aNewConverterShowsTheStoredPair() {
        // Indexes 2 and 3 open as GBP and INR, checked both on the shown text and on the
        // from_currency and to_currency fields.
        prefs().edit().putInt("from_currency_index", 2).putInt("to_currency_index", 3).commit();
        Converter converter = converter();
        assertEquals("GBP", text(converter, R.id.currency1));
        assertEquals("Indian rupee", text(converter, R.id.currency_desc2));
        assertEquals("GBP", converter.from_currency);
        assertEquals("INR", converter.to_currency);
    }

    @Test
    public void convertShowsTheRateTimesTheAmount() {
        // Only the to side is stored, at EUR. Converting 12.5 shows 11.50, with two decimals,
        // which fits a rate of 0.92 (12.5 * 0.92 = 11.5), and no toast appears.
        prefs().edit().putInt("to_currency_index", 1).commit();
        Converter converter = converter();
        click(converter, R.id.ll1, R.id.ll2, R.id.lldot, R.id.ll5, R.id.button_convert);
        assertEquals("11.50", text(converter, R.id.tv_output));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void convertWithNoAmountShowsTheEmptyToastAndFetchesNothing() {
        Converter converter = converter();
        // With nothing typed, the empty toast shows and no dialog is ever opened.
        click(converter, R.id.button_convert);
        assertTrue(ShadowToast.showedToast(converter.getString(R.string.empty)));
        assertNull(ShadowDialog.getLatestDialog());

        ShadowToast.reset();
        // 1 / 0 = gives "Infinity" and a typed 5 is appended to it. The amount "Infinity5" is not
        // a number, so it is treated like an empty one.
        click(converter, R.id.ll1, R.id.lldiv, R.id.ll0, R.id.lleq, R.id.ll5, R.id.button_convert);
        assertEquals("Infinity5", text(converter, R.id.editText_currency));
        assertTrue(ShadowToast.showedToast(converter.getString(R.string.empty)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedFetchShowsTheTryLaterToast() {
        // With the to side stored at index 167, converting 1 shows the try-later toast. After the
        // server is stopped, a fetch that cannot connect shows the same toast.
        prefs().edit().putInt("to_currency_index", 167).commit();
        Converter converter = converter();
        click(converter, R.id.ll1, R.id.button_convert);
        assertTrue(ShadowToast.showedToast(converter.getString(R.string.trylater)));

        rateService.stop(0);
        ShadowToast.reset();
        click(converter, R.id.button_convert);
        assertTrue(ShadowToast.showedToast(converter.getString(R.string.trylater)));
    }

    @Test
    public void withNoNetworkConvertShowsTheAlertThatClosesTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen take the no-network path when converting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Converter converter = converter();
        click(converter, R.id.ll1, R.id.button_convert);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Showing the alert does not close the screen; only its positive button finishes it.
        assertFalse(converter.isFinishing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(converter.isFinishing());
    }

    @Test
    public void pocketGuideOpensWithTheUnitRate() {
        // The pair is from EUR (1) to JPY (13). PocketGuide receives both indexes and the rate for
        // one unit as VALUE.
        prefs().edit().putInt("from_currency_index", 1).putInt("to_currency_index", 13).commit();
        Converter converter = converter();
        click(converter, R.id.pocket_guide);
        Intent started = shadowOf(converter).getNextStartedActivity();
        assertEquals(PocketGuide.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("FINDEX", -1));
        assertEquals(13, started.getIntExtra("TINDEX", -1));
        // The expected unit rate is 150 / 0.92, about 163.04.
        double rate = 150.0 / 0.92;
        assertEquals(rate, started.getDoubleExtra("VALUE", 0), 1e-9);

        PocketGuide guide = Robolectric.buildActivity(PocketGuide.class, started).setup().get();
        assertEquals("EUR", guide.currency1.getText().toString());
        assertEquals("JPY", guide.currency2.getText().toString());
        // PocketGuide shows the unit rate and its multiples with two decimals, for example 163.04
        // for 1 and 16304347.83 for 100000.
        assertEquals(String.format("%.2f", rate), guide.tv1.getText().toString());
        assertEquals(String.format("%.2f", rate * 100000), guide.tv100000.getText().toString());
    }

    @Test
    public void showAlertDialogShowsTheNoInternetAlert() {
        Converter converter = converter();
        // Calls the alert helper directly, with no network check. The dialog shown is a framework
        // AlertDialog, so its shadow can read the title.
        converter.showAlertDialog(converter);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(converter.getString(R.string.no_int_con), shadowOf((android.app.AlertDialog) alert).getTitle());
    }
}
