package androidx.databinding;

import unnamed.AppDataBinderMapper;
import unnamed.UrgentHelpDataBinderMapper;

/**
 * The app's binder mapper, which DataBindingUtil looks up under this name: it merges the mappers of the
 * modules whose layouts are data-bound.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new AppDataBinderMapper());
        addMapper(new UrgentHelpDataBinderMapper());
    }
}
