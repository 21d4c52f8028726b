/*
 * Registers the two module mapper packages once, in the constructor, in a fixed order: lib.bible
 * first, then lib.page.core. Every later layout lookup is answered by the inherited merged mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates (it names exactly this class). It merges the app's
 * mapper, lib.bible's, whose collectDependencies brings in lib.page.core's, the common module's and
 * the base adapters' mappers, so every data-binding layout of the app is reached from here.
 *
 * The module mappers are added by package (MergedDataBinderMapper's feature-module form, which
 * loads <package>.DataBinderMapperImpl on the first lookup): a mapper class that is not in the build
 * is skipped and looked for again on the next lookup, and one that is there is added with its
 * dependencies, exactly as an added instance would be.
 * lib.page.core's mapper is named as well, so its layouts stay reachable while lib.bible's mapper
 * is not built; when both are, the merged mapper keeps one instance of each class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create this mapper.
   */
  DataBinderMapperImpl() {
    addMapper("lib.bible");
    addMapper("lib.page.core");
  }
}
