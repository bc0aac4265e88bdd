package app.alerts;

import binding.ActionModel;
import binding.BindingText;
import binding.BlockUiState;
import binding.ImageViewModel;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Alert block for binding: content text, an icon, an action model and a flow of actions.
 */
public interface Notice extends BlockUiState {
  ActionModel getActionModel();

  BindingText getContent();

  Flow<Severity> getAction();

  ImageViewModel getIcon();

  /** Severity indicates the several states of an alert. */
  enum Severity {
    /** ERROR indicates the severity of an error message. */
    ERROR,
    /** SUCCESS indicates the severity of a success message. */
    SUCCESS,
    /** INFO indicates the severity of an info message. */
    INFO;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
      return $ENTRIES;
    }
  }
}
