/*
 * Supplies DocumentsBottomViewModelFactory objects that need no dependencies; each get() builds a
 * fresh one, while create() returns one shared Factory.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.documents;

import dagger.internal.Factory;

public final class DocumentsBottomViewModelFactory_Factory implements Factory<DocumentsBottomViewModelFactory> {
  @Override
  public DocumentsBottomViewModelFactory get() {
    return newInstance();
  }

  public static DocumentsBottomViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentsBottomViewModelFactory newInstance() {
    return new DocumentsBottomViewModelFactory();
  }

  /**
   * The nested holder defers building the shared Factory until create() first touches it, relying
   * on the JVM's class-initialisation guarantee.
   */
  private static final class InstanceHolder {
    static final DocumentsBottomViewModelFactory_Factory INSTANCE = new DocumentsBottomViewModelFactory_Factory();
  }
}
