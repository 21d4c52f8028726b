/*
 * Holds the ids as compile-time constants in a class that cannot be instantiated. Each number must
 * stay equal to the root mapper's entry for the same name, since that mapper turns ids back into
 * names.
 */
package lib.page.core;

/**
 * Ids of the bindable variables that the binding classes of lib.bible and lib.page.core use, the
 * role the data-binding compiler gives to BR. The values follow the BR table of the app's root
 * mapper (lib.bible.DataBinderMapperImpl.BrIdNames), which is the one DataBindingUtil consults first
 * when it turns an id back into a name; lib.page.core's own mapper lists a subset of the names.
 */
public final class BindingIds {
  /** Whole-object change: notifyChange() and an included binding's full invalidation. */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int isEdit = 2;

  public static final int pos = 3;

  public static final int viewModel = 4;

  public static final int vm = 5;

  private BindingIds() {
  }
}
