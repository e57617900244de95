package ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import anim.PresetInterpolator
import view.BitmapFrameView

/**
 * Kind 0 slides the photo card out to the left and then removes it;
 * kind 1 removes the photo card from the root group right away.
 */
class CardDismissAction: Runnable
{
    val kind: Int
    val rootGroup: ViewGroup
    val photoCard: BitmapFrameView

    constructor(group: ViewGroup, photoCardView: BitmapFrameView)
    {
        kind = 1
        rootGroup = group
        photoCard = photoCardView
    }

    constructor(photoCardView: BitmapFrameView, layout: ConstraintLayout)
    {
        kind = 0
        photoCard = photoCardView
        rootGroup = layout
    }

    // Kind 0 waits 2 seconds and then slides the card over 500 ms to x = -width, which puts it
    // fully past the left edge. The card is removed only in the end action, so it stays attached
    // while it animates. Kind 1 removes it at once.
    override fun run()
    {
        when (kind)
        {
            0 ->
            {
                val card = photoCard
                val group = rootGroup
                card.animate()
                    .x((-card.width).toFloat())
                    .setStartDelay(2000)
                    .setDuration(500)
                    .setInterpolator(PresetInterpolator(1))
                    .withEndAction({ group.removeView(card) })
                    .start()
            }
            else -> rootGroup.removeView(photoCard)
        }
    }
}
