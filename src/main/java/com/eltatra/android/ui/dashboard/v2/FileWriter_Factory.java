/*
 * Supplies FileWriter objects, which need no dependencies. One shared factory serves every caller,
 * while each get() builds a new FileWriter.
 */
package com.eltatra.android.ui.dashboard.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FileWriter_Factory implements Factory<FileWriter> {
  @Override
  public FileWriter get() {
    return newInstance();
  }

  public static FileWriter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileWriter newInstance() {
    return new FileWriter();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it, and JVM
   * class initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final FileWriter_Factory INSTANCE = new FileWriter_Factory();
  }
}
