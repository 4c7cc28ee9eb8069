package uk.co.elnero.android.feature_inapp_hints.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import uk.co.elnero.android.R
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.IntentTipModel
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.ScreenTipDirection
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel

/**
 * Shows the tips of the extra "tipDataKey" one by one over the calling screen, each next to its
 * point. A tap shows the next; after the last one the result is TIPS_SEEN_RESULT.
 */
class TipsOveralyActivity : AppCompatActivity() {

    companion object {
        const val TIPS_SEEN_RESULT = 1200

        fun getNoAnimationIntent(activity: Activity): Intent =
            Intent(activity, TipsOveralyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }

    private var tips: List<TipModel> = emptyList()
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tips_overlay)
        tips = intent.getParcelableExtra<IntentTipModel>("tipDataKey")?.tips ?: emptyList()
        if (tips.isEmpty()) {
            finish()
            return
        }
        ActivityCompat.requireViewById<View>(this, R.id.tips_overlay_root).setOnClickListener { showTip(index + 1) }
        showTip(0)
    }

    private fun showTip(position: Int) {
        if (position >= tips.size) {
            setResult(TIPS_SEEN_RESULT)
            finish()
            return
        }
        index = position
        val tip = tips[position]
        val root = ActivityCompat.requireViewById<View>(this, R.id.tips_overlay_root)
        val bubble = ActivityCompat.requireViewById<View>(this, R.id.tips_overlay_bubble)
        ActivityCompat.requireViewById<TextView>(this, R.id.tips_overlay_title).text = tip.title
        ActivityCompat.requireViewById<TextView>(this, R.id.tips_overlay_description).text = tip.description
        // A TOP tip points up at its spot, so it sits below it; a BOTTOM tip sits above.
        bubble.post {
            bubble.x = (tip.positionX - bubble.width / 2).coerceIn(0, maxOf(0, root.width - bubble.width)).toFloat()
            bubble.y = (if (tip.tipDirection == ScreenTipDirection.TOP) tip.positionY else tip.positionY - bubble.height)
                .coerceIn(0, maxOf(0, root.height - bubble.height)).toFloat()
        }
    }
}
