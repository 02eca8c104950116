/*
 * Fills the documents bottom dialog's viewModelFactory field. A Provider is stored at
 * construction, and each injectMembers call pulls one factory from it and hands it to the static
 * setter. Either create overload can build the injector; the javax.inject one only wraps its
 * argument first.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.documents;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DocumentsBottomDialogFragment_MembersInjector implements MembersInjector<DocumentsBottomDialogFragment> {
  private final Provider<DocumentsBottomViewModelFactory> viewModelFactoryProvider;

  public DocumentsBottomDialogFragment_MembersInjector(
      Provider<DocumentsBottomViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DocumentsBottomDialogFragment> create(
      Provider<DocumentsBottomViewModelFactory> viewModelFactoryProvider) {
    return new DocumentsBottomDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static MembersInjector<DocumentsBottomDialogFragment> create(
      javax.inject.Provider<DocumentsBottomViewModelFactory> viewModelFactoryProvider) {
    return new DocumentsBottomDialogFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(DocumentsBottomDialogFragment instance) {
    // Calls get() on every injection, so whether two fragments share one factory depends on how
    // the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DocumentsBottomDialogFragment instance,
      DocumentsBottomViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
