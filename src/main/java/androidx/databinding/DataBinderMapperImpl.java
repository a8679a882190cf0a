/*
 * Registers the app package's binding mapper with the merged data-binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ua.fenvevia.hexagon.DataBinderMapperImpl());
  }
}
