package app.layout

import app.decor.HorizontalSpacingDecoration
import app.decor.HorizontalUniformDecoration
import app.decor.SpacingDecoration
import app.decor.VerticalSpacingDecoration
import app.decor.VerticalUniformDecoration

interface LayoutFactory {

    /**
     * Lets callers use LayoutFactory.createLayout without an instance.
     */
    companion object {

        /**
         * Create an RV item decoration implementation directly depending on user configuration.
         *
         * @param spacing Offset to apply to the necessary items.
         * @param configuration Configuration which decides the direction of layout.
         *
         * @see LayoutConfiguration
         * @see Direction
         * @see OffsetStrategy
         *
         */
        fun createLayout(configuration: LayoutConfiguration, spacing: Int): ItemOffsetter {
            // This is an exhaustive when used as the result. A new Direction fails to compile
            // until it is mapped here. Every branch gets the same spacing and offsetStrategy; only
            // the decoration class differs.
            return when (configuration.orientation) {
                Direction.ALL ->
                    SpacingDecoration(spacing, configuration.offsetStrategy)
                Direction.HORIZONTAL ->
                    HorizontalSpacingDecoration(spacing, configuration.offsetStrategy)
                Direction.VERTICAL ->
                    VerticalSpacingDecoration(spacing, configuration.offsetStrategy)
                // RIGHT_LEFT and TOP_BOTTOM use the uniform decorations, not the spacing ones used
                // for HORIZONTAL and VERTICAL.
                Direction.RIGHT_LEFT ->
                    HorizontalUniformDecoration(spacing, configuration.offsetStrategy)
                Direction.TOP_BOTTOM ->
                    VerticalUniformDecoration(spacing, configuration.offsetStrategy)
            }
        }

    }

}
