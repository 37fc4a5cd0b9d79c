package my.bfm.app.ui.page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageViewModel_HiltModules {
  private PageViewModel_HiltModules() {
  }

  /**
   * Contributes the view model's class name to a set of keys that marks it as injectable.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "my.bfm.app.ui.page.PageViewModel";
    }
  }

  /**
   * Binds PageViewModel into the ViewModel map under the same string the KeyModule adds; the two
   * strings must stay identical or lookup by key fails.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("my.bfm.app.ui.page.PageViewModel")
    public abstract ViewModel binds(PageViewModel viewModel);
  }
}
