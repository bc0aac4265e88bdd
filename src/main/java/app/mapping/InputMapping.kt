package app.mapping

import app.model.InputTypes.INSTANCE as InputTypes
import app.model.PlaceholderItem
import app.model.PlaceholderType
import app.ui.model.CancellableSourceLiveData
import attributes.KeyboardType
import components.InputModel
import deferred.just
import flow.Flow

fun Flow<String>.toTextField(): InputModel {
    return InputModel().apply {
        // Wraps the flow so equal consecutive strings are not pushed into the input again.
        setValueSource(CancellableSourceLiveData(this@toTextField))
    }
}

fun PlaceholderItem.toInputField(): InputModel {
    return InputModel().apply { applyInput(this@toInputField) }
}

fun PlaceholderType.toKeyboardType(): KeyboardType {
    // Types are matched by name. Text, and any name not listed, fall back to TEXT.
    return when (getName()) {
        InputTypes.getText().getName() -> KeyboardType.TEXT
        InputTypes.getPassword().getName() -> KeyboardType.PASSWORD
        InputTypes.getEmail().getName() -> KeyboardType.EMAIL
        else -> KeyboardType.TEXT
    }
}

fun InputModel.applyInput(item: PlaceholderItem?) {
    // A null item leaves the placeholder and the keyboard type unset.
    item?.let {
        setPlaceholder(just(it.getPlaceholder()))
        setType(just(it.getType().toKeyboardType()))
    }
}
