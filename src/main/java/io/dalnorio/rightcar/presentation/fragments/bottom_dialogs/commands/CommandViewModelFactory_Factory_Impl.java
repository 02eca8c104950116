/*
 * Exposes CommandViewModelFactory_Factory through the CommandViewModelFactory.Factory interface.
 * create(sharing, booking) passes both arguments unchanged to delegateFactory.get, which adds the
 * gateways. Each static method wraps a single new adapter in an InstanceFactory, so the returned
 * provider hands out that one adapter on every get.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands;

import dagger.internal.InstanceFactory;

import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData;
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData;

import javax.inject.Provider;

public final class CommandViewModelFactory_Factory_Impl implements CommandViewModelFactory.Factory {
  private final CommandViewModelFactory_Factory delegateFactory;

  CommandViewModelFactory_Factory_Impl(CommandViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommandViewModelFactory create(CommandSharingData commandSharingData,
      CommandBookingData commandBookingData) {
    return delegateFactory.get(commandSharingData, commandBookingData);
  }

  public static Provider<CommandViewModelFactory.Factory> create(
      CommandViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new CommandViewModelFactory_Factory_Impl(delegateFactory));
  }

  /**
   * Identical to create except that it returns Dagger's provider type instead of javax.inject's.
   */
  public static dagger.internal.Provider<CommandViewModelFactory.Factory> createFactoryProvider(
      CommandViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new CommandViewModelFactory_Factory_Impl(delegateFactory));
  }
}
