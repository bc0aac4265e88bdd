package androidx.databinding;

/**
 * Written by the data-binding compiler in a Gradle build, with one getter per instance binding
 * adapter; the runtime refers to it but does not ship it. The app's binding adapters are all static,
 * so it has no members.
 */
public interface DataBindingComponent {}
