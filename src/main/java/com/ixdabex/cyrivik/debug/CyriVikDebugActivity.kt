/*
 * Debug screen for viewing, adding and deleting stored feature overrides. The submit button reads
 * a feature type, a FeatureStatus and a store id from two spinners and a text field. It appends
 * them as one override to the list loaded from OverrideStorage and writes the whole list back as
 * JSON under the "overrides" preference key; the clear button removes that key. After every
 * change, refreshOverrides rebuilds the RecyclerView rows, each of which can delete its own entry,
 * and asks CyriVikManager to reload overrides.
 */
package com.ixdabex.cyrivik.debug

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import androidx.appcompat.app.AppCompatActivity
import app.timing.CyriVikManager
import app.timing.FeatureStatus
import app.timing.OverrideStorage
import com.ixdabex.cyrivik.monitor.FeatureGroupDataOverride
import com.ixdabex.honeyandroid.R
import cyrivik.CyriVikOverrideView
import cyrivik.OverrideItem

class CyriVikDebugActivity : AppCompatActivity() {
	lateinit var adapter: DelegateAdapter
	var recyclerView: RecyclerView? = null
	var featureGroupSpinner: Spinner? = null
	var featureTypeSpinner: Spinner? = null
	var storeText: EditText? = null
	lateinit var prefsHelper: OverrideStorage

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_feature_monitor_debug)

		storeText = findViewById(R.id.store_text)
		featureGroupSpinner = findViewById(R.id.spinner)
		featureTypeSpinner = findViewById(R.id.type_spinner)

		// Both lateinit fields must be set before the refreshOverrides call at the end of
		// onCreate, because that method reads each of them.
		prefsHelper = OverrideStorage(this)
		adapter = DelegateAdapter(listOf(ClassDelegate(
			OverrideItem::class.java, CyriVikOverrideView::class.java, this,
		)))

		ArrayAdapter.createFromResource(
			this,
			R.array.feature_group_array,
			android.R.layout.simple_spinner_item,
		).also { fGroupAdapter ->
			// Specify the layout to use when the list of choices appears
			fGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			// Apply the adapter to the spinner
			featureGroupSpinner?.adapter = fGroupAdapter
		}

		ArrayAdapter.createFromResource(
			this,
			R.array.feature_group_type_array,
			android.R.layout.simple_spinner_item,
		).also { fTypeAdapter ->
			// Specify the layout to use when the list of choices appears
			fTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			// Apply the adapter to the spinner
			featureTypeSpinner?.adapter = fTypeAdapter
		}

		recyclerView = findViewById(R.id.recycler_view)
		recyclerView?.adapter = adapter
		recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

		findViewById<Button?>(R.id.submit)?.setOnClickListener {
			val sType = featureTypeSpinner?.selectedItem.toString()
			// The group spinner's entries must spell FeatureStatus constant names exactly, since
			// valueOf throws IllegalArgumentException for any other text.
			val fGroup = FeatureStatus.valueOf(featureGroupSpinner?.selectedItem.toString())
			// An empty field is stored as an empty store id.
			val sId = storeText?.text.toString()

			// Add to store items
			val storage = prefsHelper
			val jsonAdapter = OverrideStorage.createOverrideAdapter()
			// The list is loaded fresh so the new entry is appended to what is currently stored;
			// the whole list is then serialised again and saved.
			val overrides = storage.loadOverrides()
			overrides.add(
				FeatureGroupDataOverride(
					featureGroup = fGroup,
					storeId = sId,
					featureType = sType,
				),
			)
			storage.preferences.edit().putString("overrides", jsonAdapter.toJson(overrides)).apply()

			refreshOverrides()
		}

		findViewById<Button?>(R.id.clear)?.setOnClickListener {
			// Removes every stored override at once.
			prefsHelper.preferences.edit().remove("overrides").apply()
			refreshOverrides()
		}

		refreshOverrides()
	}

	/**
	 * Rebuilds the rows from storage on each call; every OverrideItem carries a callback that
	 * deletes its own entry and then refreshes again.
	 */
	fun refreshOverrides() {
		val list = prefsHelper.loadOverrides().map { item ->
			OverrideItem(item) {
				// Drop this override from the stored list
				val storage = prefsHelper
				val jsonAdapter = OverrideStorage.createOverrideAdapter()
				// Storage is reloaded instead of using the list captured above; remove relies on
				// data-class equality, so it drops one entry that matches in all three fields.
				val overrides = storage.loadOverrides()
				overrides.remove(item)
				storage.preferences.edit().putString("overrides", jsonAdapter.toJson(overrides)).apply()
				refreshOverrides()
			}
		}

		adapter.submitItems(list)

		// Called after each change so CyriVikManager picks up the updated overrides.
		CyriVikManager.instance.loadOverrides(this)
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
