/*
 * Builds ServerNotificationsViewModelFactory objects for Dagger by pulling a
 * NotificationRepository from a held provider and passing it to the constructor. The static create
 * overloads build this factory from either provider type, and newInstance skips the provider when
 * a repository is already at hand.
 */
package io.dalnorio.rightcar.presentation.viewmodels.server_notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.NotificationRepository;

public final class ServerNotificationsViewModelFactory_Factory implements Factory<ServerNotificationsViewModelFactory> {
  /**
   * Queried anew on each get(), so whether repositories are shared across results depends on this
   * provider's own scoping.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public ServerNotificationsViewModelFactory_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public ServerNotificationsViewModelFactory get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static ServerNotificationsViewModelFactory_Factory create(
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
    // A javax.inject.Provider is wrapped into Dagger's own Provider type so that one constructor
    // serves both create overloads.
    return new ServerNotificationsViewModelFactory_Factory(Providers.<NotificationRepository>asDaggerProvider(notificationRepositoryProvider));
  }

  public static ServerNotificationsViewModelFactory_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new ServerNotificationsViewModelFactory_Factory(notificationRepositoryProvider);
  }

  public static ServerNotificationsViewModelFactory newInstance(
      NotificationRepository notificationRepository) {
    return new ServerNotificationsViewModelFactory(notificationRepository);
  }
}
