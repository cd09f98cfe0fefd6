/*
 * Carries what one list card shows and does: text, an image resource, and callbacks for two clicks
 * and for first display. Models match by cardId alone. The card view sets hasTriggered on first
 * bind, so onShown runs once per model instance.
 */
package app.allatra

import app.adapter.Item
import app.ui.common2.StringResourceModel

class AllaTraCardModel(
    val cardId: String,
    val title: String?,
    val primaryText: StringResourceModel,
    val secondaryText: StringResourceModel,
    val tertiaryText: StringResourceModel,
    val imageResId: Int,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    val onShown: () -> Unit
) : Item {
    /**
     * This flag is per instance, so a rebuilt model with the same cardId fires onShown again.
     */
    var hasTriggered: Boolean = false

    /**
     * Returns true for any item, so a model matched by cardId never counts as changed content.
     */
    override fun isSameContent(item: Item, isSameViewType: Boolean): Boolean = true

    override fun isSameItem(item: Item): Boolean {
        return item is AllaTraCardModel && item.cardId == this.cardId
    }

    /** The form the updates list builds its cards in: title, body and button label by name. */
    constructor(
        cardId: String,
        imageUrl: String?,
        title: StringResourceModel,
        body: StringResourceModel,
        buttonLabel: StringResourceModel,
        dismiss: () -> Unit,
        click: () -> Unit,
        view: () -> Unit,
        imageId: Int = 0
    ) : this(cardId, imageUrl, buttonLabel, body, title, imageId, dismiss, click, view)

    /**
     * Sets imageResId to 0, which the card view shows as no image.
     */
    constructor(
        cardId: String,
        title: String?,
        primaryText: StringResourceModel,
        secondaryText: StringResourceModel,
        tertiaryText: StringResourceModel,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onShown: () -> Unit
    ) : this(
        cardId,
        title,
        primaryText,
        secondaryText,
        tertiaryText,
        0,
        onPrimaryClick,
        onSecondaryClick,
        onShown
    )
}
