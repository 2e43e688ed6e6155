/*
 * Shows a quick-reference table that applies one conversion value to a fixed set of amounts from 1
 * to 100000. The caller passes two positions and a value as intent extras. The positions pick a
 * flag image and a code from two parallel arrays. The value is multiplied by each amount and
 * written with two decimals into its own row. Everything is computed once in onCreate, so the
 * table stays fixed while the screen is shown. The action bar adds an up button that goes back,
 * plus menu entries that open a rating dialog linking to the store page and an about dialog.
 */
package com.gardavia.currencyconverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PocketGuide extends AppCompatActivity {

    /**
     * Converted value of one unit of the source currency, since the amount-1 row shows it
     * unchanged; every other row is this times its amount. Stays 0.0 when the intent carries no
     * extras.
     */
    double exResult;
    /**
     * Positions into both strings and arr_images, read from the FINDEX and TINDEX extras; left at
     * the default 0 they pick the first entry of each array.
     */
    int from_index, to_index;
    ImageView image1, image2;
    TextView currency1, currency2, tv1, tv2, tv5, tv10, tv20, tv50;
    TextView tv100, tv200, tv500, tv1000, tv2000, tv5000, tv10000;
    TextView tv20000, tv50000, tv100000;
    /**
     * Each tempN holds exResult times N, the number formatted into the matching tvN.
     */
    double temp1, temp2, temp5, temp10, temp20, temp50, temp100, temp200;
    double temp500, temp1000, temp2000, temp5000, temp10000, temp20000;
    double temp50000, temp100000;
    private static final String APP_NAME = "com.gardavia.currencyconverter";

    /**
     * Currency codes in the same order as arr_images: index i of each array describes the same
     * currency. An entry added to or removed from one array must be matched at the same position
     * in the other, or flags and codes will disagree.
     */
    String[] strings = {"USD", "EUR", "GBP", "INR", "AUD", "CAD", "AED", "MYR", "CHF",
            "CNY", "THB", "SAR", "NZD", "JPY", "SGD", "PHP", "TRY", "HKD",
            "IDR", "ZAR", "MXN", "SEK", "BRL", "HUF", "PKR", "QAR", "OMR",
            "KWD", "DKK", "NOK", "RUB", "EGP", "KRW", "PLN", "COP", "CZK",
            "ILS", "IQD", "NGN", "MAD", "ARS", "LKR", "TWD", "BDT",
            "BHD", "VND", "CLP", "KES", "TND", "XOF", "JOD", "GHS",
            "HRK", "BGN", "RON", "PEN", "DZD", "NPR", "XAF", "ISK",
            "UAH", "FJD", "DOP", "XPF", "MUR", "AZN", "BAM", "XAU",
            "IRR", "RSD", "LTL", "BND", "ETB", "CRC", "VEF", "AFN",
            "TZS", "UGX", "JMD", "GEL", "ZWD", "BWP", "CUC", "ZMW",
            "MMK", "GTQ", "XCD", "LYD", "MKD", "TTD", "MZN", "ALL",
            "BOB", "KZT", "BBD", "AOA", "KHR", "XAG", "AMD", "UYU",
            "MOP", "NAD", "LBP", "LAK", "BYR", "MGA", "SYP", "VUV",
            "PGK", "MNT", "SDG", "ANG", "MWK", "GMD", "CUP", "RWF",
            "MVR", "BTN", "SCR", "HNL", "KPW", "PYG", "DJF", "XBT",
            "YER", "CDF", "WST", "GYD", "AWG", "MDL", "BZD", "HTG",
            "KGS", "NIO", "CVE", "KYD", "GNF", "BSD", "BIF", "SLL",
            "MRO", "TOP", "BMD", "SBD", "UZS", "SOS", "PAB", "SRD",
            "XDR", "SZL", "ERN", "LRD", "TJS", "TMT", "GIP", "LSL",
            "KMF", "SVC", "GGP", "XPT", "STD", "IMP", "FKP", "XPD",
            "JEP", "SHP", "SPL", "TVD"};

    /**
     * Flag drawables parallel to strings, looked up with the same from_index and to_index.
     */
    int arr_images[] = {R.drawable.usd, R.drawable.eur, R.drawable.gbp, R.drawable.inr, R.drawable.aud, R.drawable.cad,
            R.drawable.aed, R.drawable.myr, R.drawable.chf, R.drawable.cny, R.drawable.thb, R.drawable.sar,
            R.drawable.nzd, R.drawable.jpy, R.drawable.sgd, R.drawable.php, R.drawable.tri, R.drawable.hkd,
            R.drawable.idr, R.drawable.zar, R.drawable.mxn, R.drawable.sek, R.drawable.brl, R.drawable.huf,
            R.drawable.pkr, R.drawable.qar, R.drawable.omr, R.drawable.kwd, R.drawable.dkk, R.drawable.nok,
            R.drawable.rub, R.drawable.egp, R.drawable.krw, R.drawable.pln, R.drawable.cop, R.drawable.czk,
            R.drawable.ils, R.drawable.iqd, R.drawable.ngn, R.drawable.mad, R.drawable.ars, R.drawable.lkr,
            R.drawable.twd, R.drawable.bdt, R.drawable.bhd, R.drawable.vnd, R.drawable.clp, R.drawable.kes,
            R.drawable.tnd, R.drawable.xof, R.drawable.jod, R.drawable.ghs, R.drawable.hrk, R.drawable.bgn,
            R.drawable.ron, R.drawable.pen, R.drawable.dzd, R.drawable.npr, R.drawable.xaf, R.drawable.isk,
            R.drawable.uah, R.drawable.fjd, R.drawable.dop, R.drawable.xpf, R.drawable.mur, R.drawable.azn,
            R.drawable.bam, R.drawable.xau, R.drawable.irr, R.drawable.rsd, R.drawable.ltl, R.drawable.bnd,
            R.drawable.etb, R.drawable.crc, R.drawable.vef, R.drawable.afn, R.drawable.tzs, R.drawable.ugx,
            R.drawable.jmd, R.drawable.gel, R.drawable.zwd, R.drawable.bwp, R.drawable.cuc, R.drawable.zmw,
            R.drawable.mmk, R.drawable.gtq, R.drawable.xcd, R.drawable.lyd, R.drawable.mkd, R.drawable.ttd,
            R.drawable.mzn, R.drawable.all, R.drawable.bob, R.drawable.kzt, R.drawable.bbd, R.drawable.aoa,
            R.drawable.khr, R.drawable.xag, R.drawable.amd, R.drawable.uyu, R.drawable.mop, R.drawable.nad,
            R.drawable.lbp, R.drawable.lak, R.drawable.byr, R.drawable.mga, R.drawable.syp, R.drawable.vuv,
            R.drawable.pgk, R.drawable.mnt, R.drawable.sdg, R.drawable.ang, R.drawable.mwk, R.drawable.gmd,
            R.drawable.cup, R.drawable.rwf, R.drawable.mvr, R.drawable.btn, R.drawable.scr, R.drawable.hnl,
            R.drawable.kpw, R.drawable.pyg, R.drawable.djf, R.drawable.xbt, R.drawable.yer, R.drawable.cdf,
            R.drawable.wst, R.drawable.gyd, R.drawable.awg, R.drawable.mdl, R.drawable.bzd, R.drawable.htg,
            R.drawable.kgs, R.drawable.nio, R.drawable.cve, R.drawable.kyd, R.drawable.gnf, R.drawable.bsd,
            R.drawable.bif, R.drawable.sll, R.drawable.mro, R.drawable.top, R.drawable.bmd, R.drawable.sbd,
            R.drawable.uzs, R.drawable.sos, R.drawable.pab, R.drawable.srd, R.drawable.xdr, R.drawable.szl,
            R.drawable.ern, R.drawable.lrd, R.drawable.tjs, R.drawable.tmt, R.drawable.gip, R.drawable.lsl,
            R.drawable.kmf, R.drawable.svc, R.drawable.ggp, R.drawable.xpt, R.drawable.std, R.drawable.imp,
            R.drawable.fkp, R.drawable.xpd, R.drawable.jep, R.drawable.shp, R.drawable.spl, R.drawable.tvd};

    /**
     * Builds the whole screen in one pass: set up the toolbar, relax StrictMode, request an ad,
     * read the extras, then fill the two headers and every amount row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pocket_guide);

        //Get the toolbar view inside the activity layout
        Toolbar toolbar = findViewById(R.id.toolbar);
        //Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        //Displaying the navigation button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Lets the main thread run any operation without StrictMode penalties; this replaces the
        // thread policy that was in effect before.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Starts loading the banner ad in the layout; the rest of onCreate does not wait for it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // With no extras the indices stay 0 and exResult stays 0.0, so both headers show the first
        // currency and every row reads 0.00. A single missing key is also read as 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from_index = extras.getInt("FINDEX");
            to_index = extras.getInt("TINDEX");
            exResult = extras.getDouble("VALUE");
        }

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        // An index outside the array bounds throws ArrayIndexOutOfBoundsException here, before any
        // row is filled.
        image1.setImageResource(arr_images[from_index]);
        image2.setImageResource(arr_images[to_index]);

        currency1 = findViewById(R.id.currency1);
        currency2 = findViewById(R.id.currency2);
        currency1.setText(strings[from_index]);
        currency2.setText(strings[to_index]);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv5 = findViewById(R.id.tv5);
        tv10 = findViewById(R.id.tv10);
        tv20 = findViewById(R.id.tv20);
        tv50 = findViewById(R.id.tv50);
        tv100 = findViewById(R.id.tv100);
        tv200 = findViewById(R.id.tv200);
        tv500 = findViewById(R.id.tv500);
        tv1000 = findViewById(R.id.tv1000);
        tv2000 = findViewById(R.id.tv2000);
        tv5000 = findViewById(R.id.tv5000);
        tv10000 = findViewById(R.id.tv10000);
        tv20000 = findViewById(R.id.tv20000);
        tv50000 = findViewById(R.id.tv50000);
        tv100000 = findViewById(R.id.tv100000);

        // Each row multiplies exResult by a fixed amount and formats it with %.2f, rounding to two
        // decimals in the default locale. For example, with exResult 0.85 the tv1 row reads 0.85,
        // tv100 reads 85.00 and tv100000 reads 85000.00. In a locale that uses a comma separator,
        // tv100 reads 85,00.
        temp1 = exResult * 1;
        tv1.setText(String.format("%.2f",temp1));

        temp2 = exResult * 2;
        tv2.setText(String.format("%.2f",temp2));

        temp5 = exResult * 5;
        tv5.setText(String.format("%.2f",temp5));

        temp10 = exResult * 10;
        tv10.setText(String.format("%.2f",temp10));

        temp20 = exResult * 20;
        tv20.setText(String.format("%.2f",temp20));

        temp50 = exResult * 50;
        tv50.setText(String.format("%.2f",temp50));

        temp100 = exResult * 100;
        tv100.setText(String.format("%.2f",temp100));

        temp200 = exResult * 200;
        tv200.setText(String.format("%.2f",temp200));

        temp500 = exResult * 500;
        tv500.setText(String.format("%.2f",temp500));

        temp1000 = exResult * 1000;
        tv1000.setText(String.format("%.2f",temp1000));

        temp2000 = exResult * 2000;
        tv2000.setText(String.format("%.2f",temp2000));

        temp5000 = exResult * 5000;
        tv5000.setText(String.format("%.2f",temp5000));

        temp10000 = exResult * 10000;
        tv10000.setText(String.format("%.2f",temp10000));

        temp20000 = exResult * 20000;
        tv20000.setText(String.format("%.2f",temp20000));

        temp50000 = exResult * 50000;
        tv50000.setText(String.format("%.2f",temp50000));

        temp100000 = exResult * 100000;
        tv100000.setText(String.format("%.2f",temp100000));
    }

    /**
     * Returning true makes the inflated menu visible in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflating the action bar menu
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return true;
    }

    /**
     * Handles the up button and the two menu entries itself and returns true for each; any other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The up arrow behaves like the system back button.
                this.onBackPressed();
                return true;


            case R.id.action_important:

                // Rating dialog: only the positive button has a callback, which opens the store
                // page; the negative button has none of its own.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.back_text)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // ACTION_VIEW with an https link lets the system choose an
                                // installed app to show the page.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The store page is built from APP_NAME, this app's package.
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?" +
                                        "id=" + APP_NAME));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .show();
                return true;

            case R.id.action_about:
                // About dialog with a single positive button and no callback; all its text comes
                // from string resources.
                new MaterialDialog.Builder(this)
                        .title(R.string.about)
                        .content(R.string.about_desc)
                        .positiveText(R.string.ok)
                        .show();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }
}
