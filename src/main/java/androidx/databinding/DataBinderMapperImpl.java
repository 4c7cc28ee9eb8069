package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads: the modules' own mappers, found by package name so that a
 * module not yet in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("uk.co.elnero.android.core_android");
    addMapper("uk.co.elnero.android.feature_add_device");
    addMapper("uk.co.elnero.android.feature_auto_arming");
    addMapper("uk.co.elnero.android.feature_inapp_shop");
    addMapper("uk.co.elnero.android.feature_subscription");
  }
}
