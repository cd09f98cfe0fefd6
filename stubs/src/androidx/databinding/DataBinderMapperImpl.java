// Stands in for the app-level androidx.databinding.DataBinderMapperImpl that the data binding
// compiler generates: it merges the app's mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.ixdabex.honeyandroid.DataBinderMapperImpl());
    }
}
