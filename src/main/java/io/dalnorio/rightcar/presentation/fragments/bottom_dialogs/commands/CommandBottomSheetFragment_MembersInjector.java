/*
 * Injects a CommandBottomSheetFragment with a single value: the CommandViewModelFactory.Factory
 * creator, read from the held provider on each injectMembers call. Unlike the two booking
 * fragments, this fragment gets no Android injector, so this field is all it receives. The static
 * create overloads accept Dagger or javax.inject providers.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommandBottomSheetFragment_MembersInjector implements MembersInjector<CommandBottomSheetFragment> {
  private final Provider<CommandViewModelFactory.Factory> viewModelFactoryInnerProvider;

  public CommandBottomSheetFragment_MembersInjector(
      Provider<CommandViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    this.viewModelFactoryInnerProvider = viewModelFactoryInnerProvider;
  }

  public static MembersInjector<CommandBottomSheetFragment> create(
      Provider<CommandViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    return new CommandBottomSheetFragment_MembersInjector(viewModelFactoryInnerProvider);
  }

  public static MembersInjector<CommandBottomSheetFragment> create(
      javax.inject.Provider<CommandViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    return new CommandBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryInnerProvider));
  }

  @Override
  public void injectMembers(CommandBottomSheetFragment instance) {
    // Each injection asks the provider again, so a reused provider binding decides whether
    // fragments share one creator.
    injectViewModelFactoryInner(instance, viewModelFactoryInnerProvider.get());
  }

  public static void injectViewModelFactoryInner(CommandBottomSheetFragment instance,
      CommandViewModelFactory.Factory viewModelFactoryInner) {
    // The field is assigned from outside its class, so viewModelFactoryInner must stay non-private
    // in CommandBottomSheetFragment.
    instance.viewModelFactoryInner = viewModelFactoryInner;
  }
}
