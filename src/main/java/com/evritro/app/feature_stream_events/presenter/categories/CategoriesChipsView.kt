/*
 * Shows categories as Material chips in a ChipGroup, with selection limited by a maximum read from
 * XML attributes. setCategories either rebuilds all chips when the category texts changed or only
 * syncs their checked states, and both paths end with updateChipStates, which sets enabled,
 * checkable and activated flags and the background colour of each chip. Chip clicks report the
 * category through the listener in selectionListenerHolder; updateChipStates is not called on
 * click, so enabled states refresh only on a later setCategories that changes something.
 */
package com.evritro.app.feature_stream_events.presenter.categories

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.evritro.app.R
import app.ui.binding.CategoriesChipsBinding
import app.media.util.EventChannel
import extensions.sameElements

class CategoriesChipsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0, R.style.Theme_AccessGame) {

  val selectable: Boolean

  val maxSelections: Int

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Inflated without attaching and added to this layout in init.
   */
  val binding = (CategoriesChipsBinding.inflate(LayoutInflater.from(context), this, false))

  /**
   * Chips call the holder at click time, so a listener set after setCategories still reaches chips
   * that already exist.
   */
  val selectionListenerHolder = SelectionListenerHolder()

  fun ChipGroup.getChips() = children.toList().filterIsInstance<Chip>()

  fun ChipGroup.getChipsWithState() = getChips().map { it.text to it.isChecked }

  fun ChipGroup.updateChipStates() {
    val chipStates = getChipsWithState()
    // With maxSelections 5 and five chips checked, isMaxSelected is true; a maxSelections of 0
    // makes it true even with none checked.
    val isMaxSelected = chipStates.count { it.second } >= maxSelections

    for (i in 0 until childCount) {
      val chip = getChildAt(i) as? Chip ?: continue

      // When the limit is reached, unchecked chips are disabled and checked ones stay enabled so
      // they can be unchecked; when selectable is false, every chip is disabled.
      val enableChip = selectable && (chip.isChecked || !isMaxSelected)
      chip.isEnabled = enableChip
      chip.isCheckable = enableChip
      chip.isActivated = enableChip

      // Activated chips use the state-list colour, and the rest get a fixed dark colour.
      val chipBackgroundColor = when {
        chip.isActivated -> ContextCompat.getColorStateList(chip.context, R.color.chip_background_state_list)
        else -> ColorStateList.valueOf(ContextCompat.getColor(this@CategoriesChipsView.context, R.color.color_main_dark))
      }

      chip.also { it.chipBackgroundColor = chipBackgroundColor }
    }
  }

  fun setCategories(
    categories: List<String>,
    selectedCategories: List<String>,
  ) {
    with(binding.chipGroup) {
      // DEFAULT_VALUE is 0 here, so this is true when the group has no children yet.
      val isEmptyLayout = (childCount == DEFAULT_VALUE)
      // Chips are rebuilt unless their texts match the categories, ignoring case
      val shouldUpdateLayout = isEmptyLayout || getChipsWithState().map {
        // Names are compared by position, so the same categories in another order also cause a
        // rebuild.
        it.first.toString()
      }.let { chipNames ->
        chipNames.size != categories.size || chipNames.filterIndexed { index, name ->
          name.equals(categories[index], ignoreCase = true)
        }.size != chipNames.size
      }

      if (shouldUpdateLayout) {
        removeAllViews()
        categories.forEachIndexed { index, s ->
          val checked = selectedCategories.contains(s)
          val chip = Chip(this@CategoriesChipsView.context).apply {
            // Chip ids are the list positions, starting at 0.
            id = index
            // Text is shown lowercased, which is why the comparisons in this method ignore case;
            // the listener still gets the original string.
            text = s.lowercase()
            // On rebuild a chip starts checked only when selectedCategories contains the exact
            // string, case included.
            isChecked = checked
            setOnClickListener { selectionListenerHolder.selectionListener(s) }
          }

          addView(chip)
        }
        updateChipStates()
      } else {
        // Both sides are lowercased before sameElements, so the chips are touched only when the
        // selected sets differ.
        val selectedChipsState = getChipsWithState().filter { it.second }.map { it.first.toString().lowercase() }
        val selectedValuesState = selectedCategories.map { it.lowercase() }
        val shouldUpdateChipState = !selectedChipsState.sameElements(selectedValuesState)
        if (shouldUpdateChipState) {
          getChips().forEach {
            // Unlike the rebuild path, this check ignores case.
            it.isChecked = selectedCategories.any { chip -> chip.contentEquals(it.text, ignoreCase = true) }
          }
          updateChipStates()
        }
      }
    }
  }

  init {
    addView(binding.root)
    // Zero for both defStyleAttr and defStyleRes means only attrs and the theme supply values.
    val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CategoriesChipsView, DEFAULT_VALUE, DEFAULT_VALUE)
    selectable = attributes.getBoolean(R.styleable.CategoriesChipsView_selectable, false)
    attributes.getInteger(R.styleable.CategoriesChipsView_autoSelectDelay, Int.MAX_VALUE)
    // Falls back to 5 when the attribute is not set.
    maxSelections = attributes.getInteger(R.styleable.CategoriesChipsView_maxSelection, 5)
    // Values were already copied into fields, so the TypedArray can be released here.
    attributes.recycle()

    // The hint message is formatted with the selection limit.
    binding.tvMessage.text = String.format(
      ContextCompat.getString(context, R.string.error_message_categories_check),
      maxSelections,
    )
  }

  fun setSelectionListener(listener: (String) -> Unit) {
    selectionListenerHolder.selectionListener = listener
  }
}
