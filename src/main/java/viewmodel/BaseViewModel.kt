package viewmodel

import binding.ContentReference
import components.ComponentModel

/** Base of the models of list items: a model whose item a list can tell apart from the others. */
abstract class BaseViewModel : ComponentModel(), ContentReference
