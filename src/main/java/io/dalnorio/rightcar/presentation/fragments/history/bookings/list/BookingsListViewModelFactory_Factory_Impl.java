/*
 * Implements BookingsListViewModelFactory.Factory by forwarding create(owner) to a
 * BookingsListViewModelFactory_Factory. The static create and createFactoryProvider both wrap a
 * new Impl in InstanceFactory. The provider they return therefore hands out that same Impl on
 * every get, while each create call on it still builds a new view model factory.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bookings.list;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BookingsListViewModelFactory_Factory_Impl implements BookingsListViewModelFactory.Factory {
  /**
   * Holds the gateway provider; this class adds no state of its own.
   */
  private final BookingsListViewModelFactory_Factory delegateFactory;

  BookingsListViewModelFactory_Factory_Impl(
      BookingsListViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookingsListViewModelFactory create(SavedStateRegistryOwner owner) {
    // The owner is passed straight through, so each call yields a factory tied to that owner.
    return delegateFactory.get(owner);
  }

  public static Provider<BookingsListViewModelFactory.Factory> create(
      BookingsListViewModelFactory_Factory delegateFactory) {
    // Returns a javax.inject provider; InstanceFactory holds one fixed instance, so each get
    // returns the same Impl.
    return InstanceFactory.create(new BookingsListViewModelFactory_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BookingsListViewModelFactory.Factory> createFactoryProvider(
      BookingsListViewModelFactory_Factory delegateFactory) {
    // Same as create, but returns Dagger's own Provider type for callers that need it.
    return InstanceFactory.create(new BookingsListViewModelFactory_Factory_Impl(delegateFactory));
  }
}
