/*
 * Base banner model holding a severity flow, text content, an optional icon button and an action
 * block. Callers read each part through the Notice getters and can replace the style, icon or
 * content later, as AlertFactory does with setStyle.
 */
package app.alerts

import viewmodel.ActionBlock
import we.ButtonModel
import components.ComponentModel
import components.PosterInfo
import deferred.emptyDeferred
import flow.Flow
import binding.HeightSize
import binding.ImageData
import binding.WidthSize

open class MessageBanner : ComponentModel, Notice {

    private var style: Flow<Notice.Severity>
    private var content: PosterInfo
    private var icon: ButtonModel?
    private var button: ActionBlock

    /**
     * Without an icon factory getIcon returns null; the given severity, ERROR by default, is
     * wrapped in a flow.
     */
    constructor(icon: ((WidthSize, HeightSize) -> Flow<ImageData>)? = null, style: Notice.Severity = Notice.Severity.ERROR) : super() {
        this.style = emptyDeferred(style)
        this.content = PosterInfo()
        this.icon = if (icon != null) ButtonModel(icon) else null
        this.button = ActionBlock()
    }

    /**
     * Returns the same ActionBlock every time, so changes made through it, such as setting
     * clickAction, stay on the banner.
     */
    override fun getActionModel(): ActionBlock = button

    override fun getIcon(): ButtonModel? = icon

    override fun getContent(): PosterInfo = content

    /**
     * Exposes the severity flow that setStyle replaces.
     */
    override fun getAction(): Flow<Notice.Severity> = style

    open fun setIcon(icon: ButtonModel?) {
        this.icon = icon
    }

    open fun setStyle(style: Flow<Notice.Severity>) {
        this.style = style
    }

    open fun setContent(content: PosterInfo) {
        this.content = content
    }
}
