package state

/**
 * An error as a screen presents it, carried beside a DataState.
 */
interface ErrorPresenter
