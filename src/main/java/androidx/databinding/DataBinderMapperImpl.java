/*
 * Builds the app-wide data-binding mapper by registering the category, home and me module mappers
 * in that order when DataBindingUtil creates the instance.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name (an app build generates it). It merges
 * the modules' own mappers; each brings its dependencies through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalrizo.category.DataBinderMapperImpl());
    addMapper(new com.dalrizo.homecomponent.DataBinderMapperImpl());
    addMapper(new com.dalrizo.mecomponent.DataBinderMapperImpl());
  }
}
