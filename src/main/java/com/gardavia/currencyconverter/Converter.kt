/*
 * Converts an amount between two currencies and includes an on-screen numpad with a four-operation
 * calculator that writes into the amount field. Currencies are chosen from three parallel arrays
 * of codes, names and images. The chosen positions are kept in shared preferences under
 * "from_currency_index" and "to_currency_index": onCreate reads them to fill the labels, and the
 * two picker dialogs and the swap button write them back. The digit, dot, operator, equals and
 * delete keys only edit the amount text, with val1, val2 and the add/sub/mul/div flags as the
 * calculator's state. The convert and guide buttons first check for a network, then start a
 * background task that fetches a rate and either shows the converted amount or opens PocketGuide.
 * Every click listener is attached in onCreate, so the views it binds must exist before any click
 * arrives.
 */
package com.gardavia.currencyconverter

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.github.hamzaahmedkhan.spinnerdialog.callbacks.OnSpinnerOKPressedListener
import com.github.hamzaahmedkhan.spinnerdialog.enums.SpinnerSelectionType
import com.github.hamzaahmedkhan.spinnerdialog.models.SpinnerModel
import com.github.hamzaahmedkhan.spinnerdialog.ui.SpinnerDialogFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DateFormat
import java.util.Date

import org.apache.http.HttpResponse
import org.apache.http.client.ClientProtocolException
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Single activity that owns the screen state. The listeners and the two AsyncTask inner classes
 * read and write its fields directly instead of passing values around.
 */
class Converter : AppCompatActivity() {
    lateinit var ll0: LinearLayout
    lateinit var ll1: LinearLayout
    lateinit var ll2: LinearLayout
    lateinit var ll3: LinearLayout
    lateinit var ll4: LinearLayout
    lateinit var ll5: LinearLayout
    lateinit var ll6: LinearLayout
    lateinit var ll7: LinearLayout
    lateinit var ll8: LinearLayout
    lateinit var ll9: LinearLayout

    var temp: String? = null
    lateinit var lladd: LinearLayout
    lateinit var llsub: LinearLayout
    lateinit var llmul: LinearLayout
    lateinit var lldiv: LinearLayout
    lateinit var lliv: LinearLayout
    lateinit var lleq: LinearLayout
    lateinit var lldot: LinearLayout
    /**
     * Set by the dot key while it scans the amount text. It is true when the text already holds a
     * decimal point, and each press resets it to false before scanning.
     */
    var dot = false


    /**
     * Calculator flags for the pending operator. Each operator key first calls applyPending, which
     * lowers all four, and then raises its own, so at most one is true at a time. The equals key
     * lowers the one it applies.
     */
    var add = false
    var sub = false
    var mul = false
    var div = false

    /**
     * Rate for one unit of the FROM currency, written by JSONFetch2 and passed to PocketGuide as
     * the "VALUE" extra.
     */
    var exValue = 0.0

    /**
     * Converted amount that JSONFetch writes on its worker thread and onPostExecute then formats
     * on the UI thread.
     */
    var exResult = 0.0
    var amount: TextView? = null
    var to: TextView? = null
    var from: TextView? = null

    /**
     * Labels for the FROM side (suffix 1) and the TO side (suffix 2). onCreate, the pickers and
     * the swap button always update all three views of a side together.
     */
    lateinit var currency1: TextView
    lateinit var currency2: TextView
    lateinit var currency_desc1: TextView
    lateinit var currency_desc2: TextView
    lateinit var image1: ImageView
    lateinit var image2: ImageView

    /**
     * Tappable rows that open the FROM and TO picker dialogs.
     */
    private lateinit var spinner_from: LinearLayout
    private lateinit var spinner_to: LinearLayout
    /**
     * Receives the converted amount formatted to two decimals. The delete key clears it once the
     * amount field becomes empty.
     */
    private lateinit var tv_output: EditText
    /**
     * The amount field. Every numpad key and every calculator result writes its text here, and the
     * convert button parses it.
     */
    private lateinit var editText_currency: EditText

    lateinit var cd: ConnectionDetector

    /**
     * Preference file named by mypreference. It holds the two currency indexes and is the source
     * the swap button and JSONFetch2 read them from.
     */
    lateinit var sharedpreferences: SharedPreferences

    /**
     * Raw body of the last rate request, overwritten by both fetch tasks.
     */
    lateinit var response: String

    /**
     * Currency codes sent as the "from" and "to" query values. onCreate, the pickers and the swap
     * button set them, and they must stay in step with the stored indexes.
     */
    lateinit var to_currency: String
    lateinit var from_currency: String

    /**
     * Factor the fetched rate is multiplied by. The convert button sets it to the parsed amount
     * and the guide button sets it to 1.0.
     */
    var currency_from_value = 0.0

    /**
     * Calculator operands: val1 is the left operand kept by the operator keys, and val2 is the
     * right one parsed by equals.
     */
    var val1 = 0.0
    var val2 = 0.0

    var isInternetPresent: Boolean? = false

    /**
     * Currency codes. Position i here, in strings_desc and in arr_images describes the same
     * currency, and the stored indexes point into all three, so the arrays must keep the same
     * length and order. Index 0 is used for both sides when nothing is stored yet.
     */
    var strings = arrayOf(
        "USD", "EUR", "GBP", "INR", "AUD", "CAD", "AED", "MYR", "CHF", "CNY", "THB", "SAR", "NZD",
        "JPY", "SGD", "PHP", "TRY", "HKD", "IDR", "ZAR", "MXN", "SEK", "BRL", "HUF", "PKR", "QAR", "OMR", "KWD",
        "DKK", "NOK", "RUB", "EGP", "KRW", "PLN", "COP", "CZK", "ILS", "IQD", "NGN", "MAD", "ARS", "LKR", "TWD",
        "BDT", "BHD", "VND", "CLP", "KES", "TND", "XOF", "JOD", "GHS", "HRK", "BGN", "RON", "PEN", "DZD", "NPR",
        "XAF", "ISK", "UAH", "FJD", "DOP", "XPF", "MUR", "AZN", "BAM", "XAU", "IRR", "RSD", "LTL", "BND", "ETB",
        "CRC", "VEF", "AFN", "TZS", "UGX", "JMD", "GEL", "ZWD", "BWP", "CUC", "ZMW", "MMK", "GTQ", "XCD", "LYD",
        "MKD", "TTD", "MZN", "ALL", "BOB", "KZT", "BBD", "AOA", "KHR", "XAG", "AMD", "UYU", "MOP", "NAD", "LBP",
        "LAK", "BYR", "MGA", "SYP", "VUV", "PGK", "MNT", "SDG", "ANG", "MWK", "GMD", "CUP", "RWF", "MVR", "BTN",
        "SCR", "HNL", "KPW", "PYG", "DJF", "XBT", "YER", "CDF", "WST", "GYD", "AWG", "MDL", "BZD", "HTG", "KGS",
        "NIO", "CVE", "KYD", "GNF", "BSD", "BIF", "SLL", "MRO", "TOP", "BMD", "SBD", "UZS", "SOS", "PAB", "SRD",
        "XDR", "SZL", "ERN", "LRD", "TJS", "TMT", "GIP", "LSL", "KMF", "SVC", "GGP", "XPT", "STD", "IMP", "FKP",
        "XPD", "JEP", "SHP", "SPL", "TVD"
    )

    /**
     * Display names, parallel to strings, so an entry must be added or removed at the same
     * position in all three arrays.
     */
    var strings_desc = arrayOf(
        "United States dollar", "Euro", "British pound", "Indian rupee", "Australian dollar",
        "Canadian dollar", "United Arab Emirates dirham", "Malaysian ringgit", "Swiss franc", "Chinese yuan",
        "Thai baht", "Saudi riyal", "New Zealand dollar", "Japanese yen", "Singapore dollar", "Philippine peso",
        "Turkish lira", "Hong Kong dollar", "Indonesian rupiah", "South African rand", "Mexican peso",
        "Swedish krona", "Brazilian real", "Hungarian forint", "Pakistani rupee", "Qatari riyal", "Omani rial",
        "Kuwaiti dinar", "Danish krone", "Norwegian krone", "Russian ruble", "Egyptian pound", "South Korean won",
        "Polish z\u0142oty", "Colombian peso", "Czech koruna", "Israeli new shekel", "Iraqi dinar",
        "Nigerian naira", "Moroccan dirham", "Argentine peso", "Sri Lankan rupee", "New Taiwan dollar",
        "Bangladeshi taka", "Bahraini dinar", "Vietnamese \u0111\u1ed3ng", "Chilean peso", "Kenyan shilling",
        "Tunisian dinar", "West African CFA franc", "Jordanian dinar", "Ghanaian cedi", "Croatian kuna",
        "Bulgarian lev", "Romanian leu", "Peruvian sol", "Algerian dinar", "Nepalese rupee",
        "Central African CFA franc", "Icelandic kr\u00f3na", "Ukrainian hryvnia", "Fijian dollar", "Dominican peso",
        "CFP franc", "Mauritian rupee", "Azerbaijani manat", "Bosnia and Herzegovina\u00a0", "Gold ounce",
        "Iranian rial", "Serbian dinar", "Lithuanian Litas", "Brunei dollar", "Ethiopian birr",
        "Costa Rican col\u00f3n", "Venezuelan bol\u00edvar", "Afghan afghani", "Tanzanian shilling",
        "Ugandan shilling", "Jamaican dollar", "Georgian lari", "Zimbabwean dollar", "Botswana pula",
        "Cuban convertible peso", "Zambian kwacha", "Burmese kyat", "Guatemalan quetzal", "East Caribbean dollar",
        "Libyan dinar", "Macedonian denar", "Trinidad and Tobago dollar", "Mozambican metical", "Albanian lek",
        "Bolivian boliviano", "Kazakhstani tenge", "Barbadian dollar", "Angolan kwanza", "Cambodian riel",
        "Silver ounce", "Armenian dram", "Uruguayan peso", "Macanese pataca", "Namibian dollar", "Lebanese pound",
        "Lao kip", "Old Belarusian ruble", "Malagasy ariary", "Syrian pound", "Vanuatu vatu",
        "Papua New Guinean kina", "Mongolian t\u00f6gr\u00f6g", "Sudanese pound", "Netherlands Antillean guilder",
        "Malawian kwacha", "Gambian dalasi", "Cuban peso", "Rwandan franc", "Maldivian rufiyaa",
        "Bhutanese ngultrum", "Seychellois rupee", "Honduran lempira", "North Korean won",
        "Paraguayan guaran\u00ed", "Djiboutian franc", "Bitcoin rate", "Yemeni rial", "Congolese franc",
        "Samoan t\u0101l\u0101", "Guyanese dollar", "Aruban florin", "Moldovan leu", "Belize dollar",
        "Haitian gourde", "Kyrgyzstani som", "Nicaraguan c\u00f3rdoba", "Cape Verdean escudo",
        "Cayman Islands dollar", "Guinean franc", "Bahamian dollar", "Burundian franc", "Sierra Leonean leone",
        "Mauritanian ouguiya", "Tongan pa\u02bbanga", "Bermudian dollar", "Solomon Islands dollar",
        "Uzbekistani so\u02bbm", "Somali shilling", "Panamanian balboa", "Surinamese dollar",
        "IMF Special Drawing Rights", "Swazi lilangeni", "Eritrean nakfa", "Liberian dollar", "Tajikistani somoni",
        "Turkmenistan manat", "Gibraltar pound", "Lesotho loti", "Comorian franc", "Salvadoran Colon rates",
        "Guernsey pound", "Platinum Ounce rates", "S\u00e3o Tom\u00e9 and Pr\u00edncipe dobra", "Manx pound",
        "Falkland Islands pound", "Palladium Ounce rates", "Jersey pound", "Saint Helena pound",
        "Seborgan Luigino rates", "Tuvaluan dollar"
    )

    /**
     * Drawable ids, parallel to strings and strings_desc and indexed by the same stored positions.
     */
    var arr_images = intArrayOf(
        R.drawable.usd, R.drawable.eur, R.drawable.gbp, R.drawable.inr, R.drawable.aud, R.drawable.cad,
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
        R.drawable.fkp, R.drawable.xpd, R.drawable.jep, R.drawable.shp, R.drawable.spl, R.drawable.tvd
    )

    /**
     * Binds the views, restores the stored currency pair, builds the two picker dialogs and
     * attaches every key and button listener. The listeners read the lateinit fields set here, so
     * the binding must come before them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_converter)

        // setSupportActionBar must run before supportActionBar is non-null. The up arrow enabled
        // here reaches onOptionsItemSelected as android.R.id.home.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        cd = ConnectionDetector(this)

        // Create the adView.
        val adView = findViewById<AdView>(R.id.adView)

        // Initiate a generic request to load it with an ad.
        adView.loadAd(AdRequest.Builder().build())

        // ratePrefs uses its own file, ratings_fileName, which is separate from the currency-index
        // preferences opened next.
        ratePrefs = getSharedPreferences(ratings_fileName, MODE_PRIVATE)
        // Both currency indexes are read from and written to this file under fixed keys that the
        // pickers, the swap button and JSONFetch2 share.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        editText_currency = findViewById(R.id.editText_currency)
        spinner_from = findViewById(R.id.spinner_from)
        spinner_to = findViewById(R.id.spinner_to)
        val button_convert = findViewById<Button>(R.id.button_convert)
        val pocket_guide = findViewById<Button>(R.id.pocket_guide)
        val button_switch = findViewById<ImageButton>(R.id.button_switch)
        tv_output = findViewById(R.id.tv_output)
        val tv_desc1 = findViewById<TextView>(R.id.tv_desc1)
        currency1 = findViewById(R.id.currency1)
        currency_desc1 = findViewById(R.id.currency_desc1)
        currency2 = findViewById(R.id.currency2)
        currency_desc2 = findViewById(R.id.currency_desc2)
        image1 = findViewById(R.id.image1)
        image2 = findViewById(R.id.image2)

        // Keeps the caret visible, since the soft keyboard is suppressed below and the numpad is
        // the only input.
        editText_currency.isCursorVisible = true
        editText_currency.requestFocus()

        //Numpad pad
        ll0 = findViewById(R.id.ll0)
        ll1 = findViewById(R.id.ll1)
        ll2 = findViewById(R.id.ll2)
        ll3 = findViewById(R.id.ll3)
        ll4 = findViewById(R.id.ll4)
        ll5 = findViewById(R.id.ll5)
        ll6 = findViewById(R.id.ll6)
        ll7 = findViewById(R.id.ll7)
        ll8 = findViewById(R.id.ll8)
        ll9 = findViewById(R.id.ll9)
        lldot = findViewById(R.id.lldot)

        lladd = findViewById(R.id.lladd)
        llsub = findViewById(R.id.llsub)
        llmul = findViewById(R.id.llmul)
        lldiv = findViewById(R.id.lldiv)
        lliv = findViewById(R.id.lliv)
        lleq = findViewById(R.id.lleq)

        // Both fields start empty on every creation: only the currency pair is restored, not the
        // amount or the last result.
        editText_currency.setText("")
        editText_currency.setSelection(editText_currency.text.length)
        tv_output.setText("")
        // Keep the system soft keyboard from popping up; input comes from the numpad
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        /***
         * Set FROM currency
         */

        currency1.text = strings[sharedpreferences.getInt("from_currency_index", 0)]
        // The stored index, 0 by default, picks the code, name and image from the same position,
        // so it must lie within the arrays. The code also seeds from_currency for the first
        // request.
        from_currency = strings[sharedpreferences.getInt("from_currency_index", 0)]
        currency_desc1.text = strings_desc[sharedpreferences.getInt("from_currency_index", 0)]
        image1.setImageResource(arr_images[sharedpreferences.getInt("from_currency_index", 0)])


        /***
         * Set TO(converted) currency
         */
        currency2.text = strings[sharedpreferences.getInt("to_currency_index", 0)]
        // Same restoration for the TO side, also seeding to_currency.
        to_currency = strings[sharedpreferences.getInt("to_currency_index", 0)]
        currency_desc2.text = strings_desc[sharedpreferences.getInt("to_currency_index", 0)]
        image2.setImageResource(arr_images[sharedpreferences.getInt("to_currency_index", 0)])

        /***
         * Set date/time
         */
        tv_desc1.text = DateFormat.getDateTimeInstance().format(Date())

        //
        // SINGLE ITEM SELECTION
        // WITH IMAGE, DESCRIPTION AND SEARCH BAR
        //
        val list: MutableList<SpinnerModel> = Constants.sampleDataWithDescriptionAndImage()
        // The FROM picker's list comes from Constants, and the position it reports is used
        // directly as an index into strings, strings_desc and arr_images, so that list must keep
        // the same order as the arrays.
        val spinnerSingleSelectDialogFragmentWithDescriptionAndImage = SpinnerDialogFragment.newInstance(
            SpinnerSelectionType.SINGLE_SELECTION, this.resources.getString(R.string.choose_currency),
            spinnerModelList = list, onSpinnerOKPressedListener = object :
                OnSpinnerOKPressedListener {
                // Updates the FROM labels and stores the position so it survives restarts and the
                // swap button sees it. from_currency takes the model's text, which is what the
                // rate request then sends.
                override fun onSingleSelection(t: SpinnerModel, position: Int) {
                    Toast.makeText(this@Converter, t.text, Toast.LENGTH_SHORT).show()
                    currency1.text = strings.get(position)
                    currency_desc1.text = strings_desc.get(position)
                    image1.setImageResource(arr_images[position])
                    from_currency = t.text
                    sharedpreferences.edit().putInt("from_currency_index", position).apply()
                }

                // Only single selection is requested, so this callback does nothing.
                override fun onMultiSelection(list: MutableList<SpinnerModel>, positions: Int) {
                }
            }, 0
        )

        // Presentation settings for the FROM picker: button text, theme color, search bar with
        // hint, full height, descriptions, images and title. The TO picker repeats them below.
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage.setButtonText(this.resources.getString(R.string.done))
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage.setThemeColorResId(this.resources.getColor(R.color.primary))
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage.setShowSearchBar(true)
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage.setSearchbarHint(
            this.resources.getString(
                R.string.search
            )
        )
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage.setDialogHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage.showDescription(true)
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage.showImage(true)
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage.setTitle(this.resources.getString(R.string.choose_currency))


        //
        // SINGLE ITEM SELECTION
        // WITH IMAGE, DESCRIPTION AND SEARCH BAR
        //
        val list2: MutableList<SpinnerModel> = Constants.sampleDataWithDescriptionAndImage()
        // The TO picker is built the same way from its own list, and its callback writes the TO
        // side instead.
        val spinnerSingleSelectDialogFragmentWithDescriptionAndImage2 = SpinnerDialogFragment.newInstance(
            SpinnerSelectionType.SINGLE_SELECTION, this.resources.getString(R.string.choose_currency),
            spinnerModelList = list2, onSpinnerOKPressedListener = object :
                OnSpinnerOKPressedListener {
                // Mirrors the FROM callback for the TO labels, to_currency and
                // "to_currency_index".
                override fun onSingleSelection(t: SpinnerModel, position: Int) {
                    Toast.makeText(this@Converter, t.text, Toast.LENGTH_SHORT).show()
                    currency2.text = strings.get(position)
                    currency_desc2.text = strings_desc.get(position)
                    image2.setImageResource(arr_images[position])
                    to_currency = t.text
                    sharedpreferences.edit().putInt("to_currency_index", position).apply()

                }

                override fun onMultiSelection(list: MutableList<SpinnerModel>, positions: Int) {
                }
            }, 0
        )

        spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.setButtonText(this.resources.getString(R.string.done))
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.setThemeColorResId(this.resources.getColor(R.color.primary))
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.setShowSearchBar(true)
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.setSearchbarHint(
            this.resources.getString(
                R.string.search
            )
        )
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.setDialogHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.showDescription(true)
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.showImage(true)
        spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.setTitle(this.resources.getString(R.string.choose_currency))


        /**
         * FROM CURRENCY LISTENER
         */
        spinner_from.setOnClickListener(object : OnClickListener {
            // Each tap shows the same FROM picker instance built above.
            override fun onClick(v: View?) {
                spinnerSingleSelectDialogFragmentWithDescriptionAndImage.show(
                    supportFragmentManager,
                    "SpinnerDialogFragmentSingle"
                )

            }
        })

        spinner_to.setOnClickListener(object : OnClickListener {
            // Each tap shows the TO picker instance.
            override fun onClick(v: View?) {
                spinnerSingleSelectDialogFragmentWithDescriptionAndImage2.show(
                    supportFragmentManager,
                    "SpinnerDialogFragmentSingle"
                )
            }
        })

        // Swap button: exchanges the FROM and TO currencies, both on screen and in preferences.
        button_switch.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Reads the indexes from preferences, not from the labels, so this relies on the
                // pickers and onCreate keeping them in step. Example: FROM 0 and TO 3 become FROM
                // 3 and TO 0.
                val indexFrom: Int = sharedpreferences.getInt("from_currency_index", 0)
                val indexTo: Int = sharedpreferences.getInt("to_currency_index", 0)
                currency1.text = strings.get(indexTo)
                currency_desc1.text = strings_desc.get(indexTo)
                image1.setImageResource(arr_images[indexTo])
                from_currency = strings.get(indexTo)

                currency2.text = strings.get(indexFrom)
                currency_desc2.text = strings_desc.get(indexFrom)
                image2.setImageResource(arr_images[indexFrom])
                to_currency = strings.get(indexFrom)

                // Both keys are written in one editor, so the stored pair changes together.
                sharedpreferences.edit()
                    .putInt("from_currency_index", indexTo)
                    .putInt("to_currency_index", indexFrom)
                    .apply()

            }
        })

        // Digit keys each append their digit, for example "12" then 3 gives "123". setText moves
        // the caret to the start, so setSelection puts it back at the end.
        ll0.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                editText_currency.setText(editText_currency.text.toString() + "0")
                editText_currency.setSelection(editText_currency.text.length)
            }
        })

        ll1.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                editText_currency.setText(editText_currency.text.toString() + "1")
                editText_currency.setSelection(editText_currency.text.length)

            }
        })

        ll2.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                editText_currency.setText(editText_currency.text.toString() + "2")
                editText_currency.setSelection(editText_currency.text.length)

            }
        })

        ll3.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                editText_currency.setText(editText_currency.text.toString() + "3")
                editText_currency.setSelection(editText_currency.text.length)

            }
        })

        ll4.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                editText_currency.setText(editText_currency.text.toString() + "4")
                editText_currency.setSelection(editText_currency.text.length)

            }
        })

        ll5.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                editText_currency.setText(editText_currency.text.toString() + "5")
                editText_currency.setSelection(editText_currency.text.length)

            }
        })

        ll6.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {

                editText_currency.setText(editText_currency.text.toString() + "6")
                editText_currency.setSelection(editText_currency.text.length)
            }
        })

        ll7.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {

                editText_currency.setText(editText_currency.text.toString() + "7")
                editText_currency.setSelection(editText_currency.text.length)
            }
        })

        ll8.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {

                editText_currency.setText(editText_currency.text.toString() + "8")
                editText_currency.setSelection(editText_currency.text.length)
            }
        })

        ll9.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {

                editText_currency.setText(editText_currency.text.toString() + "9")
                editText_currency.setSelection(editText_currency.text.length)
            }
        })

        // Dot key: an empty field becomes "0.". Otherwise a point is appended only if none is
        // present, so "15" becomes "15." while "1.5" stays unchanged.
        lldot.setOnClickListener {

            val temp = editText_currency.text.toString()
            dot = false
            if (temp == null || temp.length < 1) {
                editText_currency.setText("0.")
                editText_currency.setSelection(editText_currency.text.length)

            } else {
                for (i in 0 until temp.length) {
                    if (temp[i] == '.') {
                        dot = true
                    }
                }

                if (!dot) {
                    editText_currency.setText(editText_currency.text.toString() + ".")
                    editText_currency.setSelection(editText_currency.text.length)

                }

            }
        }

        // Operator keys apply a raised operator to the current number, store the result as the
        // left operand, raise their flag and clear the field for the right operand. An empty field
        // is ignored.
        lladd.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val temp = editText_currency.text.toString()
                if (temp == null || temp.length < 1) {
                } else {
                    try {
                        // Text that does not parse, for example "1.2.3", throws. The catch then
                        // leaves val1 and the flags unchanged and keeps the text.
                        // A raised operator is applied first, so 2 + 3 × keeps 5 as the left
                        // operand.
                        val1 = applyPending(temp.toDouble())
                        add = true
                        // Clearing the field lets the next digits form the right operand while
                        // val1 keeps the left one.
                        editText_currency.setText(null)
                        editText_currency.setSelection(editText_currency.text.length)

                    } catch (ne: NumberFormatException) {
                    }
                }
            }
        })

        // Subtraction key: the same steps as the add key, but it raises sub.
        llsub.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val temp = editText_currency.text.toString()
                if (temp == null || temp.length < 1) {
                } else {
                    try {
                        val1 = applyPending(temp.toDouble())
                        sub = true
                        editText_currency.setText(null)
                        editText_currency.setSelection(editText_currency.text.length)

                    } catch (ne: NumberFormatException) {
                    }
                }
            }
        })

        // Multiplication key: the same steps, raising mul.
        llmul.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val temp = editText_currency.text.toString()
                if (temp == null || temp.length < 1) {
                } else {
                    try {
                        val1 = applyPending(temp.toDouble())
                        mul = true
                        editText_currency.setText(null)
                        editText_currency.setSelection(editText_currency.text.length)

                    } catch (ne: NumberFormatException) {
                    }
                }
            }
        })

        // Division key: the same steps, raising div.
        lldiv.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val temp = editText_currency.text.toString()
                if (temp == null || temp.length < 1) {
                } else {
                    try {
                        val1 = applyPending(temp.toDouble())
                        div = true

                        editText_currency.setText(null)
                        editText_currency.setSelection(editText_currency.text.length)

                    } catch (ne: NumberFormatException) {
                    }
                }
            }
        })

        // Equals key. It parses the right operand, applies the raised operator flag to val1 and
        // val2, and lowers it.
        lleq.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val temp = editText_currency.text.toString()
                if (temp == null || temp.length < 1) {
                } else {
                    try {
                        val2 = temp.toDouble()
                    } catch (ne: NumberFormatException) {
                    }
                    // Whole-number results drop their trailing ".0"
                    if (add) {
                        // Example: val1 2 and val2 3 give "5.0", whose last two characters match
                        // ".0", so "5" is shown. 2.5 plus 0.25 gives "2.75", which is shown
                        // unchanged.
                        val resultText = (val1 + val2).toString()
                        if (resultText.takeLast(2).contentEquals(".0")) {
                            val wholeNumber = resultText.subSequence(0, resultText.length - 2).toString()
                            editText_currency.setText(wholeNumber)
                            editText_currency.setSelection(editText_currency.text.length)

                        } else {

                            editText_currency.setText("${val1 + val2}")
                            editText_currency.setSelection(editText_currency.text.length)
                        }
                        // Lowering the flag means a second equals press changes nothing until an
                        // operator key raises a flag again.
                        add = false
                    }
                    if (sub) {
                        // Same stripping for subtraction: 5 minus 2 gives "3.0" and "3" is shown.
                        val resultText = (val1 - val2).toString()
                        if (resultText.takeLast(2).contentEquals(".0")) {
                            val wholeNumber = resultText.subSequence(0, resultText.length - 2).toString()
                            editText_currency.setText(wholeNumber)
                            editText_currency.setSelection(editText_currency.text.length)

                        } else {
                            editText_currency.setText("${val1 - val2}")
                            editText_currency.setSelection(editText_currency.text.length)
                        }
                        sub = false
                    }
                    if (mul) {
                        // Multiplication example: 2.5 times 4 gives "10.0" and "10" is shown.
                        val resultText = (val1 * val2).toString()
                        if (resultText.takeLast(2).contentEquals(".0")) {
                            val wholeNumber = resultText.subSequence(0, resultText.length - 2).toString()
                            editText_currency.setText(wholeNumber)
                            editText_currency.setSelection(editText_currency.text.length)

                        } else {
                            editText_currency.setText("${val1 * val2}")
                            editText_currency.setSelection(editText_currency.text.length)

                        }
                        mul = false
                    }
                    if (div) {
                        // Division example: 6 divided by 3 gives "2.0" and "2" is shown, while 7
                        // divided by 2 shows "3.5".
                        val resultText = (val1 / val2).toString()
                        if (resultText.takeLast(2).contentEquals(".0")) {
                            val wholeNumber = resultText.subSequence(0, resultText.length - 2).toString()
                            editText_currency.setText(wholeNumber)
                            editText_currency.setSelection(editText_currency.text.length)

                        } else {

                            editText_currency.setText("${val1 / val2}")
                            editText_currency.setSelection(editText_currency.text.length)
                        }
                        div = false
                    }
                }
            }
        })

        // Delete key: removes the last character, so "123" becomes "12". When the field is already
        // empty, or becomes empty, the output field is cleared as well.
        lliv.setOnClickListener {

            val temp = editText_currency.text.toString()
            if (temp == null || temp.length < 1) {
                tv_output.setText("")
            } else {
                val input = editText_currency.text.toString()
                if (input == null || input.length == 0) {
                    tv_output.setText("")
                } else {

                    val result = input.substring(0, input.length - 1)
                    editText_currency.setText(result)
                    editText_currency.setSelection(editText_currency.text.length)
                    if (result == null || result.length == 0) {
                        tv_output.setText("")
                    }

                }
            }
        }



        button_convert.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // This only checks for a connected network. A failing request shows up later
                // through JSONFetch's error string.
                if (isNetworkAvailable()) {
                    // Text that is no number, such as "Infinity5" after a division by zero, counts
                    // as no amount.
                    if (editText_currency.text.toString().toDoubleOrNull() == null) {
                        Toast.makeText(
                            applicationContext, resources.getString(R.string.empty),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {

                        // The amount is stored before the task starts because doInBackground
                        // multiplies the fetched rate by this field.
                        currency_from_value = editText_currency.text.toString().toDouble()


                        JSONFetch().execute(editText_currency.text.toString())
                    }
                } else {
                    // Without a network, a non-cancelable dialog is shown whose only button closes
                    // the activity.
                    val builder = AlertDialog.Builder(this@Converter)
                    builder.setMessage(R.string.alert_message)
                        .setTitle(R.string.alert_title)
                        .setCancelable(false)
                        .setPositiveButton(R.string.alert_positive, object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                finish()
                            }
                        })
                    builder.create().show()
                }
            }
        })

        // Guide button: fetches the rate for one unit of FROM and opens PocketGuide with it.
        pocket_guide.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                if(isNetworkAvailable()){
                    // Set to 1.0 here. JSONFetch2 stores the unscaled rate in exValue and does not
                    // read this factor.
                    currency_from_value = 1.0
                    JSONFetch2().execute(currency_from_value.toString())
                }else{
                    val builder = AlertDialog.Builder(this@Converter)
                    builder.setMessage(R.string.alert_message)
                        .setTitle(R.string.alert_title)
                        .setCancelable(false)
                        .setPositiveButton(R.string.alert_positive, object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                finish()
                            }
                        })
                    builder.create().show()
                }
            }

        })
    }

    /**
     * Applies the raised operator to val1 and [right] and lowers every flag; with none raised it
     * gives [right].
     */
    fun applyPending(right: Double): Double {
        // Flags are checked in the order add, sub, mul, div, and the first raised one is applied.
        // Example: val1 10 with sub raised and right 4 gives 6.
        val result = if (add) val1 + right else if (sub) val1 - right
            else if (mul) val1 * right else if (div) val1 / right else right
        add = false
        sub = false
        mul = false
        div = false
        return result
    }

    /**
     * Shows a platform alert about a missing connection. Its OK button has an empty handler, so
     * pressing it only closes the dialog.
     */
    fun showAlertDialog(context: Context) {
        val alertDialog = android.app.AlertDialog.Builder(context).create()
        alertDialog.setTitle(resources.getString(R.string.no_int_con))
        alertDialog.setMessage(resources.getString(R.string.you_dont_have))
        alertDialog.setIcon(R.drawable.success)
        alertDialog.setButton(resources.getString(R.string.ok)) { dialog, which ->
        }
        alertDialog.show()
    }

    /**
     * True only when a default network exists and reports itself connected. A null network info
     * counts as offline.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }


    /**
     * Short toast on the application context. The fetch tasks use it to report failures.
     */
    fun showToast(message: String?) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Blocking GET that returns the whole response body. The fetch tasks call it from
     * doInBackground, and exceptions from the request or the read pass to the caller after the
     * finally block runs.
     */
    @Throws(ClientProtocolException::class, IOException::class)
    fun getJson(theUrl: String?): String? {
        val sb = StringBuilder()

// Making HTTP request
        val httpClient: DefaultHttpClient = DefaultHttpClient()
        try {
            val httpGet = HttpGet(theUrl)
            val httpResponse: HttpResponse = httpClient.execute(httpGet)
            // The body stream is read as text with the platform's default charset.
            val stream: InputStream = httpResponse.getEntity().getContent()

// readline looper
            var line: String?
            val reader = BufferedReader(InputStreamReader(stream))
            // Reads until readLine returns null at the end of the stream. Lines are joined without
            // separators, which does not change the meaning of a JSON body.
            while (true) {
                line = reader.readLine()
                if (line == null)
                    break
                sb.append(line)
            }
            return sb.toString()
        } finally {
            // Closes the connection and its stream, on success or error.
            httpClient.connectionManager.shutdown()
        }
    }


    /**
     * Fetches the conversion rate in a background async task and shows the converted amount
     */
    internal inner class JSONFetch : AsyncTask<String, Void, Void>() {
        /**
         * Progress dialog bound to the activity. It is shown in onPreExecute and dismissed in
         * onPostExecute, both on the UI thread.
         */
        var dialog = ProgressDialog(this@Converter)

        /**
         * An empty string means success. Any exception in doInBackground stores its text here, and
         * onPostExecute branches on that.
         */
        var error = ""

        var apiResponse:String = ""

        /**
         * Runs on the UI thread before doInBackground, so the dialog is visible during the
         * request.
         */
        override fun onPreExecute() {
            dialog.setMessage(resources.getString(R.string.pleasewait))
            dialog.show()
            super.onPreExecute()
        }

        /**
         * Runs on a worker thread and writes the activity fields response and exResult. Every
         * exception, including a null body, ends in one of the catches.
         */
        override fun doInBackground(vararg p: String): Void? {
            try {
                // The query uses from_currency and to_currency as they are at the moment the task
                // runs.
                response = getJson("${rateService()}/convert?from=${from_currency}&to=${to_currency}")!!
                val objs = JSONObject(response)
                // The query carries no amount, so "result" is scaled here. Example: a result of
                // 0.9 and an amount of 20 give exResult 18.0, shown as "18.00".
                exResult = objs.getDouble("result")
                exResult = exResult * currency_from_value

            } catch (e: JSONException) {
                error = e.toString()

            } catch (e: ClientProtocolException) {
                error = e.toString()

            } catch (e: IOException) {
                error = e.toString()

            } catch (e: Exception) {
                error = e.toString()
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            dialog.dismiss()
            // On failure the warning toast is shown and the field below is cleared, since exResult
            // then holds the previous or initial value.
            if (!error.isEmpty()) {
                showToast(resources.getString(R.string.trylater))
            }
            try {
                // String.format uses the default locale, so the decimal separator can be a comma.
                // %.2f rounds, so 18.456 is shown as "18.46".
                tv_output.setText(if (error.isEmpty()) String.format("%.2f", exResult) else "")
            } catch (e: Exception) {
                showToast(resources.getString(R.string.trylater))
            }
            super.onPostExecute(aVoid)
        }
    }


    /**
     * Fetches the unit rate in a background async task and opens the Pocket Guide
     */
    internal inner class JSONFetch2 : AsyncTask<String, Void, Void>() {
        /**
         * Same dialog lifecycle as JSONFetch: shown before the request and dismissed after it.
         */
        var dialog = ProgressDialog(this@Converter)
        var error = ""

        var apiResponse:String = ""

        override fun onPreExecute() {
            dialog.setMessage(resources.getString(R.string.pleasewait))
            dialog.show()
            super.onPreExecute()
        }

        /**
         * Sends the same request as JSONFetch but keeps the unscaled "result" as the rate for one
         * unit.
         */
        override fun doInBackground(vararg p: String): Void? {
            try {
                response = getJson("${rateService()}/convert?from=${from_currency}&to=${to_currency}")!!
                val objs = JSONObject(response)
                exValue = objs.getDouble("result")
            } catch (e: JSONException) {
                error = e.toString()

            } catch (e: ClientProtocolException) {
                error = e.toString()

            } catch (e: IOException) {
                error = e.toString()

            } catch (e: Exception) {
                error = e.toString()
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            dialog.dismiss()
            // PocketGuide is started only after a success, since after a failure exValue holds
            // the previous rate.
            if (!error.isEmpty()) {
                showToast(resources.getString(R.string.trylater))
            }
            try {
                // Both indexes are passed so that PocketGuide can look up the same currencies by
                // position in its own data.
                val indexFrom: Int = sharedpreferences.getInt("from_currency_index", 0)
                val indexTo: Int = sharedpreferences.getInt("to_currency_index", 0)
                val intent = Intent(applicationContext, PocketGuide::class.java)
                intent.putExtra("FINDEX", indexFrom)
                intent.putExtra("TINDEX", indexTo)
                intent.putExtra("VALUE", exValue)

                if (error.isEmpty()) startActivity(intent)


            } catch (e: Exception) {
                showToast(resources.getString(R.string.trylater))
            }

            super.onPostExecute(aVoid)
        }
    }



    /**
     * Spinner adapter whose row for position i shows strings[i], strings_desc[i] and
     * arr_images[i]. The list passed in supplies the item count, while the row content comes from
     * the activity's arrays.
     */
    internal inner class MyAdapter(ctx: Context?, layoutResourceId: Int, list: Array<String>?) :
        ArrayAdapter<String?>(ctx!!, layoutResourceId, list!!) {
        private fun getCustomView(
            i: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View {
        // Inflates a new row from R.layout.row on every call and fills it by position.
        val row = layoutInflater.inflate(R.layout.row, parent, false)

        val currency = row.findViewById<TextView>(R.id.currency)
        val currencyDesc = row.findViewById<TextView>(R.id.currency_desc)
        val image = row.findViewById<ImageView>(R.id.image)

        currency.text = strings[i]
        currencyDesc.text = strings_desc[i]

        image.setImageResource(arr_images[i])
        return row
    }

        /**
         * Dropdown rows and the closed spinner use the same row built by getCustomView.
         */
        override fun getDropDownView(pos: Int, convertView: View?, parent: ViewGroup): View {

            return getCustomView(pos, convertView, parent)


        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            return getCustomView(position, convertView, parent)
        }
    }

    /**
     * Opened in onCreate on the ratings_fileName file.
     */
    lateinit var ratePrefs: SharedPreferences

    /**
     * Names of the two preference files and the base address of the rate service.
     */
    companion object {
        private const val APP_NAME = "com.gardavia.currencyconverter"
        /**
         * File holding "from_currency_index" and "to_currency_index".
         */
        const val mypreference = "mypref"
        const val ratings_fileName = "ratingAgain"

        /** The rate service's base address; the system property "rate.service" points it elsewhere. */
        fun rateService(): String = System.getProperty("rate.service", "https://api.exchangerate.host")
    }


    //action bar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the action items that onOptionsItemSelected handles below.
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_main_actions, menu)
        return true
    }

    /**
     * Returns true for the items handled here and hands any other item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Take appropriate action for each action item click
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like the back button.
                onBackPressed()
                true
            }

            R.id.action_important -> {
                // Rating dialog: the positive button opens a web page with ACTION_VIEW and then
                // dismisses the dialog, while the negative button has no callback of its own.
                MaterialDialog.Builder(this)
                    .title(R.string.rating_title)
                    .content(R.string.rating_content)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.back_text)
                    .onPositive(object : SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse("https://play.google.com/store/apps/details?id=com.gardavia.currencyconverter")
                            startActivity(i)

                            dialog.dismiss()
                        }
                    })
                    .show()
                true
            }
            R.id.action_about ->{
                // About dialog, which has only an OK button.
                MaterialDialog.Builder(this)
                    .title(R.string.about)
                    .content(R.string.about_desc)
                    .positiveText(R.string.ok)
                    .show()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized
                // Invoke the superclass to handle it
                super.onOptionsItemSelected(item)
            }
        }
    }


}
