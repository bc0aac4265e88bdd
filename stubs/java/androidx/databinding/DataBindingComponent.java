package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler writes in a Gradle build, with one getter
 * per instance binding adapter; the runtime AAR refers to it and does not ship it. The app's
 * binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {}
