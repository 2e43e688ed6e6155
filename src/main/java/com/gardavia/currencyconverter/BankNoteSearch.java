/*
 * Shows a scrollable, searchable list of currency entries, each built from a flag drawable and
 * four string resources, and opens another screen for the entry tapped. onCreate fills the full
 * list once. The toolbar SearchView then calls onQueryTextChange on every edit, which runs filter
 * over that full list, stores the lowercased query in searchString and installs a fresh adapter
 * holding the matches. The adapter's bind step reads searchString to color the first match red in
 * three text fields, so filter must update it before rows are redrawn. Menu items add up
 * navigation and two dialogs, one of which opens the app's store page.
 */
package com.gardavia.currencyconverter;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own query listener: onCreateOptionsMenu registers this instance with the SearchView,
 * so text edits arrive at onQueryTextChange and submits at onQueryTextSubmit.
 */
public class BankNoteSearch extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Appended as the id query parameter of the store details URL built for the rating dialog in
     * onOptionsItemSelected.
     */
    private static final String APP_NAME = "com.gardavia.currencyconverter";
    /**
     * Set once in onCreate; filter swaps its adapter and layout manager on each query but keeps
     * this view and its item decoration.
     */
    RecyclerView recyclerView;
    /**
     * Replaced with a new adapter by every filter call, so after a query it holds only the
     * matches, while list keeps all entries.
     */
    RecyclerviewAdapter myRecAdapter;
    /**
     * Full, unfiltered entries built in onCreate; filter always searches this list rather than the
     * previous result, so deleting characters from the query widens the results again.
     */
    List<DataObject> list;
    /**
     * Lowercased current query, shared with the adapter's bind step for highlighting; it starts
     * empty, and an empty string is contained in every field at position 0.
     */
    String searchString = "";

    /**
     * Builds the screen: toolbar with up button, relaxed thread policy, banner ad, the full entry
     * list and the RecyclerView showing it; the search field is wired later in
     * onCreateOptionsMenu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);

        // The toolbar becomes the action bar, so the menu inflated in onCreateOptionsMenu and the
        // home arrow appear in it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, hence the check; with home-as-up enabled, tapping
        // the arrow reports android.R.id.home, which onOptionsItemSelected handles.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A thread policy applies to the calling thread, here the main thread, and stays in force
        // after this screen; permitAll turns off all of its detections, such as disk or network
        // access.
        StrictMode.ThreadPolicy policy =
                new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Requires an adView in the search_view layout; the request is built with no extra
        // targeting options.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Each add passes an index equal to the list's current size, so entries are appended in
        // order; an index greater than the size throws IndexOutOfBoundsException, and a smaller
        // one inserts and shifts the later entries.
        list = new ArrayList<>();
        // Each entry takes a drawable loaded with no theme plus four localized strings; the
        // adapter reads them back through getImage, getHeading, getDescription, getCode and
        // getSymbol. Nothing sorts the list, so this order is the display order.
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.algeria, null), getResources().getString(R.string.algerian_dinar), getResources().getString(R.string.algeria), getResources().getString(R.string.dzd), getResources().getString(R.string.algeria_code)));
        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.albania, null), getResources().getString(R.string.albanian_lek), getResources().getString(R.string.albania), getResources().getString(R.string.all), getResources().getString(R.string.albania_code)));
        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.argentina, null), getResources().getString(R.string.argentine_peso), getResources().getString(R.string.argentina), getResources().getString(R.string.ars), getResources().getString(R.string.argentina_code)));
        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.australia, null), getResources().getString(R.string.australian_dollar), getResources().getString(R.string.australia), getResources().getString(R.string.aud), getResources().getString(R.string.australia_code)));
        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.austria, null), getResources().getString(R.string.austrian_schilling), getResources().getString(R.string.austria), getResources().getString(R.string.ats), getResources().getString(R.string.austria_code)));
        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.azerbaijan, null), getResources().getString(R.string.azerbaijani_manat), getResources().getString(R.string.azerbaijan), getResources().getString(R.string.azn), getResources().getString(R.string.azerbaijan_code)));
        list.add(6, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.bahrain, null), getResources().getString(R.string.bahraini_dinar), getResources().getString(R.string.bahrain), getResources().getString(R.string.bhd), getResources().getString(R.string.bahrain_code)));
        list.add(7, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.barbados, null), getResources().getString(R.string.barbados_dollar), getResources().getString(R.string.barbados), getResources().getString(R.string.bbd), getResources().getString(R.string.barbados_code)));
        list.add(8, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.belarus, null), getResources().getString(R.string.belarusian_ruble), getResources().getString(R.string.belarus), getResources().getString(R.string.byn), getResources().getString(R.string.belarus_code)));
        list.add(9, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.belgium, null), getResources().getString(R.string.belgian_franc), getResources().getString(R.string.belgium), getResources().getString(R.string.bef), getResources().getString(R.string.belgium_code)));
        list.add(10, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.bosnia_and_herzegovina, null), getResources().getString(R.string.bosnia_and_herzegovina_convertible_mark), getResources().getString(R.string.bosnia_and_herzegovina), getResources().getString(R.string.bam), getResources().getString(R.string.bosnia_and_herzegovina_code)));
        // Entries 11 to 13 reuse the brazil drawable and third argument; only the second, fourth
        // and fifth arguments tell them apart.
        list.add(11, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.brazil, null), getResources().getString(R.string.brazilian_cruzado), getResources().getString(R.string.brazil), getResources().getString(R.string.brc), getResources().getString(R.string.brazil_code1)));
        list.add(12, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.brazil, null), getResources().getString(R.string.brazilian_cruzeiro), getResources().getString(R.string.brazil), getResources().getString(R.string.brb), getResources().getString(R.string.brazil_code2)));
        list.add(13, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.brazil, null), getResources().getString(R.string.brazilian_real), getResources().getString(R.string.brazil), getResources().getString(R.string.brl), getResources().getString(R.string.brazil_code3)));
        list.add(14, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.brunei, null), getResources().getString(R.string.brunei_dollar), getResources().getString(R.string.the_sultanate_of_brunei_), getResources().getString(R.string.bnd), getResources().getString(R.string.the_sultanate_of_brunei__code)));
        list.add(15, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.bulgaria, null), getResources().getString(R.string.bulgarian_lev), getResources().getString(R.string.bulgaria), getResources().getString(R.string.bgn), getResources().getString(R.string.bulgaria_code)));
        list.add(16, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.canada, null), getResources().getString(R.string.canadian_dollar), getResources().getString(R.string.canada), getResources().getString(R.string.cad), getResources().getString(R.string.canada_code)));
        // Entries 17 and 18 share the central_african_republic drawable while all of their strings
        // differ.
        list.add(17, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.central_african_republic, null), getResources().getString(R.string.cfa_francs_central_africa), getResources().getString(R.string.central_africa), getResources().getString(R.string.xaf), getResources().getString(R.string.central_africa_code)));
        list.add(18, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.central_african_republic, null), getResources().getString(R.string.cfa_francs_west_africa), getResources().getString(R.string.west_africa), getResources().getString(R.string.xof), getResources().getString(R.string.west_africa_code)));
        list.add(19, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.french_polynesia, null), getResources().getString(R.string.cfp_francs_french_polynesia), getResources().getString(R.string.french_polynesia), getResources().getString(R.string.xpf), getResources().getString(R.string.french_polynesia_code)));
        list.add(20, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.chile, null), getResources().getString(R.string.chilean_peso), getResources().getString(R.string.chile), getResources().getString(R.string.clp), getResources().getString(R.string.chile_code)));
        list.add(21, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.china, null), getResources().getString(R.string.chinese_yuan), getResources().getString(R.string.china), getResources().getString(R.string.cny), getResources().getString(R.string.china_code)));
        list.add(22, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.colombia, null), getResources().getString(R.string.colombian_peso), getResources().getString(R.string.colombia), getResources().getString(R.string.cop), getResources().getString(R.string.colombia_code)));
        list.add(23, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.croatia, null), getResources().getString(R.string.croatian_dinar), getResources().getString(R.string.croatia), getResources().getString(R.string.hrd), getResources().getString(R.string.croatia_code)));
        // Shares the drawable, third and fifth arguments with entry 23; each getDrawable call
        // still yields its own Drawable object for its row.
        list.add(24, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.croatia, null), getResources().getString(R.string.croatian_kuna), getResources().getString(R.string.croatia), getResources().getString(R.string.hrk), getResources().getString(R.string.croatia_code)));
        list.add(25, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.cyprus, null), getResources().getString(R.string.cypriot_pound), getResources().getString(R.string.cyprus), getResources().getString(R.string.cyp), getResources().getString(R.string.cyprus_code)));
        list.add(26, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.czech_republic, null), getResources().getString(R.string.czech_koruna), getResources().getString(R.string.czech_republic), getResources().getString(R.string.czk), getResources().getString(R.string.czech_republic_code)));
        list.add(27, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.denmark, null), getResources().getString(R.string.danish_krone), getResources().getString(R.string.denmark), getResources().getString(R.string.dkk), getResources().getString(R.string.denmark_code)));
        list.add(28, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.germany, null), getResources().getString(R.string.deutsche_mark), getResources().getString(R.string.germany), getResources().getString(R.string.dem), getResources().getString(R.string.germany_code)));
        list.add(29, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.netherlands, null), getResources().getString(R.string.dutch_guilder), getResources().getString(R.string.netherlands), getResources().getString(R.string.nlg), getResources().getString(R.string.netherlands_code)));
        list.add(30, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.anguilla, null), getResources().getString(R.string.eastern_caribbean_dollar), getResources().getString(R.string.anguilla), getResources().getString(R.string.xcd), getResources().getString(R.string.anguilla_code)));
        list.add(31, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.egypt, null), getResources().getString(R.string.egyptian_pound), getResources().getString(R.string.egypt), getResources().getString(R.string.egp), getResources().getString(R.string.egypt_code)));
        list.add(32, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.estonia, null), getResources().getString(R.string.estonian_kroon), getResources().getString(R.string.estonia), getResources().getString(R.string.eek), getResources().getString(R.string.estonia_code)));
        list.add(33, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.falkland_islands, null), getResources().getString(R.string.falkland_islands_pound), getResources().getString(R.string.falkland_islands), getResources().getString(R.string.fkp), getResources().getString(R.string.falkland_islands_code)));
        list.add(34, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.faroe_islands, null), getResources().getString(R.string.faroese_króna), getResources().getString(R.string.faroe_islands), getResources().getString(R.string.fok), getResources().getString(R.string.faroe_islands_code)));
        list.add(35, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.finland, null), getResources().getString(R.string.finnish_markka), getResources().getString(R.string.finland), getResources().getString(R.string.fim), getResources().getString(R.string.finland_code)));
        list.add(36, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.france, null), getResources().getString(R.string.french_franc), getResources().getString(R.string.france), getResources().getString(R.string.frf), getResources().getString(R.string.france_code)));
        list.add(37, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.georgia, null), getResources().getString(R.string.georgian_lari), getResources().getString(R.string.georgia), getResources().getString(R.string.gel), getResources().getString(R.string.georgia_code)));
        list.add(38, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.gibraltar, null), getResources().getString(R.string.gibraltar_pound), getResources().getString(R.string.gibraltar), getResources().getString(R.string.gip), getResources().getString(R.string.gibraltar_code)));
        list.add(39, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.greece, null), getResources().getString(R.string.greek_drachma), getResources().getString(R.string.greece), getResources().getString(R.string.grd), getResources().getString(R.string.greece_code)));
        list.add(40, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.guernsey, null), getResources().getString(R.string.guernsey_pound), getResources().getString(R.string.guernsey), getResources().getString(R.string.ggp), getResources().getString(R.string.guernsey_code)));
        list.add(41, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.hong_kong, null), getResources().getString(R.string.hong_kong_dollar), getResources().getString(R.string.hong_kong), getResources().getString(R.string.hkd), getResources().getString(R.string.hong_kong_code)));
        list.add(42, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.hungary, null), getResources().getString(R.string.hungarian_forint), getResources().getString(R.string.hungary), getResources().getString(R.string.huf), getResources().getString(R.string.hungary_code)));
        list.add(43, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.iceland, null), getResources().getString(R.string.icelandic_króna), getResources().getString(R.string.iceland), getResources().getString(R.string.isk), getResources().getString(R.string.iceland_code)));
        list.add(44, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.india, null), getResources().getString(R.string.indian_rupee), getResources().getString(R.string.india), getResources().getString(R.string.inr), getResources().getString(R.string.india_code)));
        list.add(45, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.indonesia, null), getResources().getString(R.string.indonesian_rupiah), getResources().getString(R.string.indonesia), getResources().getString(R.string.idr), getResources().getString(R.string.indonesia_code)));
        list.add(46, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.iraq, null), getResources().getString(R.string.iraqi_dinar), getResources().getString(R.string.iraq), getResources().getString(R.string.iqd), getResources().getString(R.string.iraq_code)));
        list.add(47, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.ireland, null), getResources().getString(R.string.irish_pound), getResources().getString(R.string.ireland), getResources().getString(R.string.iep), getResources().getString(R.string.ireland_code)));
        list.add(48, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.isle_of_man, null), getResources().getString(R.string.isle_of_man_pound), getResources().getString(R.string.isle_of_man), getResources().getString(R.string.imp), getResources().getString(R.string.isle_of_man_code)));
        // Entries 49 to 51 share the israel drawable and third argument and differ in the second,
        // fourth and fifth.
        list.add(49, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.israel, null), getResources().getString(R.string.israeli_new_sheqalim), getResources().getString(R.string.israel), getResources().getString(R.string.ils), getResources().getString(R.string.israel_code1)));
        list.add(50, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.israel, null), getResources().getString(R.string.israeli_old_sheqalim), getResources().getString(R.string.israel), getResources().getString(R.string.ilr), getResources().getString(R.string.israel_code2)));
        list.add(51, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.israel, null), getResources().getString(R.string.israeli_pound), getResources().getString(R.string.israel), getResources().getString(R.string.ilp), getResources().getString(R.string.israel_code3)));
        list.add(52, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.italy, null), getResources().getString(R.string.italian_lira), getResources().getString(R.string.italy), getResources().getString(R.string.itl), getResources().getString(R.string.italy_code)));
        list.add(53, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.jamaica, null), getResources().getString(R.string.jamaican_dollar), getResources().getString(R.string.jamaica), getResources().getString(R.string.jmd), getResources().getString(R.string.jamaica_code)));
        list.add(54, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.japan, null), getResources().getString(R.string.japanese_yen), getResources().getString(R.string.japan), getResources().getString(R.string.jpy), getResources().getString(R.string.japan_code)));
        list.add(55, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.jersey, null), getResources().getString(R.string.jersey_pound), getResources().getString(R.string.jersey), getResources().getString(R.string.jep), getResources().getString(R.string.jersey_code)));
        list.add(56, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.jordan, null), getResources().getString(R.string.jordanian_dinar), getResources().getString(R.string.jordan), getResources().getString(R.string.jod), getResources().getString(R.string.jordan_code)));
        list.add(57, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.kwait, null), getResources().getString(R.string.kuwaiti_dinar), getResources().getString(R.string.kuwait), getResources().getString(R.string.kwd), getResources().getString(R.string.kuwait_code)));
        list.add(58, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.laos, null), getResources().getString(R.string.lao_kip), getResources().getString(R.string.laos), getResources().getString(R.string.lak), getResources().getString(R.string.laos_code)));
        list.add(59, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.latvia, null), getResources().getString(R.string.latvian_lats), getResources().getString(R.string.latvia), getResources().getString(R.string.lvl), getResources().getString(R.string.latvia_code)));
        list.add(60, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.lithuania, null), getResources().getString(R.string.lithuanian_litas), getResources().getString(R.string.lithuania), getResources().getString(R.string.ltl), getResources().getString(R.string.lithuania_code)));
        list.add(61, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luxembourg, null), getResources().getString(R.string.luxembourgish_franc), getResources().getString(R.string.luxembourg), getResources().getString(R.string.luf), getResources().getString(R.string.luxembourg_code)));
        list.add(62, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.republic_of_macedonia, null), getResources().getString(R.string.macedonian_denar), getResources().getString(R.string.north_macedonia), getResources().getString(R.string.mkd), getResources().getString(R.string.north_macedonia_code)));
        list.add(63, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.malasya, null), getResources().getString(R.string.malaysian_ringgit), getResources().getString(R.string.malaysia), getResources().getString(R.string.myr), getResources().getString(R.string.malaysia_code)));
        list.add(64, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.maldives, null), getResources().getString(R.string.maldivian_rufiyaa), getResources().getString(R.string.maldives), getResources().getString(R.string.mvr), getResources().getString(R.string.maldives_code)));
        list.add(65, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.malta, null), getResources().getString(R.string.maltese_lira), getResources().getString(R.string.malta), getResources().getString(R.string.mtl), getResources().getString(R.string.malta_code)));
        list.add(66, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.mexico, null), getResources().getString(R.string.mexican_peso), getResources().getString(R.string.mexico), getResources().getString(R.string.mxn), getResources().getString(R.string.mexico_code)));
        list.add(67, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.moldova, null), getResources().getString(R.string.moldovan_leu), getResources().getString(R.string.moldova), getResources().getString(R.string.mdl), getResources().getString(R.string.moldova_code)));
        list.add(68, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.morocco, null), getResources().getString(R.string.moroccan_dirham), getResources().getString(R.string.morocco), getResources().getString(R.string.mad), getResources().getString(R.string.morocco_code)));
        list.add(69, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.nepal, null), getResources().getString(R.string.nepalese_rupee), getResources().getString(R.string.nepal), getResources().getString(R.string.npr), getResources().getString(R.string.nepal_code)));
        list.add(70, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.taiwan, null), getResources().getString(R.string.new_taiwan_dollar), getResources().getString(R.string.taiwan), getResources().getString(R.string.twd), getResources().getString(R.string.taiwan_code)));
        list.add(71, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.new_zealand, null), getResources().getString(R.string.new_zealand_dollar), getResources().getString(R.string.new_zealand), getResources().getString(R.string.nzd), getResources().getString(R.string.new_zealand_code)));
        list.add(72, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.nigeria, null), getResources().getString(R.string.nigerian_naira), getResources().getString(R.string.nigeria), getResources().getString(R.string.ngn), getResources().getString(R.string.nigeria_code)));
        // Repeats every argument of entry 47 except the second, so both rows show the same flag
        // and share the other strings.
        list.add(73, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.ireland, null), getResources().getString(R.string.northern_irish_pound), getResources().getString(R.string.ireland), getResources().getString(R.string.iep), getResources().getString(R.string.ireland_code)));
        list.add(74, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.norway, null), getResources().getString(R.string.norwegian_krone), getResources().getString(R.string.norway), getResources().getString(R.string.nok), getResources().getString(R.string.norway_code)));
        list.add(75, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.oman, null), getResources().getString(R.string.omani_rial), getResources().getString(R.string.oman), getResources().getString(R.string.omr), getResources().getString(R.string.oman_code)));
        list.add(76, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.pakistan, null), getResources().getString(R.string.pakistani_rupee), getResources().getString(R.string.pakistan), getResources().getString(R.string.pkr), getResources().getString(R.string.pakistan_code)));
        list.add(77, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.peru, null), getResources().getString(R.string.peruvian_sol), getResources().getString(R.string.peru), getResources().getString(R.string.pen), getResources().getString(R.string.peru_code)));
        list.add(78, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.philippines, null), getResources().getString(R.string.philippine_peso), getResources().getString(R.string.philippines), getResources().getString(R.string.php), getResources().getString(R.string.philippines_code)));
        list.add(79, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.poland, null), getResources().getString(R.string.polish_zloty), getResources().getString(R.string.poland), getResources().getString(R.string.pln), getResources().getString(R.string.poland_code)));
        list.add(80, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.portugal, null), getResources().getString(R.string.portuguese_escudo), getResources().getString(R.string.portugal), getResources().getString(R.string.pte), getResources().getString(R.string.portugal_code)));
        list.add(81, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.united_kingdom, null), getResources().getString(R.string.pound_sterling), getResources().getString(R.string.united_kingdom), getResources().getString(R.string.gbp), getResources().getString(R.string.united_kingdom_code)));
        list.add(82, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.qatar, null), getResources().getString(R.string.qatari_riyal), getResources().getString(R.string.qatar), getResources().getString(R.string.qar), getResources().getString(R.string.qatar_code)));
        list.add(83, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.romania, null), getResources().getString(R.string.romanian_leu), getResources().getString(R.string.romania), getResources().getString(R.string.ron), getResources().getString(R.string.romania_code)));
        list.add(84, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.russia, null), getResources().getString(R.string.russian_ruble), getResources().getString(R.string.russia), getResources().getString(R.string.rub), getResources().getString(R.string.russia_code)));
        list.add(85, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.saudi_arabia, null), getResources().getString(R.string.saudi_riyal), getResources().getString(R.string.saudi_arabia), getResources().getString(R.string.sar), getResources().getString(R.string.saudi_arabia_code)));
        // Shares the gbp resource with entry 81; the two rows differ in drawable and in their
        // other three strings.
        list.add(86, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.scotland, null), getResources().getString(R.string.scottish_pound), getResources().getString(R.string.scotland), getResources().getString(R.string.gbp), getResources().getString(R.string.scotland_code)));
        list.add(87, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.serbia, null), getResources().getString(R.string.serbian_dinar), getResources().getString(R.string.serbia), getResources().getString(R.string.rsd), getResources().getString(R.string.serbia_code)));
        list.add(88, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.seychelles, null), getResources().getString(R.string.seychellois_rupee), getResources().getString(R.string.seychelles), getResources().getString(R.string.scr), getResources().getString(R.string.seychelles_code)));
        list.add(89, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.singapore, null), getResources().getString(R.string.singapore_dollar), getResources().getString(R.string.singapore), getResources().getString(R.string.sgd), getResources().getString(R.string.singapore_code)));
        list.add(90, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.slovakia, null), getResources().getString(R.string.slovak_koruna), getResources().getString(R.string.slovakia), getResources().getString(R.string.skk), getResources().getString(R.string.slovakia_code)));
        list.add(91, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.slovenia, null), getResources().getString(R.string.slovenian_tolar), getResources().getString(R.string.slovenia), getResources().getString(R.string.sit), getResources().getString(R.string.slovenia_code)));
        list.add(92, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.south_africa, null), getResources().getString(R.string.south_african_rand), getResources().getString(R.string.south_africa), getResources().getString(R.string.zar), getResources().getString(R.string.south_africa_code)));
        list.add(93, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.south_korea, null), getResources().getString(R.string.south_korean_won), getResources().getString(R.string.south_korea), getResources().getString(R.string.krw), getResources().getString(R.string.south_korea_code)));
        list.add(94, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.spain, null), getResources().getString(R.string.spanish_peseta), getResources().getString(R.string.spain), getResources().getString(R.string.esp), getResources().getString(R.string.spain_code)));
        list.add(95, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.sri_lanka, null), getResources().getString(R.string.sri_lankan_rupee), getResources().getString(R.string.sri_lanka), getResources().getString(R.string.lkr), getResources().getString(R.string.sri_lanka_code)));
        list.add(96, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.sweden, null), getResources().getString(R.string.swedish_krona), getResources().getString(R.string.sweden), getResources().getString(R.string.sek), getResources().getString(R.string.sweden_code)));
        list.add(97, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.switzerland, null), getResources().getString(R.string.swiss_franc), getResources().getString(R.string.switzerland), getResources().getString(R.string.chf), getResources().getString(R.string.switzerland_code)));
        list.add(98, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.tanzania, null), getResources().getString(R.string.tanzanian_shilling), getResources().getString(R.string.tanzania), getResources().getString(R.string.tzs), getResources().getString(R.string.tanzania_code)));
        list.add(99, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.thailand, null), getResources().getString(R.string.thai_baht), getResources().getString(R.string.thailand), getResources().getString(R.string.thb), getResources().getString(R.string.thailand_code)));
        list.add(100, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.trinidad_and_tobago, null), getResources().getString(R.string.trinidad_and_tobago_dollar), getResources().getString(R.string.trinidad_and_tobago), getResources().getString(R.string.ttd), getResources().getString(R.string.trinidad_and_tobago_code)));
        list.add(101, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.tunisia, null), getResources().getString(R.string.tunisian_dinar), getResources().getString(R.string.tunisia), getResources().getString(R.string.tnd), getResources().getString(R.string.tunisia_code)));
        list.add(102, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.turkey, null), getResources().getString(R.string.turkish_lira), getResources().getString(R.string.turkey), getResources().getString(R.string.try_valid), getResources().getString(R.string.turkey_code)));
        list.add(103, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.united_arab_emirates, null), getResources().getString(R.string.uae_dirham), getResources().getString(R.string.united_arab_emirates), getResources().getString(R.string.aed), getResources().getString(R.string.united_arab_emirates_code)));
        list.add(104, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.ukraine, null), getResources().getString(R.string.ukrainian_hryvnia), getResources().getString(R.string.ukraine), getResources().getString(R.string.uah), getResources().getString(R.string.ukraine_code)));
        list.add(105, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.united_states, null), getResources().getString(R.string.united_states_dollar), getResources().getString(R.string.united_states), getResources().getString(R.string.usd), getResources().getString(R.string.united_states_code)));
        // The last index is 106, so the list holds 107 entries; a new entry appended at the end
        // needs index 107 or a plain add.
        list.add(106, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.vietnam, null), getResources().getString(R.string.vietnamese_dong), getResources().getString(R.string.vietnam), getResources().getString(R.string.vnd), getResources().getString(R.string.vietnam_code)));

        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when adapter contents
        // change, which holds only while its size in the layout does not depend on its items.
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);

        // The first adapter shows the full list; with searchString still empty, its bind step
        // finds a zero-length match at position 0 in each field, so no characters are colored.
        myRecAdapter = new RecyclerviewAdapter(list,BankNoteSearch.this);
        // filter repeats these two steps with a new adapter and layout manager on every query.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);

        // getDimensionPixelSize converts the margin_cardview dimension to whole pixels; the
        // decoration is added once and stays on the RecyclerView across the adapter swaps in
        // filter.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
    }

    /**
     * Returning false leaves the submit to the SearchView's own handling; the list already matches
     * the typed text through onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Called on every edit, including clearing the field; an empty query matches every entry and
     * brings back the full list. Returns true when at least one entry matches and false otherwise.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // filter already installs a new adapter with the matches and updates searchString, so the
        // RecyclerView shows the result, even an empty one, before either branch below runs.
        final List<DataObject> filteredModelList = filter(list, newText);
        if(filteredModelList.size()>0) {
            // myRecAdapter is now the adapter filter just created; setFilter copies the matches
            // into its mModel list and calls notifyDataSetChanged.
            myRecAdapter.setFilter(filteredModelList);
            return true;
        }
        else {
            // android.R.id.content is the activity's root content view and serves as the Snackbar
            // anchor; with no matches the list is empty and the long message explains why.
            final View view = findViewById(android.R.id.content);
            Snackbar.make(view,getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Lowercases the query with the default locale, stores it in searchString, and keeps each
     * model whose heading, description or code, also lowercased, contains it anywhere; symbol and
     * image are not searched, and input order is kept. As a side effect it replaces myRecAdapter
     * and the RecyclerView's adapter and layout manager. Example: query "FR" and a heading "Swiss
     * Franc" become "fr" and "swiss franc", contains succeeds, and the model is kept.
     */
    private List<DataObject> filter(List<DataObject> models, String query) {
        // Lowercasing both sides makes the match case-insensitive; query must be non-null, or
        // toLowerCase throws NullPointerException.
        query = query.toLowerCase();
        // Must be set before the new adapter below binds its rows, because the highlight in
        // onBindViewHolder reads it.
        searchString = query;

        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : models) {
            // getHeading, getDescription and getCode must return non-null strings, or toLowerCase
            // throws for that model.
            final String text_title = model.getHeading().toLowerCase();
            final String text_description = model.getDescription().toLowerCase();
            final String textCode = model.getCode().toLowerCase();
            // A match in any one field is enough, and a model matching in several fields is still
            // added only once.
            if (text_title.contains(query) || text_description.contains(query) || textCode.contains(query)) {
                filteredModelList.add(model);
            }
        }

        // A fresh adapter and layout manager are installed on each call, so the list starts again
        // from the first filtered row.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList,BankNoteSearch.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();

        // Returned so onQueryTextChange can test whether anything matched.
        return filteredModelList;
    }

    /**
     * Inflates the search menu and connects its SearchView: the searchable configuration from
     * SearchManager for this activity, a localized hint, and this activity as query listener. The
     * action_search item must carry a SearchView action view, or the cast and calls below fail.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search,menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // getSearchableInfo looks up the searchable configuration declared for this activity's
        // component, which the SearchView uses when a query is submitted.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // search_src_text is the id of the SearchView's own editable text field, reached directly
        // so the hint can be set on it.
        TextView searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setHint(getResources().getString(R.string.search));
        // From here on, each text edit reaches onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        // The superclass result decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles up navigation and the two dialog items; each handled id returns true so the event
     * stops here, and any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow, enabled in onCreate, takes the same path as the back button.
                this.onBackPressed();
                return true;
            case R.id.action_important:
                // The positive button opens the store details page for APP_NAME through an
                // ACTION_VIEW intent and then closes the dialog; no callback is attached to the
                // negative button.
                new MaterialDialog.Builder(BankNoteSearch.this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.back_text)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                final Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Builds the details URL by appending the package id as the id
                                // parameter; the system picks whichever app handles the link.
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + APP_NAME));
                                BankNoteSearch.this.startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .show();
                return true;
            case R.id.action_about:
                // Shows the about text with a single OK button and no callbacks.
                new MaterialDialog.Builder(BankNoteSearch.this)
                        .title(R.string.about)
                        .content(R.string.about_desc)
                        .positiveText(R.string.ok)
                        .show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner, non-static adapter: it reads the activity's searchString while binding, and its VH
     * uses the activity to start the next screen, so it works only inside a BankNoteSearch
     * instance. Rows come from DataList, the same list object passed to the constructor.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        public Context context;
        public List<DataObject> DataList;
        ArrayList<DataObject> mModel;

        public RecyclerviewAdapter(List<DataObject> list, Context con) {
            DataList = list;
            context = con;
        }

        /**
         * Inflates one recyclerview_item row; attachToRoot is false because the RecyclerView
         * attaches the view itself, while parent still supplies the layout parameters.
         */
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item,parent,false));
        }

        /**
         * First sets plain text in every field, then colors the first occurrence of searchString
         * red in the heading, description and code. Setting plain text first matters because
         * holders are recycled: it clears spans left from a row this holder showed before.
         */
        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.code.setText(DataList.get(position).getCode());
            holder.symbol.setText(DataList.get(position).getSymbol());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            // The same element read by the setText calls above.
            DataObject row = DataList.get(position);

            // Lowercased with the default locale, like filter, so a match found there is found
            // here; the offsets from the lowercased string are applied to the displayed text.
            // Example: heading "Swiss Franc" with searchString "fr" gives startPos 6 and endPos 8,
            // so "Fr" turns red.
            String heading = row.getHeading().toLowerCase(Locale.getDefault());
            // Only the first occurrence is colored, since indexOf returns the earliest position; a
            // field without the query keeps its plain text.
            if (heading.contains(searchString)) {
                int startPos = heading.indexOf(searchString);
                int endPos = startPos + searchString.length();
                // Wraps the text already set in the holder so the color can be added without
                // changing the characters.
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted
                // at either of its ends.
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }

            // Same steps for the description field.
            String description = row.getDescription().toLowerCase(Locale.getDefault());
            if (description.contains(searchString)) {
                int startPos = description.indexOf(searchString);
                int endPos = startPos + searchString.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }

            // Same steps for the code field; because filter accepts a match in any field, a row
            // may be colored in one, two or all three fields.
            String code = row.getCode().toLowerCase(Locale.getDefault());
            if (code.contains(searchString)) {
                int startPos = code.indexOf(searchString);
                int endPos = startPos + searchString.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.code.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.code.setText(spanText);
            }
        }

        /**
         * The row count is the size of the list this adapter was built with.
         */
        @Override
        public int getItemCount() {
            return DataList.size();
        }

        /**
         * Copies the given matches into a new mModel list, so later changes to the argument do not
         * reach it, then asks for every row to be rebound.
         */
        public void setFilter(List<DataObject> filteredModelList) {
            mModel = new ArrayList<>();
            mModel.addAll(filteredModelList);
            notifyDataSetChanged();
        }

        /**
         * Holds the five views of one row, looked up once when the row is created and reused on
         * every bind.
         */
        public class VH extends RecyclerView.ViewHolder {
            TextView htxt, dtxt, code, symbol;
            ImageView img;

            /**
             * The ids must exist in recyclerview_item, or the fields stay null and the setText and
             * setImageDrawable calls in binding fail.
             */
            public VH(View itemView) {
                super(itemView);
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                code = itemView.findViewById(R.id.textView3);
                symbol = itemView.findViewById(R.id.textView4);
                img = itemView.findViewById(R.id.image_view);
                // The listener is attached once per holder and reads whatever row the holder shows
                // at click time, so it stays correct after recycling.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString drops the red highlight span and yields the plain heading text.
                        final String heading = htxt.getText().toString();
                        // The intent is built from the application context but started through the
                        // enclosing activity's startActivity; BankNote receives the heading text
                        // under the key CODE.
                        final Intent intent = new Intent(getApplicationContext(), BankNote.class);
                        intent.putExtra("CODE", heading);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
