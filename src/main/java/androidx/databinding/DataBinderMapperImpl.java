/*
 * Merges the mappers of the app module and the picture-tools library, so bindings from both are
 * found through one lookup.
 */
package androidx.databinding;

/**
 * The mapper {@link DataBindingUtil} loads: it collects the app's own binding mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jiashixing.wfyidong.DataBinderMapperImpl());
        addMapper(new com.ralrobex.pic_toolslibrary.DataBinderMapperImpl());
    }
}
