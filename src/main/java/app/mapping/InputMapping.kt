/*
 * Builds text input models either from a string flow or from a placeholder item. For an item, it
 * sets the placeholder text and a keyboard type resolved by comparing the type's name with the
 * known input type constants.
 */
package app.mapping

import app.model.InputTypes.INSTANCE as InputTypes
import app.model.PlaceholderItem
import app.model.PlaceholderType
import app.ui.model.CancellableSourceLiveData
import we.TextInputModel as InputModel
import xe.TextInputType as KeyboardType
import deferred.just
import flow.Flow

fun Flow<String>.toTextField(): InputModel {
    return InputModel().apply {
        setValueSource(CancellableSourceLiveData(this@toTextField))
    }
}

fun PlaceholderItem.toInputField(): InputModel {
    return InputModel().apply { applyInput(this@toInputField) }
}

/**
 * Matching is by name only, so any type that is not text, password or email falls back to TEXT.
 */
fun PlaceholderType.toKeyboardType(): KeyboardType {
    return when (name) {
        InputTypes.getText().name -> KeyboardType.TEXT
        InputTypes.getPassword().name -> KeyboardType.PASSWORD
        InputTypes.getEmail().name -> KeyboardType.EMAIL
        else -> KeyboardType.TEXT
    }
}

fun InputModel.applyInput(item: PlaceholderItem?) {
    item?.let {
        setPlaceholder(just(it.placeholder))
        setType(just(it.type.toKeyboardType()))
    }
}
