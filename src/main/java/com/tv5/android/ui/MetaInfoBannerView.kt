/*
 * Banner container that sets full width, wrap-content height and equal padding on all sides at
 * construction. Its content comes from InfoBannerBinding, inflated into this view the first time
 * binding is read.
 */
package com.tv5.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.InfoBannerBinding
import ca.tv5.video.R

/**
 * Generic meta info banner.
 */
class MetaInfoBannerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Resolved on first use, which is the setPadding call in initView.
     */
    private val padding: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.default_border_margin) }
    val binding: InfoBannerBinding by lazy { InfoBannerBinding.inflate(LayoutInflater.from(context), this) }

    private fun initView() {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // helps visualizing size properly with a background in preview mode.
        if (isInEditMode) {
            this.setBackgroundResource(R.color.info_banner_background_error)
        }
        // pre-apply padding
        this.setPadding(padding, padding, padding, padding)
    }

    init {
        initView()
    }
}
