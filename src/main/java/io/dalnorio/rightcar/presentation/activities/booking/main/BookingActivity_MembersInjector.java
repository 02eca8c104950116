/*
 * Fills six fields of an already created BookingActivity: the Android injector, a navigation
 * controller and four view-model factories, for booking, the menu, server notifications and
 * support contacts. Callers build it through one of the create methods, which only store
 * providers, then call injectMembers per activity. That method resolves each provider exactly once
 * and writes the values one after another, starting with the base activity's Android injector. The
 * static inject helpers let a single field be set without building the whole injector.
 */
package io.dalnorio.rightcar.presentation.activities.booking.main;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.common.NavigationBookingNewController;
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModelFactory;
import io.dalnorio.rightcar.presentation.viewmodels.server_notifications.ServerNotificationsViewModelFactory;
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModelFactory;

public final class BookingActivity_MembersInjector implements MembersInjector<BookingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NavigationBookingNewController> navigationControllerProvider;

  /**
   * Supplies a BookingViewModelFactory, which injectMainRentViewModelFactory stores in the
   * activity's mainRentViewModelFactory field.
   */
  private final Provider<BookingViewModelFactory> mainRentViewModelFactoryProvider;

  private final Provider<MenuViewModelFactory> menuViewModelFactoryProvider;

  private final Provider<ServerNotificationsViewModelFactory> serverNotificationsViewModelFactoryProvider;

  /**
   * Supplies a SupportContactsLoadingViewModelFactory for the activity's
   * supportContactsViewModelFactory field.
   */
  private final Provider<SupportContactsLoadingViewModelFactory> supportContactsViewModelFactoryProvider;

  /**
   * Every parameter has a distinct type, so passing providers in the wrong order fails to compile
   * instead of filling the wrong fields.
   */
  public BookingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationBookingNewController> navigationControllerProvider,
      Provider<BookingViewModelFactory> mainRentViewModelFactoryProvider,
      Provider<MenuViewModelFactory> menuViewModelFactoryProvider,
      Provider<ServerNotificationsViewModelFactory> serverNotificationsViewModelFactoryProvider,
      Provider<SupportContactsLoadingViewModelFactory> supportContactsViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.mainRentViewModelFactoryProvider = mainRentViewModelFactoryProvider;
    this.menuViewModelFactoryProvider = menuViewModelFactoryProvider;
    this.serverNotificationsViewModelFactoryProvider = serverNotificationsViewModelFactoryProvider;
    this.supportContactsViewModelFactoryProvider = supportContactsViewModelFactoryProvider;
  }

  public static MembersInjector<BookingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationBookingNewController> navigationControllerProvider,
      Provider<BookingViewModelFactory> mainRentViewModelFactoryProvider,
      Provider<MenuViewModelFactory> menuViewModelFactoryProvider,
      Provider<ServerNotificationsViewModelFactory> serverNotificationsViewModelFactoryProvider,
      Provider<SupportContactsLoadingViewModelFactory> supportContactsViewModelFactoryProvider) {
    return new BookingActivity_MembersInjector(
        androidInjectorProvider,
        navigationControllerProvider,
        mainRentViewModelFactoryProvider,
        menuViewModelFactoryProvider,
        serverNotificationsViewModelFactoryProvider,
        supportContactsViewModelFactoryProvider);
  }

  public static MembersInjector<BookingActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<NavigationBookingNewController> navigationControllerProvider,
      javax.inject.Provider<BookingViewModelFactory> mainRentViewModelFactoryProvider,
      javax.inject.Provider<MenuViewModelFactory> menuViewModelFactoryProvider,
      javax.inject.Provider<ServerNotificationsViewModelFactory> serverNotificationsViewModelFactoryProvider,
      javax.inject.Provider<SupportContactsLoadingViewModelFactory> supportContactsViewModelFactoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, in the same order as
    // the constructor's parameters.
    return new BookingActivity_MembersInjector(
        Providers.asDaggerProvider(androidInjectorProvider),
        Providers.asDaggerProvider(navigationControllerProvider),
        Providers.asDaggerProvider(mainRentViewModelFactoryProvider),
        Providers.asDaggerProvider(menuViewModelFactoryProvider),
        Providers.asDaggerProvider(serverNotificationsViewModelFactoryProvider),
        Providers.asDaggerProvider(supportContactsViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(BookingActivity instance) {
    // Sets the Android injector of the base activity first; the five activity fields follow in the
    // order the providers were declared.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    // Each get call asks its provider again, so whether two activities share a value depends on
    // how that provider was bound.
    injectNavigationController(instance, navigationControllerProvider.get());
    injectMainRentViewModelFactory(instance, mainRentViewModelFactoryProvider.get());
    injectMenuViewModelFactory(instance, menuViewModelFactoryProvider.get());
    injectServerNotificationsViewModelFactory(instance, serverNotificationsViewModelFactoryProvider.get());
    // If any provider throws, the fields written before it stay set and the later ones stay unset.
    injectSupportContactsViewModelFactory(instance, supportContactsViewModelFactoryProvider.get());
  }

  public static void injectNavigationController(
      BookingActivity instance, NavigationBookingNewController navigationController) {
    // Writes the field directly, so it must stay visible from this package; null is stored without
    // any check.
    instance.navigationController = navigationController;
  }

  public static void injectMainRentViewModelFactory(
      BookingActivity instance, BookingViewModelFactory mainRentViewModelFactory) {
    // Stores the booking factory under the field name mainRentViewModelFactory.
    instance.mainRentViewModelFactory = mainRentViewModelFactory;
  }

  public static void injectMenuViewModelFactory(
      BookingActivity instance, MenuViewModelFactory menuViewModelFactory) {
    instance.menuViewModelFactory = menuViewModelFactory;
  }

  public static void injectServerNotificationsViewModelFactory(
      BookingActivity instance, ServerNotificationsViewModelFactory serverNotificationsViewModelFactory) {
    // The same direct write as the other helpers; calling it again replaces the earlier value.
    instance.serverNotificationsViewModelFactory = serverNotificationsViewModelFactory;
  }

  public static void injectSupportContactsViewModelFactory(
      BookingActivity instance, SupportContactsLoadingViewModelFactory supportContactsViewModelFactory) {
    instance.supportContactsViewModelFactory = supportContactsViewModelFactory;
  }
}
