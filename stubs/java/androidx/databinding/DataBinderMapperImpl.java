package androidx.databinding;

/**
 * Stands in for the class the data-binding compiler writes in a Gradle build (the runtime AAR
 * refers to it and does not ship it): the entry point DataBindingUtil loads, which hands every
 * layout to the app's own mapper, com.tv5.android.DataBinderMapperImpl. That mapper is named, not
 * linked, so this class builds whatever part of the app is in the build; MergedDataBinderMapper
 * loads it on first use.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.tv5.android");
  }
}
