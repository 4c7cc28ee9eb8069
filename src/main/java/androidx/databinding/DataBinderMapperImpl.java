package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it merges the data-binding mappers of the app's modules
 * (each adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_subscription.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_add_device.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_auto_arming.DataBinderMapperImpl());
  }
}
