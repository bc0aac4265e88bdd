package app.state

import components.ComponentModel

/** A model whose only state is whether its view is shown. */
open class BooleanStateHolder : ComponentModel()
