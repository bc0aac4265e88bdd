package androidx.databinding;

/**
 * The entry point DataBindingUtil loads; the data-binding compiler writes it in a Gradle build. It
 * hands every layout of the app to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tv5.android.DataBinderMapperImpl());
  }
}
