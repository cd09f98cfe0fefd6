// Stands in for the app-level androidx.databinding.DataBinderMapperImpl that the data binding
// compiler generates: it merges the app's mappers. The app's own mapper
// (com.ixdabex.honeyandroid.DataBinderMapperImpl) is added here once it is in the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
    }
}
