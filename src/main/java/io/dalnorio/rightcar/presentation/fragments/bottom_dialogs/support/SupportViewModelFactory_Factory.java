/*
 * Builds SupportViewModelFactory objects from a Contacts value that the caller supplies at call
 * time. No provider is held, so get and newInstance both pass that argument straight to the
 * constructor.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support;

import io.dalnorio.rightcar.domain.models.contacts.Contacts;

public final class SupportViewModelFactory_Factory {
  public SupportViewModelFactory_Factory() {}

  public SupportViewModelFactory get(Contacts contacts) {
    return newInstance(contacts);
  }

  public static SupportViewModelFactory_Factory create() {
    // The JVM initializes InstanceHolder only on first use, so every call returns the same
    // stateless object.
    return InstanceHolder.INSTANCE;
  }

  public static SupportViewModelFactory newInstance(Contacts contacts) {
    return new SupportViewModelFactory(contacts);
  }

  private static final class InstanceHolder {
    private static final SupportViewModelFactory_Factory INSTANCE = new SupportViewModelFactory_Factory();
  }
}
