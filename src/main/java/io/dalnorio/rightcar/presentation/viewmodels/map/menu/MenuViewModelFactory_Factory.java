/*
 * Provides MenuViewModelFactory instances to Dagger from one MenuSettingsUseCase provider. get
 * fetches the use case and delegates to newInstance, which calls the constructor, so each get
 * creates a new factory object.
 */
package io.dalnorio.rightcar.presentation.viewmodels.map.menu;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.usecases.MenuSettingsUseCase;

@SuppressWarnings("unchecked")
public final class MenuViewModelFactory_Factory implements Factory<MenuViewModelFactory> {
  private final Provider<MenuSettingsUseCase> menuSettingsUseCaseProvider;

  public MenuViewModelFactory_Factory(Provider<MenuSettingsUseCase> menuSettingsUseCaseProvider) {
    this.menuSettingsUseCaseProvider = menuSettingsUseCaseProvider;
  }

  @Override
  public MenuViewModelFactory get() {
    return newInstance(menuSettingsUseCaseProvider.get());
  }

  public static MenuViewModelFactory_Factory create(
      javax.inject.Provider<MenuSettingsUseCase> menuSettingsUseCaseProvider) {
    // Wrapping the javax.inject provider lets both create overloads reach the one constructor that
    // takes a Dagger provider.
    return new MenuViewModelFactory_Factory(Providers.asDaggerProvider(menuSettingsUseCaseProvider));
  }

  public static MenuViewModelFactory_Factory create(
      Provider<MenuSettingsUseCase> menuSettingsUseCaseProvider) {
    return new MenuViewModelFactory_Factory(menuSettingsUseCaseProvider);
  }

  public static MenuViewModelFactory newInstance(MenuSettingsUseCase menuSettingsUseCase) {
    return new MenuViewModelFactory(menuSettingsUseCase);
  }
}
