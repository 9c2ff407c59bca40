package com.welbelor.MuslimAdkar;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
