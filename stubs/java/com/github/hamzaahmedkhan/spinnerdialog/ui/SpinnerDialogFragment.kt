/*
 * Stand-in for the spinner dialog library com.github.hamzaahmedkhan.spinnerdialog (not served
 * here): a dialog that lists its models with text, description and image, narrows them with its
 * search bar, and on OK hands the listener the picked model and its index in the full list.
 */
package com.github.hamzaahmedkhan.spinnerdialog.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.github.hamzaahmedkhan.spinnerdialog.callbacks.OnSpinnerOKPressedListener
import com.github.hamzaahmedkhan.spinnerdialog.enums.SpinnerSelectionType
import com.github.hamzaahmedkhan.spinnerdialog.models.SpinnerModel

/**
 * Holds all settings in plain fields that newInstance and the setters fill before the dialog is
 * shown, and onCreateView builds the title, search box, list and OK button from them. The list
 * shows a copy of models, which the search box refills with entries whose text or description
 * contains the trimmed query, ignoring case. A tap maps the row back to its index in the full list
 * through indexOf, which here matches by identity, so the marked entry survives filtering. OK
 * reports that entry only when the index lies inside models, then always dismisses, and onStart
 * applies the stored height.
 */
class SpinnerDialogFragment : DialogFragment() {
    private var title = ""
    private var models: List<SpinnerModel> = emptyList()
    private var listener: OnSpinnerOKPressedListener? = null
    private var selectedPosition = 0
    private var buttonText = "OK"
    private var themeColor = Color.GRAY
    private var showSearchBar = false
    private var searchbarHint = ""
    private var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var showDescription = false
    private var showImage = false

    companion object {
        /** Only single selection is offered; selectedPosition is the entry marked on opening. */
        fun newInstance(
            spinnerSelectionType: SpinnerSelectionType, title: String, spinnerModelList: List<SpinnerModel>,
            onSpinnerOKPressedListener: OnSpinnerOKPressedListener, selectedPosition: Int
        ): SpinnerDialogFragment {
            val fragment = SpinnerDialogFragment()
            fragment.title = title
            fragment.models = spinnerModelList
            fragment.listener = onSpinnerOKPressedListener
            fragment.selectedPosition = selectedPosition
            return fragment
        }
    }

    fun setButtonText(text: String) {
        buttonText = text
    }

    /** Takes the colour itself, which marks the picked entry and the OK button. */
    fun setThemeColorResId(color: Int) {
        themeColor = color
    }

    fun setShowSearchBar(show: Boolean) {
        showSearchBar = show
    }

    fun setSearchbarHint(hint: String) {
        searchbarHint = hint
    }

    /** A height in pixels, or a ViewGroup.LayoutParams constant such as MATCH_PARENT for the full height. */
    fun setDialogHeight(height: Int) {
        dialogHeight = height
    }

    fun showDescription(show: Boolean) {
        showDescription = show
    }

    fun showImage(show: Boolean) {
        showImage = show
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val shown = models.toMutableList()
        val adapter = object : BaseAdapter() {
            override fun getCount() = shown.size

            override fun getItem(position: Int) = shown[position]

            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val model = shown[position]
                val picked = models.indexOf(model) == selectedPosition
                val row = LinearLayout(context)
                row.setPadding(16, 16, 16, 16)
                if (picked) row.setBackgroundColor(themeColor)
                if (showImage) {
                    val image = ImageView(context)
                    image.setImageResource(model.imageResId)
                    row.addView(image)
                }
                val texts = LinearLayout(context)
                texts.orientation = LinearLayout.VERTICAL
                texts.setPadding(16, 0, 0, 0)
                for (text in if (showDescription) listOf(model.text, model.description) else listOf(model.text)) {
                    val view = TextView(context)
                    view.text = text
                    if (picked) view.setTextColor(Color.WHITE)
                    texts.addView(view)
                }
                row.addView(texts)
                return row
            }
        }

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val titleView = TextView(context)
        titleView.text = title
        titleView.textSize = 20f
        titleView.setPadding(16, 16, 16, 16)
        root.addView(titleView)

        val search = EditText(context)
        search.hint = searchbarHint
        search.visibility = if (showSearchBar) View.VISIBLE else View.GONE
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val query = s.toString().trim()
                shown.clear()
                shown.addAll(models.filter {
                    it.text.contains(query, true) || it.description.contains(query, true)
                })
                adapter.notifyDataSetChanged()
            }
        })
        root.addView(search)

        val list = ListView(context)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            selectedPosition = models.indexOf(shown[position])
            adapter.notifyDataSetChanged()
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val ok = Button(context)
        ok.text = buttonText
        ok.setBackgroundColor(themeColor)
        ok.setTextColor(Color.WHITE)
        ok.setOnClickListener {
            if (selectedPosition in models.indices) {
                listener?.onSingleSelection(models[selectedPosition], selectedPosition)
            }
            dismiss()
        }
        root.addView(ok)
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
    }
}
